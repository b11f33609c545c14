/*
 * Lists maintenance price categories. Each row shows the category type as a title above a
 * non-scrolling grid of that category's items. Every bind builds a new MaintenancePriceItemAdapter
 * over the category's items and sets it on the row's grid, so a recycled row never shows cells
 * from an earlier category.
 */
package com.welnora.vehicle.ui.querymaster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.querymaster.MaintenancePriceBean;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.widiget.NoScrollGridView;

import java.util.List;

public class MainterancePriceListAdapter extends BaseAdapter
{
    private Context mContext;
    private LayoutInflater mInflater;
    private List<MaintenancePriceBean> mDatas;

    public MainterancePriceListAdapter(Context context, List<MaintenancePriceBean> datas)
    {
        mDatas = datas;
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount()
    {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position)
    {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Position ids, as in the item adapter; not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder;
        if (convertView == null)
        {
            // Inflated with a null parent, so the layout params on the root of
            // item_maintenance_price are not resolved against the list.
            convertView = mInflater.inflate(R.layout.item_maintenance_price, null);
            viewHolder = new ViewHolder();

            viewHolder.title = (TextView) convertView.findViewById(R.id.tv_cate_title);
            viewHolder.gridView = (NoScrollGridView) convertView.findViewById(R.id.gridview);

            convertView.setTag(viewHolder);
        } else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        MaintenancePriceBean maintenancePriceBean = mDatas.get(position);
        viewHolder.title.setText(maintenancePriceBean.getType());

        List<MaintenancePriceBean.ItemsBean> itemsBeans = maintenancePriceBean.getItems();
        // Stays null when the category has no items. Setting null then empties a recycled row's
        // grid instead of leaving the previous category's cells.
        MaintenancePriceItemAdapter itemAdapter = null;
        if (!ListUtils.isEmpty(itemsBeans))
        {
            itemAdapter = new MaintenancePriceItemAdapter(mContext, itemsBeans);
        }
        viewHolder.gridView.setAdapter(itemAdapter);

        return convertView;
    }

    static class ViewHolder
    {
        TextView title;
        NoScrollGridView gridView;
    }
}
