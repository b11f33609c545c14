/*
 * Feeds an expandable brand filter list with two kinds of group row: plain section titles and
 * BrandListBean brand rows, which show a right-hand image and a checked or normal icon. Every
 * group expands to the same shared list of child strings. getGroupType picks the row kind from the
 * runtime class of each group entry. getGroupView binds both kinds with one layout, switching
 * image visibility by kind. Background colors are resolved once in the constructor and reapplied
 * on every bind, so recycled rows never keep another row's color.
 */
package com.welnora.vehicle.ui.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.brand.BrandListBean;

import java.util.List;

/**
 * 品牌筛选栏目数据适配器
 */
public class BrandFilterListAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    // 父Item数据
    private List<Object> mDatas;
    // 子Item数据
    private List<String> mChildDatas;
    private LayoutInflater mInflater;
    // 一级item类型
    private final int TYPE_COUNT = 2;
    private final int TYPE_TITLE = 0;
    private final int TYPE_ITEM = 1;
    // 标题背景色
    private int mTitleBg = 0;
    // item背景色
    private int mItemBg = 0;
    // 子item背景色
    private int mChildItemBg = 0;

    /**
     * Both lists are kept by reference, not copied. data may mix any objects, shown as titles
     * through toString, with BrandListBean brand rows. titleData becomes the child list under
     * every group.
     */
    public BrandFilterListAdapter(Context context, List<Object> data,
                                  List<String> titleData) {
        this.mContext = context;
        this.mDatas = data;
        this.mChildDatas = titleData;

        mInflater = LayoutInflater.from(mContext);

        // Looked up once here instead of on every bind; the three colors separate title, brand and
        // child rows.
        mTitleBg = mContext.getResources().getColor(R.color.gray_f8);
        mItemBg = mContext.getResources().getColor(R.color.white);
        mChildItemBg = mContext.getResources().getColor(R.color.gray_f2);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // groupPosition is ignored, so child N is the same string under every group.
        return mChildDatas.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so layout params declared on the XML root are not
            // applied to the row.
            convertView = mInflater.inflate(R.layout.item_filter_brand, null);
            holder.title = convertView.findViewById(R.id.tv_item);
            holder.image = convertView.findViewById(R.id.iv_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.title.setText(mChildDatas.get(childPosition));

        // Set on every bind because convertView may be a recycled row.
        convertView.setBackgroundColor(mChildItemBg);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group, title rows included, reports the full child list; with 3 strings, any
        // expanded group shows 3 children.
        return mChildDatas.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mDatas.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return mDatas.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getGroupType(int groupPosition) {
        // Any entry that is not a BrandListBean, for example a String header, is treated as a
        // title row.
        if (mDatas.get(groupPosition) instanceof BrandListBean) {
            return TYPE_ITEM;
        } else {
            return TYPE_TITLE;
        }
    }

    @Override
    public int getGroupTypeCount() {
        return TYPE_COUNT;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        int type = getGroupType(groupPosition);
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_brand_filter, null);
            holder.title = convertView.findViewById(R.id.tv_item);
            holder.image = convertView.findViewById(R.id.iv_img);
            holder.rightImage = convertView
                    .findViewById(R.id.iv_img_right);
            holder.checkIcon = convertView.findViewById(R.id.iv_check);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each branch sets the visibility of every image it uses, because recycled views keep
        // whatever the previous bind left.
        if (type == TYPE_TITLE) {
            holder.title.setText(mDatas.get(groupPosition).toString());
            holder.image.setVisibility(View.GONE);
            holder.rightImage.setVisibility(View.GONE);
            holder.checkIcon.setVisibility(View.GONE);

            convertView.setBackgroundColor(mTitleBg);

        } else {
            BrandListBean bean = (BrandListBean) mDatas.get(groupPosition);
            holder.title.setText(bean.getTitle());

            holder.image.setVisibility(View.GONE);
            holder.rightImage.setVisibility(View.VISIBLE);
            // The icon swaps only its background resource, driven by the bean's is_check flag, so
            // the row redraws correctly after the flag changes and the list is refreshed.
            if (bean.isIs_check()) {
                holder.checkIcon.setBackgroundResource(R.drawable.icon_brand_checked);
            } else {
                holder.checkIcon.setBackgroundResource(R.drawable.icon_brand_normal);
            }

            convertView.setBackgroundColor(mItemBg);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they move whenever the data list changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches the row's child views in the view tag so findViewById runs only when a row is first
     * inflated.
     */
    static class ViewHolder {
        // title
        TextView title;
        // title image
        ImageView image;
        ImageView rightImage;
        // 选中标志
        ImageView checkIcon;
    }
}
