/*
 * Adapts StoreSaleData entries of the card-sale response to item_manager_card_sale_report rows.
 * Each row shows a company name, a member card amount and a member card charge amount, with both
 * amounts prefixed by ¥. getView inflates a row only when no recycled view is given and caches its
 * three TextViews in a ViewHolder kept as the row's tag; otherwise it reuses that holder. Every
 * call overwrites all three texts, so no stale value from a row's previous position remains.
 */
package com.welnora.vehicle.ui.data.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.data.manager.ManagerCardSaleRsp;

import java.util.List;

public class MProjectCardReportAdapter extends BaseAdapter {

    private Context mContext;
    private List<ManagerCardSaleRsp.DataBean.StatisticsBean.StoreSaleData> mDatas;
    private LayoutInflater mInflater;

    public MProjectCardReportAdapter(Context context, List<ManagerCardSaleRsp.DataBean.StatisticsBean.StoreSaleData> datas) {
        this.mContext = context;
        this.mDatas = datas;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_manager_card_sale_report, viewGroup, false);
            holder.nameView = (TextView) view.findViewById(R.id.tv_name);
            holder.saleView = (TextView) view.findViewById(R.id.tv_sale);
            holder.chargeView = (TextView) view.findViewById(R.id.tv_charge);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        ManagerCardSaleRsp.DataBean.StatisticsBean.StoreSaleData listBean = mDatas.get(position);
        holder.nameView.setText((listBean.getCompanyName()));
        // Both amounts are shown exactly as returned, with only the ¥ prefix added. Any rounding
        // or grouping has to happen before this point.
        holder.saleView.setText("¥" + listBean.getMemberCardAmount());
        holder.chargeView.setText("¥" + listBean.getMemberCardChargeAmount());

        return view;
    }

    static class ViewHolder {
        TextView nameView;
        TextView saleView;
        TextView chargeView;
    }
}
