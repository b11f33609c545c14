/*
 * Shows a user's coupons in a ListView, each row with the coupon name, a quantity and the coupon
 * amount. Rows are inflated from item_user_coupons_list on first use and reused through a
 * ViewHolder kept in the view tag.
 */
package com.welnora.vehicle.ui.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.user.UserDetailRsp;

import java.util.List;

public class UserCouponListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Must be non-null; every adapter method reads it.
     */
    private List<UserDetailRsp.DataBean.CouponsBean> list;

    public UserCouponListAdapter(Context context, List<UserDetailRsp.DataBean.CouponsBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id changes whenever the entries shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_user_coupons_list, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_quantity = (TextView) convertView.findViewById(R.id.tv_quantity);
            holder.tv_amount = (TextView) convertView.findViewById(R.id.tv_amount);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The entry is dereferenced without a null check, so list elements must be non-null.
        UserDetailRsp.DataBean.CouponsBean couponsBean = list.get(position);

        holder.tv_name.setText(couponsBean.getCouponName());
        // The quantity text is the same constant for every row and is not read from the bean.
        holder.tv_quantity.setText("数量: 1");
        // The amount is appended after "¥" by concatenation, so an amount of 30 gives "余额: ¥30".
        holder.tv_amount.setText("余额: ¥" + couponsBean.getCouponAmount());

        return convertView;
    }

    static class ViewHolder {
        private TextView tv_name;
        private TextView tv_quantity;
        private TextView tv_amount;
    }

}
