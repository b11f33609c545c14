/*
 * Shows brand beans as rows of a title and a picture, loaded from the bean's file name through
 * ImageUtils, with no click handling of its own.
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
import com.welnora.vehicle.model.querymaster.allcar.AllCarBrandBean;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.image.ImageUtils;

import java.util.List;

public class MasterAllCarBrandAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    /**
     * Held as passed and must be non-null, since getCount calls size() on it.
     */
    private List<AllCarBrandBean> mDataList;

    public MasterAllCarBrandAdapter(Context context, List<AllCarBrandBean> dataList) {
        mInflater = LayoutInflater.from(context);
        this.mDataList = dataList;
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
        // Rows are recycled, so both the text and the picture are set again on every bind.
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
        AllCarBrandBean node = mDataList.get(position);
        holder.text.setText(node.getTitle());
        // A non-empty file name goes to ImageUtils together with default_loading_image. An empty
        // one shows that drawable directly, so a recycled row never keeps the previous brand's
        // picture.
        if (!StringUtils.isEmpty(node.getFileName())) {
            ImageUtils.showImage(holder.picture, node.getFileName(), R.drawable.default_loading_image);
        } else {
            holder.picture.setImageResource(R.drawable.default_loading_image);
        }
        return view;
    }

    static class ViewHolder {
        TextView text;
        ImageView picture;
    }
}
