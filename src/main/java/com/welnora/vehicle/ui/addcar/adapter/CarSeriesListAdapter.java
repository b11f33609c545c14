/*
 * Backs an expandable list of series: each CarSeriesEmssionBean group row shows its displacement
 * and an arrow chosen from the bean's isExpend flag. Child rows show years from a single
 * CarSeriesYearBean list. Child lookups and counts ignore groupPosition, so every group exposes
 * that same year list. Group and child rows share one layout and ViewHolder type, but group rows
 * hide the left icon with GONE and child rows with INVISIBLE.
 */
package com.welnora.vehicle.ui.addcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.carmodel.CarSeriesEmssionBean;
import com.welnora.vehicle.model.carmodel.CarSeriesYearBean;

import java.util.List;

/**
 * 车型系列adapter
 */
public class CarSeriesListAdapter extends BaseExpandableListAdapter {

    /**
     * One entry per group row, read on each getGroupView call.
     */
    private List<CarSeriesEmssionBean> mDatas;
    /**
     * Shared by all groups; getChild and getChildrenCount never look at the group index.
     */
    private List<CarSeriesYearBean> mChildDatas;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Both colors are read once here and reused for every bind.
     */
    private int mItemBg = 0;
    private int mChildItemBg = 0;

    public CarSeriesListAdapter(Context context, List<CarSeriesEmssionBean> datas, List<CarSeriesYearBean> yearBeans) {
        this.mContext = context;
        this.mDatas = datas;
        this.mChildDatas = yearBeans;
        this.mInflater = LayoutInflater.from(mContext);
        mItemBg = mContext.getResources().getColor(R.color.white);
        mChildItemBg = mContext.getResources().getColor(R.color.gray_f2);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the same year bean whatever groupPosition is.
        return mChildDatas.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_carmodel_series, null);
            holder.yearText = convertView.findViewById(R.id.tv_item);
            holder.leftIcon = convertView.findViewById(R.id.iv_img);
            holder.arrowIcon = convertView.findViewById(R.id.iv_img_right);
            // Set once at inflation, because the child bind step below never touches the left
            // icon.
            holder.leftIcon.setVisibility(View.INVISIBLE);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Children show getYear() in the holder field named yearText.
        holder.yearText.setText(mChildDatas.get(childPosition).getYear());
        holder.arrowIcon.setBackgroundResource(R.drawable.icon_item_right_arrow);
        convertView.setBackgroundColor(mChildItemBg);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group reports this same size, so expanding any group lists all years.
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_carmodel_series, null);
            holder.yearText = convertView.findViewById(R.id.tv_item);
            holder.leftIcon = convertView.findViewById(R.id.iv_img);
            holder.arrowIcon = convertView.findViewById(R.id.iv_img_right);
            // GONE removes the icon's space, so group text starts further left than child text,
            // which keeps its space through INVISIBLE.
            holder.leftIcon.setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The arrow is taken from the bean's isExpend flag rather than the isExpanded argument, so
        // the caller must update that flag when a group opens or closes.
        if (mDatas.get(groupPosition).isExpend()) {
            holder.arrowIcon.setBackgroundResource(R.drawable.icon_item_up_arrow);
        } else {
            holder.arrowIcon.setBackgroundResource(R.drawable.icon_item_right_arrow);
        }
        // Groups reuse the yearText field to show the displacement.
        holder.yearText.setText(mDatas.get(groupPosition).getDisplacement());
        convertView.setBackgroundColor(mItemBg);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // False, because ids are plain positions.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    static class ViewHolder {
        TextView yearText;
        ImageView leftIcon;
        ImageView arrowIcon;
    }
}
