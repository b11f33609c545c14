/*
 * Shows car categories as tiles with a name and a logo, using the same item layout and ViewHolder
 * recycling as the brand adapter. Each bind sets the name from getName and then either loads the
 * logo through ImageUtils or clears the picture.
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
import com.welnora.vehicle.model.querymaster.MasterCarCategoryBean;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.image.ImageUtils;

import java.util.List;

public class MasterCarCategoryAdapter extends BaseAdapter
{
    private LayoutInflater mInflater;
    private List<MasterCarCategoryBean> mDataList;

    public MasterCarCategoryAdapter(Context context, List<MasterCarCategoryBean> datas)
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
        // Position ids; they shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder;

        if (convertView == null)
        {
            convertView = mInflater.inflate(R.layout.item_query_master_cate, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.text = (TextView) convertView.findViewById(R.id.text);
            viewHolder.picture = (ImageView) convertView.findViewById(R.id.picture);

            convertView.setTag(viewHolder);
        } else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        MasterCarCategoryBean cate = mDataList.get(position);
        viewHolder.text.setText(cate.getName());

        String logo = cate.getLogo();
        // The picture is loaded only when the logo string is not empty; otherwise it is cleared.
        if (!StringUtils.isEmpty(logo))
        {
            ImageUtils.showImage(viewHolder.picture, logo);
        } else
        {
            // Clearing matters for recycled tiles: without it, a category with no logo would show
            // the image of the category that last used the view.
            viewHolder.picture.setImageDrawable(null);
        }

        return convertView;
    }

    static class ViewHolder
    {
        TextView text;
        ImageView picture;
    }
}
