/*
 * Adapts StoreReceiveCarDataBean entries from the manager home response to rows of
 * item_manager_home_receive_car, filling in only the company name. getView inflates a row once and
 * caches its views in a ViewHolder stored as the row's tag. Later calls with a recycled row reuse
 * that holder and rebind the name for the new position.
 */
package com.welnora.vehicle.ui.data.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.data.manager.ManagerHomeRsp;
import com.welnora.vehicle.widiget.progress.horizontal.HCustomProgressBar;

import java.util.List;

public class MHomeReceiveCarAdapter extends BaseAdapter {

    private Context mContext;
    private List<ManagerHomeRsp.DataBean.StatisticsBean.StoreReceiveCarDataBean> mDatas;
    private LayoutInflater mInflater;

    public MHomeReceiveCarAdapter(Context context, List<ManagerHomeRsp.DataBean.StatisticsBean.StoreReceiveCarDataBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list passed to the constructor is held by reference, so edits to it appear after
        // notifyDataSetChanged. A null list fails here.
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids do not stay attached to an entry when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_manager_home_receive_car, viewGroup, false);
            holder.nameView = (TextView) view.findViewById(R.id.tv_name);
            holder.progressBar = (HCustomProgressBar) view.findViewById(R.id.pb_bar);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        ManagerHomeRsp.DataBean.StatisticsBean.StoreReceiveCarDataBean listBean = mDatas.get(position);
        holder.nameView.setText((listBean.getCompanyName()));

        return view;
    }

    static class ViewHolder {
        TextView nameView;
        HCustomProgressBar progressBar;
    }
}
