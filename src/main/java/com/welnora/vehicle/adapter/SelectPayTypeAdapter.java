/*
 * Lists payment-method beans as rows showing each method's name and tells one optional listener
 * which position was tapped. Rows are reused through a ViewHolder stored in the row's tag. The
 * current position is stored on the clickable layout for the click handler to read.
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
import com.welnora.vehicle.model.storeorder.SelectPayTypeBean;

import java.util.List;

public class SelectPayTypeAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<SelectPayTypeBean> mDataList;
    private OnPayTypeClickListener mOnPayTypeClickListener;

    public SelectPayTypeAdapter(Context context, List<SelectPayTypeBean> dataList) {
        this.mInflater = LayoutInflater.from(context);
        this.mDataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list shows as empty.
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

    /**
     * Returns whatever listener was last set, possibly null.
     */
    public OnPayTypeClickListener getOnPayTypeClickListener() {
        return mOnPayTypeClickListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SelectPayTypeAdapter.ViewHolder holder = null;

        // Inflated only when no recycled row is passed in; the name view and layout are cached in
        // the holder.
        if (convertView == null) {
            holder = new SelectPayTypeAdapter.ViewHolder();
            convertView = mInflater.inflate(R.layout.item_select_pay_type, parent, false);

            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.ll_item);

            convertView.setTag(holder);
        } else {
            holder = (SelectPayTypeAdapter.ViewHolder) convertView.getTag();
        }
        SelectPayTypeBean data = mDataList.get(position);
        holder.nameText.setText(data.getPayName());
        // Set on every bind so a reused row reports the item it now shows.
        holder.itemLayout.setTag(Integer.valueOf(position));
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the Integer tag back; taps are dropped when no listener is registered.
                int pos = (int) view.getTag();
                if (mOnPayTypeClickListener != null) {
                    mOnPayTypeClickListener.onPaySelected(pos);
                }
            }
        });
        return convertView;
    }

    /**
     * Replaces any earlier listener; passing null turns callbacks off.
     */
    public void setOnPayTypeClickListener(SelectPayTypeAdapter.OnPayTypeClickListener onPayTypeListener) {
        this.mOnPayTypeClickListener = onPayTypeListener;
    }

    public interface OnPayTypeClickListener {
        void onPaySelected(int position);

    }

    static class ViewHolder {
        TextView nameText; //支付方式名称
        LinearLayout itemLayout;   //条目布局
    }
}
