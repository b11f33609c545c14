/*
 * Feeds a list of SelectStatusBean items to a ListView-style widget, showing each item's status
 * name in a one-TextView row and reporting taps through SelectStatusListener. getView reuses
 * recycled rows through a ViewHolder kept in the row's tag. It also stores the current bean in the
 * TextView's own tag, so the click handler reads the bean of the tapped row rather than a captured
 * position. Taps made before a listener is set are ignored.
 */
package com.welnora.vehicle.ui.goods.adapter.status;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.goods.status.SelectStatusBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择商品状态适配器
 */

public class SelectStatusAdapter extends BaseAdapter {


    /**
     * The constructor replaces this empty list with the caller's list reference, so later changes
     * the caller makes show up after notifyDataSetChanged, and a null dataList makes getCount
     * throw.
     */
    private List<SelectStatusBean> mDataList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;
    private SelectStatusListener mSelectStatusListener;

    public SelectStatusAdapter(Context mContext, List<SelectStatusBean> dataList) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.mDataList = dataList;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Inflation happens only when no recycled row is offered; attachToRoot is false because
        // the adapter view attaches the row itself.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_select_status, parent, false);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SelectStatusBean selectStatusBean = mDataList.get(position);
        holder.name.setText(selectStatusBean.getStatusName());
        // The tag is re-set on every bind, so a recycled row's tag always points at the bean now
        // shown, not the one it showed before.
        holder.name.setTag(selectStatusBean);
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectStatusBean selectStatusBean1 = (SelectStatusBean) view.getTag();
                // A click is dropped when no listener has been set yet.
                if (selectStatusBean1 != null && mSelectStatusListener != null) {
                    mSelectStatusListener.onSelectStatus(selectStatusBean1);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView name;
    }

    public void setSelectStatusListener(SelectStatusListener selectStatusListener) {
        this.mSelectStatusListener = selectStatusListener;
    }

    public interface SelectStatusListener {
        void onSelectStatus(SelectStatusBean selectStatusBean);
    }
}
