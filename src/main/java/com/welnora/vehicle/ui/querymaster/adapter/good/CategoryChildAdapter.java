/*
 * Binds child categories into cells that hold a title and an EqualSidesImageView. The picture
 * comes from one of two sources: the entry whose id equals one fixed string gets a bundled
 * drawable as the view background, and every other entry has its icon loaded through ImageUtils.
 * Views are recycled through a ViewHolder kept in each view's tag.
 */
package com.welnora.vehicle.ui.querymaster.adapter.good;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.querymaster.YsjCategoryBean;
import com.welnora.vehicle.utils.image.ImageUtils;
import com.welnora.vehicle.widiget.image.EqualSidesImageView;

import java.util.List;

public class CategoryChildAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<YsjCategoryBean> dataList;

    public CategoryChildAdapter(Context context, List<YsjCategoryBean> dataList) {
        inflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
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
            view = inflater.inflate(R.layout.item_child_category, parent, false);
            holder.tvText = (TextView) view.findViewById(R.id.text);
            holder.ivPicture = (EqualSidesImageView) view.findViewById(R.id.picture);
            view.setTag(holder);
        } else {// 如果convertView不为空 则复用convertView 不再创建新的View
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        holder.tvText.setText(dataList.get(position).getTitle());
        // Both the drawable and the background are reset on each bind, because a recycled cell may
        // previously have shown either kind of entry.
        holder.ivPicture.setImageDrawable(null);
        // equals is called on getId(), so every entry must have a non-null id.
        if (dataList.get(position).getId().equals("100000000000")) {
            holder.ivPicture.setBackgroundResource(R.drawable.fenlei_all);

        } else {
            // A background of 0 removes the bundled drawable that a reused cell may still carry
            // from the fixed-id entry.
            holder.ivPicture.setBackgroundResource(0);
            ImageUtils.showImage(holder.ivPicture, dataList.get(position).getIcon());
        }
        return view;
    }

    static class ViewHolder {
        EqualSidesImageView ivPicture;
        TextView tvText;
    }
}
