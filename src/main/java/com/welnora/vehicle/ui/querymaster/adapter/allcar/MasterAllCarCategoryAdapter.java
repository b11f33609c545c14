/*
 * Shows category beans as rows of a title and an icon, loaded from the bean's icon URL through
 * ImageUtils. It uses the same row layout and recycling as MasterAllCarBrandAdapter. It differs by
 * reading getTitle and getIcon from AllCarCategoryBean, the bean type the category tree adapters
 * also use, and by having no placeholder drawable.
 */
package com.welnora.vehicle.ui.querymaster.adapter.allcar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.querymaster.allcar.AllCarCategoryBean;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.image.ImageUtils;

import java.util.List;

/**
 * 分类列表，图标加文字
 */
public class MasterAllCarCategoryAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    /**
     * Held as passed and must be non-null, since getCount reads its size.
     */
    private List<AllCarCategoryBean> mDataList;

    public MasterAllCarCategoryAdapter(Context context, List<AllCarCategoryBean> categoryBeans) {
        mInflater = LayoutInflater.from(context);
        this.mDataList = categoryBeans;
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
        // Ids are positions only, so they shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        // The holder caches the two child views, so a recycled row only rebinds its text and
        // image.
        if (convertView == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_query_master_cate, parent, false);
            holder.text = (TextView) view.findViewById(R.id.text);
            holder.picture = (ImageView) view.findViewById(R.id.picture);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        AllCarCategoryBean categoryBean = mDataList.get(position);
        // The title comes from getTitle, not from the getCategoryName that the tree adapters show.
        holder.text.setText(categoryBean.getTitle());
        String url = categoryBean.getIcon();
        // The picture is loaded only when the icon URL is not empty. Otherwise the image view
        // is cleared.
        if (!StringUtils.isEmpty(url)) {
            // Unlike the brand adapter, no placeholder drawable is passed to ImageUtils here.
            ImageUtils.showImage(holder.picture, url);
        } else {
            holder.picture.setImageDrawable(null);
        }
        return view;
    }

    static class ViewHolder {
        TextView text;
        ImageView picture;
    }
}
