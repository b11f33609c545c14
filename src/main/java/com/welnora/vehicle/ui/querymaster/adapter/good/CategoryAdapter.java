/*
 * Supplies the rows of a category list. Each row is inflated from the tree-node layout once, its
 * views are cached in a ViewHolder kept as the view's tag, and the row is rebound on every getView
 * with the category title and an icon loaded through ImageUtils. The constructor's list is held by
 * reference, so changes to it appear only after the adapter is notified.
 */
package com.welnora.vehicle.ui.querymaster.adapter.good;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.querymaster.YsjCategoryBean;
import com.welnora.vehicle.utils.image.ImageUtils;

import java.util.List;

public class CategoryAdapter extends BaseAdapter {
    private Context mContext;
    private List<YsjCategoryBean> mDatas;
    private LayoutInflater mInflater;

    public CategoryAdapter(Context context, List<YsjCategoryBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // mDatas is not null-checked, so the list passed to the constructor must not be null.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating against parent with attachToRoot false applies the layout's own layout
            // params and leaves attaching the view to the ListView.
            view = mInflater.inflate(R.layout.item_tree_node, parent, false);
            holder.tvNodeName = (TextView) view.findViewById(R.id.tv_node_name);
            holder.ivNodeImg = (ImageView) view.findViewById(R.id.iv_node_img);
            holder.ivNodeIcon = (ImageView) view.findViewById(R.id.iv_node_icon);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        holder.tvNodeName.setText(mDatas.get(position).getTitle());
        // Clearing first means a recycled row does not keep the previous category's icon if the
        // new one does not load.
        holder.ivNodeImg.setImageDrawable(null);
        ImageUtils.showImage(holder.ivNodeImg, mDatas.get(position).getIcon());
        return view;
    }

    static class ViewHolder {
        TextView tvNodeName;
        ImageView ivNodeImg;
        ImageView ivNodeIcon;
    }

}
