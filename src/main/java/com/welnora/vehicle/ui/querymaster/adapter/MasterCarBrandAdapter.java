/*
 * Renders car brand tiles, each with a title and a picture. Two sentinel ids pick built-in
 * drawables for the add and manage entries. Every other brand loads its logo from getFileName, or
 * falls back to a default image when that name is empty. Each branch sets the picture, so a
 * recycled tile never keeps the previous brand's image.
 */
package com.welnora.vehicle.ui.querymaster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.querymaster.MasterCarBrandBean;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.image.ImageUtils;

import java.util.List;

public class MasterCarBrandAdapter extends BaseAdapter
{
    private LayoutInflater mInflater;
    private List<MasterCarBrandBean> mDataList;

    public MasterCarBrandAdapter(Context context, List<MasterCarBrandBean> datas)
    {
        mInflater = LayoutInflater.from(context);
        this.mDataList = datas;
    }

    @Override
    public int getCount()
    {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position)
    {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder;

        if (convertView == null)
        {
            // Shares the item_query_master_cate layout with the category adapter; the parent is
            // passed with attach false.
            convertView = mInflater.inflate(R.layout.item_query_master_cate, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.text = (TextView) convertView.findViewById(R.id.text);
            viewHolder.picture = (ImageView) convertView.findViewById(R.id.picture);

            convertView.setTag(viewHolder);
        } else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        MasterCarBrandBean cate = mDataList.get(position);
        viewHolder.text.setText(cate.getTitle());

        // special ids mark the "add" and "manage" entries
        if (cate.getId() == -111)
        {
            // Ids are compared exactly: -111 gives this icon, -222 the next one, and 0 or any
            // other id goes to logo loading.
            viewHolder.picture.setImageResource(R.drawable.ic_brand_add);
        } else if(cate.getId() == -222)
        {
            viewHolder.picture.setImageResource(R.drawable.ic_brand_manager);
        } else
        {
            String logo = cate.getFileName();
            if (!StringUtils.isEmpty(logo))
            {
                ImageUtils.showImage(viewHolder.picture, logo);
            } else
            {
                // Without this fallback, a brand with an empty file name would keep whatever image
                // its recycled view last showed.
                viewHolder.picture.setImageResource(R.drawable.default_loading_image);
            }
        }

        return convertView;
    }

    static class ViewHolder
    {
        TextView text;
        ImageView picture;
    }
}
