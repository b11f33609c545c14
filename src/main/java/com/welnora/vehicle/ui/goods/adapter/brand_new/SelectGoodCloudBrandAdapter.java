/*
 * Lists cloud brands by name in a ListView and reports a tapped brand to a BrandItemListener. Rows
 * are recycled through a ViewHolder kept in the row's tag. Each bind stores the current
 * CloudBrandBean on the name view, and the click handler reads it back from there, so a recycled
 * row reports the brand it now shows. No goods count is displayed here.
 */
package com.welnora.vehicle.ui.goods.adapter.brand_new;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.goods.brand_new.CloudBrandBean;

import java.util.ArrayList;
import java.util.List;

public class SelectGoodCloudBrandAdapter extends BaseAdapter {

    private List<CloudBrandBean> mDataList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;
    private BrandItemListener mBrandItemListener;

    public SelectGoodCloudBrandAdapter(Context context, List<CloudBrandBean> brandList) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        // The list is held by reference and must not be null, because getCount and getView call it
        // directly.
        this.mDataList = brandList;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_select_status, viewGroup, false);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CloudBrandBean bean = mDataList.get(position);
        viewHolder.nameView.setText(bean.getBrandName());
        viewHolder.nameView.setTag(bean);
        viewHolder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CloudBrandBean bean = (CloudBrandBean) view.getTag();
                // With no listener set, a tap is dropped silently instead of failing.
                if (bean != null && mBrandItemListener != null) {
                    mBrandItemListener.onBrandSelected(bean);
                }
            }
        });

        return convertView;
    }

    public void setBrandItemListener(BrandItemListener brandItemListener) {
        this.mBrandItemListener = brandItemListener;
    }

    /**
     * Implemented by the host to receive the CloudBrandBean of the tapped row.
     */
    public interface BrandItemListener {
        void onBrandSelected(CloudBrandBean brandBean);
    }

    static class ViewHolder {
        TextView nameView;
    }
}
