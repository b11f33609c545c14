/*
 * Shows a list of MasterCarDetailsBean items, one row per bean, with the bean's name as the title
 * and its value as the info line. Each row's two TextViews are cached in a ViewHolder kept in the
 * row's tag, so recycled rows skip the lookups. Both texts go through StringUtils.isEmptyDefault
 * with "-" as the fallback.
 */
package com.welnora.vehicle.ui.querymaster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.querymaster.MasterCarDetailsBean;
import com.welnora.vehicle.utils.StringUtils;

import java.util.List;

/**
 * description :汽车信息列表
 */

public class MasterCarDetailAdapter extends BaseAdapter {

    /**
     * Holds the caller's list by reference, so the caller's edits show up after
     * notifyDataSetChanged.
     */
    private List<MasterCarDetailsBean> mDatas;
    private LayoutInflater mInflater;


    public MasterCarDetailAdapter(Context context, List<MasterCarDetailsBean> mData) {
        this.mDatas = mData;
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
        // The row id is only the position, so ids do not stay fixed when items are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // The null parent means the layout_* attributes on the XML root are not applied to the
            // row.
            convertView = mInflater.inflate(R.layout.item_master_car_detail, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.infoView = (TextView) convertView.findViewById(R.id.tv_info);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder, so only the texts below are rebound.
            holder = (ViewHolder) convertView.getTag();
        }
        MasterCarDetailsBean data = mDatas.get(position);
        holder.titleView.setText(StringUtils.isEmptyDefault(data.getName(), "-"));
        holder.infoView.setText(StringUtils.isEmptyDefault(data.getValue(), "-"));
        return convertView;
    }

    static class ViewHolder {
        TextView titleView;
        TextView infoView;
    }
}
