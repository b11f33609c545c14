/*
 * Shows a list of strings as clickable rows and reports a tapped row's position to one optional
 * listener. getView reuses recycled rows through a ViewHolder kept in each row's tag. It stores
 * the position on the clickable layout so the click handler can read it back.
 */
package com.welnora.vehicle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnora.vehicle.R;

import java.util.List;

/**
 * @Description: 选择卡时间长度的适配器
 */
public class SelectCardDateAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<String> mDataList;
    private SelectCardDateAdapter.OnDateClickListener mOnClickListener;

    public SelectCardDateAdapter(Context context, List<String> dataList) {
        this.mInflater = LayoutInflater.from(context);
        this.mDataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks for no rows.
        return null == mDataList ? 0 : mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SelectCardDateAdapter.ViewHolder holder = null;

        // First use of a row: inflate it and cache its two views in a holder so later binds skip
        // findViewById.
        if (convertView == null) {
            holder = new SelectCardDateAdapter.ViewHolder();
            convertView = mInflater.inflate(R.layout.item_card_date, parent, false);

            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.ll_item);

            convertView.setTag(holder);
        } else {
            holder = (SelectCardDateAdapter.ViewHolder) convertView.getTag();
        }
        String data = mDataList.get(position);
        holder.nameText.setText(data);
        // Rewritten on every bind because a recycled row may still carry the position of the item
        // it showed before.
        holder.itemLayout.setTag(Integer.valueOf(position));
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is the Integer set at bind time. The listener field is read at click
                // time, so a listener set after binding still gets the tap.
                int pos = (int) view.getTag();
                if (mOnClickListener != null) {
                    mOnClickListener.onDateClick(pos);
                }
            }
        });
        return convertView;
    }

    public void setOnDateClickListener(SelectCardDateAdapter.OnDateClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public interface OnDateClickListener {
        void onDateClick(int position);

    }

    static class ViewHolder {
        TextView nameText; //卡名称
        LinearLayout itemLayout;   //条目布局
    }
}
