/*
 * Binds second-level good categories to rows showing each entry's title and an image. Each row
 * root carries its GoodCategoryBean as a tag, and a click hands that whole bean to the listener
 * set through setCateChildListener. A missing listener or a failure inside the click handler ends
 * quietly, with any exception only printed.
 */
package com.welnora.vehicle.ui.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.goods.goodcategory.GoodCategoryBean;
import com.welnora.vehicle.utils.image.ImageUtils;
import com.welnora.vehicle.widiget.dialog.category.CategoryChildDialog;

import java.util.List;

/**
 * 二级菜单
 */
public class GoodSecondCategoryAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Kept by reference and must be non-null, since getCount reads its size directly.
     */
    private List<GoodCategoryBean> mDatas;
    private CategoryChildDialog mChildDialog;

    public GoodSecondCategoryAdapter(Context c, List<GoodCategoryBean> data) {
        mContext = c;
        mDatas = data;
        mInflater = LayoutInflater.from(c);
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Uses the same row layout and view ids as CategoryFilterAdapter.
            convertView = mInflater.inflate(R.layout.item_category_filter, parent, false);
            holder.title = convertView.findViewById(R.id.tv_node_name);
            holder.image = convertView.findViewById(R.id.iv_node_img);
            holder.icon = convertView.findViewById(R.id.iv_node_icon);
            holder.root = convertView.findViewById(R.id.rl_category);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GoodCategoryBean bean = mDatas.get(position);
        holder.title.setText(bean.getTitle());

        ImageUtils.showImage(holder.image, "");

        // Retagged on each bind so a recycled row passes its current bean, not an earlier one.
        holder.root.setTag(bean);
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception from the cast or the listener is printed and swallowed, so a
                // failing callback does not crash the click.
                try {
                    GoodCategoryBean bean = (GoodCategoryBean) v.getTag();
                    if (bean != null && mCateChildListener != null) {
                        mCateChildListener.onCateChildSelect(bean);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        return convertView;
    }

    static class ViewHolder {
        RelativeLayout root;
        TextView title;
        ImageView image;
        ImageView icon;
    }

    private CateChildListener mCateChildListener;

    public void setCateChildListener(CateChildListener mCateChildListener) {
        this.mCateChildListener = mCateChildListener;
    }

    /**
     * Unlike the other category adapters, the listener gets the whole bean, not its id and title.
     */
    public interface CateChildListener {
        void onCateChildSelect(GoodCategoryBean bean);
    }
}
