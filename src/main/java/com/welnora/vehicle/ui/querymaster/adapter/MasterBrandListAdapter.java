/*
 * Feeds an expandable list whose groups mix plain section titles with brand entries, while every
 * group shares one list of child strings. A group's type comes from its runtime class: a
 * BrandListBean is an item row with a logo and a right arrow, and any other object is a title
 * drawn from its toString. Both group types inflate the same layout and differ only in which
 * images are visible and in background color. The declared type count keeps recycled views within
 * one type. Child rows show their string with the image visible on a light gray background.
 */
package com.welnora.vehicle.ui.querymaster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.brand.BrandListBean;
import com.welnora.vehicle.utils.image.ImageUtils;

import java.util.List;

public class MasterBrandListAdapter extends BaseExpandableListAdapter
{
    /**
     * Reported by getGroupTypeCount. It must stay above the largest value getGroupType returns,
     * which is 1, or recycling by type breaks.
     */
    private final int TYPE_COUNT = 2;
    private final int TYPE_TITLE = 0;
    private final int TYPE_ITEM = 1;

    private Context mContext;
    /**
     * Holds BrandListBean entries and title objects in display order.
     */
    private List<Object> mDatas;//组数据
    /**
     * The same list is returned for every group whatever the groupPosition, so every expanded
     * group shows identical children.
     */
    private List<String> mChildDatas;//子数据
    private LayoutInflater mInflater;

    /**
     * The three background colors are resolved once in the constructor and reused for every bind.
     */
    private int mTitleBg = 0;
    private int mItemBg = 0;
    private int mChildItemBg = 0;//子item背景

    public MasterBrandListAdapter(Context context, List<Object> datas, List<String> childDatas)
    {
        mContext = context;
        mDatas = datas;
        mChildDatas = childDatas;

        mInflater = LayoutInflater.from(context);

        mTitleBg = mContext.getResources().getColor(R.color.gray_f8);
        mItemBg = mContext.getResources().getColor(R.color.white);
        mChildItemBg = mContext.getResources().getColor(R.color.gray_f2);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition)
    {
        // groupPosition is ignored; only the child index selects the string.
        return mChildDatas.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder;
        if (convertView == null)
        {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_filter_brand, null);

            viewHolder.text = (TextView) convertView.findViewById(R.id.tv_item);
            viewHolder.image = (ImageView) convertView.findViewById(R.id.iv_img);

            convertView.setTag(viewHolder);
        } else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.text.setText(mChildDatas.get(childPosition));
        // Set on every bind, since the child layout is also reused.
        viewHolder.image.setVisibility(View.VISIBLE);

        convertView.setBackgroundColor(mChildItemBg);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {
        return mChildDatas.size();
    }

    @Override
    public Object getGroup(int groupPosition)
    {
        return mDatas.get(groupPosition);
    }

    @Override
    public int getGroupCount()
    {
        return mDatas.size();
    }

    @Override
    public long getGroupId(int groupPosition)
    {
        return groupPosition;
    }

    @Override
    public int getGroupType(int groupPosition)
    {
        // For example, a String section letter gives TYPE_TITLE, while a BrandListBean gives
        // TYPE_ITEM.
        if (mDatas.get(groupPosition) instanceof BrandListBean)
        {
            return TYPE_ITEM;
        }

        return TYPE_TITLE;
    }

    @Override
    public int getGroupTypeCount()
    {
        return TYPE_COUNT;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder;

        int type = getGroupType(groupPosition);

        if (convertView == null)
        {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_brand_filter, null);

            viewHolder.text = (TextView) convertView.findViewById(R.id.tv_item);
            viewHolder.image = (ImageView) convertView.findViewById(R.id.iv_img);
            viewHolder.rightImage = (ImageView) convertView.findViewById(R.id.iv_img_right);
            viewHolder.checkImage = (ImageView) convertView.findViewById(R.id.iv_check);

            convertView.setTag(viewHolder);
        } else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Titles hide all three images and use the title background. Item rows show the logo and
        // arrow but still hide the check image.
        if (type == TYPE_TITLE)
        {
            viewHolder.text.setText(mDatas.get(groupPosition).toString());
            viewHolder.image.setVisibility(View.GONE);
            viewHolder.rightImage.setVisibility(View.GONE);
            viewHolder.checkImage.setVisibility(View.GONE);
            convertView.setBackgroundColor(mTitleBg);
        } else
        {
            BrandListBean bean = (BrandListBean) mDatas.get(groupPosition);
            viewHolder.text.setText(bean.getTitle());
            viewHolder.image.setVisibility(View.VISIBLE);
            viewHolder.rightImage.setVisibility(View.VISIBLE);
            viewHolder.checkImage.setVisibility(View.GONE);
            // Cleared before the new logo is requested, so a recycled item row does not keep the
            // previous brand's logo.
            viewHolder.image.setImageDrawable(null);
            ImageUtils.showImage(viewHolder.image, bean.getFileName());
            convertView.setBackgroundColor(mItemBg);
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds()
    {
        // Ids are positions, so the list cannot rely on them across data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        return true;
    }

    static class ViewHolder
    {
        TextView text;
        ImageView image;
        ImageView rightImage;
        ImageView checkImage;
    }
}
