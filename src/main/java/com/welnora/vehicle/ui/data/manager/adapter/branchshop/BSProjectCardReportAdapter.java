/*
 * Feeds a ListView with one row per mechanic sale record. getView inflates
 * item_manager_card_sale_report only when there is no view to recycle, caches its three TextViews
 * in a ViewHolder stored as the view's tag, then fills in the name, the card sale amount and the
 * card charge amount, both amounts prefixed with a yuan sign. Count, items and ids all come
 * straight from the list given to the constructor, which is held as the same reference.
 */
package com.welnora.vehicle.ui.data.manager.adapter.branchshop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.data.manager.branchshop.BranchShopCardSaleRsp;

import java.util.List;

public class BSProjectCardReportAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mContext;
    private List<BranchShopCardSaleRsp.DataBean.StatisticsBean.MechanicSaleDataBean> mDatas;

    public BSProjectCardReportAdapter(Context mContext, List<BranchShopCardSaleRsp.DataBean.StatisticsBean.MechanicSaleDataBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        mInflater = LayoutInflater.from(mContext);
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
        // The row position doubles as the id, so an id follows the position rather than the record
        // when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A null convertView means there is no row to recycle; otherwise the tag set below already
        // holds the cached views, which avoids findViewById on every scroll.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_manager_card_sale_report, parent, false);
            viewHolder.name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.sale = (TextView) convertView.findViewById(R.id.tv_sale);
            viewHolder.charge = (TextView) convertView.findViewById(R.id.tv_charge);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        BranchShopCardSaleRsp.DataBean.StatisticsBean.MechanicSaleDataBean item = mDatas.get(position);
        viewHolder.name.setText(item.getTrueName());
        viewHolder.sale.setText("¥" + item.getMemberCardAmount());
        viewHolder.charge.setText("¥" + item.getMemberCardChargeAmount());

        return convertView;
    }

    static class ViewHolder {
        TextView name;
        TextView sale;
        TextView charge;
    }
}
