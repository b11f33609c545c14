/*
 * Adapts StoreDataBean entries of a service statistic to rows showing a company name, a ¥-prefixed
 * real amount and its ratio text. It reuses the item_manager_card_sale_report layout, so the
 * amount goes into tv_sale and the ratio into tv_charge despite those ids. getView follows the
 * holder pattern: the first call for a row inflates it and keeps its three TextViews in a tag, and
 * later calls with a recycled row reuse them and only rebind the text.
 */
package com.welnora.vehicle.ui.data.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.data.manager.ManagerProjectRsp;

import java.util.List;

public class MPProjectNameAdapter extends BaseAdapter {

    private Context mContext;
    private List<ManagerProjectRsp.DataBean.StatisticsBean.ServiceStatisticsDataBean.StoreDataBean> mDatas;
    private LayoutInflater mInflater;

    /**
     * datas is kept by reference and read directly by getCount and getView. A null list therefore
     * fails on first use, and edits to the list show only after notifyDataSetChanged.
     */
    public MPProjectNameAdapter(Context context, List<ManagerProjectRsp.DataBean.StatisticsBean.ServiceStatisticsDataBean.StoreDataBean> datas) {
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

        ManagerProjectRsp.DataBean.StatisticsBean.ServiceStatisticsDataBean.StoreDataBean listBean = mDatas.get(position);
        holder.nameView.setText((listBean.getCompanyName()));
        holder.saleView.setText("¥" + listBean.getOrderRealAmount());
        holder.chargeView.setText((listBean.getOrderRealAmountRatio()));

        return view;
    }

    static class ViewHolder {
        TextView nameView;
        TextView saleView;
        TextView chargeView;
    }
}
