/*
 * Binds coupon beans from an order detail response to rows showing name and amount, and reports a
 * tapped row's position to one optional listener. Rows are recycled with a ViewHolder in each
 * row's tag. The item layout carries the bound position so the shared click logic knows which
 * coupon was chosen.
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
import com.welnora.vehicle.model.order.OrderDetailRsp;

import java.util.List;

public class SelectCouponAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<OrderDetailRsp.DataBean.OwnerCouponBean> mDataList;
    private SelectCouponAdapter.OnCouponClickListener mOnTaskClickListener;

    public SelectCouponAdapter(Context context, List<OrderDetailRsp.DataBean.OwnerCouponBean> dataList) {
        this.mInflater = LayoutInflater.from(context);
        this.mDataList = dataList;
    }

    @Override
    public int getCount() {
        // Null data is treated as an empty list.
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
        SelectCouponAdapter.ViewHolder holder = null;

        // New row: inflate it and cache the name, amount and layout views so recycled rows need no
        // lookups.
        if (convertView == null) {
            holder = new SelectCouponAdapter.ViewHolder();
            convertView = mInflater.inflate(R.layout.item_select_coupons, parent, false);

            holder.balanceText = (TextView) convertView.findViewById(R.id.tv_coupon_balance);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_coupon_name);
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.ll_coupon_item);

            convertView.setTag(holder);
        } else {
            holder = (SelectCouponAdapter.ViewHolder) convertView.getTag();
        }
        OrderDetailRsp.DataBean.OwnerCouponBean data = mDataList.get(position);
        // For a coupon named A with amount 10, the row shows A： and ¥10, with a full-width colon
        // after the name.
        holder.nameText.setText(data.getCouponName() + "：");
        holder.balanceText.setText("¥" + data.getCouponAmount());
        // Reset on each bind so a recycled row reports its current position, not a stale one.
        holder.itemLayout.setTag(Integer.valueOf(position));
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unboxes the Integer tag; nothing happens when no listener has been set through
                // setOnTaskClickListener.
                int pos = (int) view.getTag();
                if (mOnTaskClickListener != null) {
                    mOnTaskClickListener.onCouponClick(pos);
                }
            }
        });
        return convertView;
    }

    /**
     * Despite its name, this takes an OnCouponClickListener, which is called with the tapped
     * position.
     */
    public void setOnTaskClickListener(SelectCouponAdapter.OnCouponClickListener onTaskListener) {
        this.mOnTaskClickListener = onTaskListener;
    }

    public interface OnCouponClickListener {
        void onCouponClick(int position);

    }

    static class ViewHolder {
        TextView nameText; //优惠券名称
        TextView balanceText;   //金额
        LinearLayout itemLayout;   //条目布局
    }
}
