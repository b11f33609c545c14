/*
 * Draws the outer level of a category tree in a ListView, one row per YsjCategoryBean. The row's
 * background depends on mLevel, and the arrow icon depends on whether the item has sub-categories.
 * When an item is flagged as expanded and has children, a YsjSecondCategoryAdapter is built for
 * them inside the row's NonScrollListView, one level deeper, with this item's id and title as
 * parent. This adapter does not change the expanded flag itself. A row tap sends only its position
 * and level to ItemCategoryListener.onItemClick, and leaf taps from nested levels arrive through
 * onSecondItemClick.
 */
package com.welnora.vehicle.ui.querymaster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.querymaster.YsjCategoryBean;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.widiget.NonScrollListView;

import java.util.List;

public class YsjCategoryAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<YsjCategoryBean> mDataList;
    private ItemCategoryListener mListener;
    /**
     * The depth of this list: 3 gives gray_e4, any other value above 1 gives gray_cc, and 1 or
     * less gives white.
     */
    private int mLevel ;

    public YsjCategoryAdapter(Context context, List<YsjCategoryBean> dataList,int level) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mDataList = dataList;
        this.mLevel = level;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Passing the parent with attachToRoot false keeps the XML root's layout params
            // without adding the row to the parent.
            convertView = mInflater.inflate(R.layout.item_all_category, parent, false);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_node_name);
            holder.subListView = (NonScrollListView) convertView.findViewById(R.id.slv_category);
            holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.rl_category);
            holder.containerLayout = (LinearLayout) convertView.findViewById(R.id.ll_category);
            holder.arrowView = (ImageView) convertView.findViewById(R.id.iv_oper);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        YsjCategoryBean data = mDataList.get(position);
        holder.titleView.setText(data.getTitle());
        // The click handler reads the position from this tag, so a recycled row reports its
        // current index.
        holder.rootLayout.setTag(position);
        // For example, mLevel 2 fails the ==3 test and falls through to gray_cc. Every branch sets
        // a color, so a recycled row never keeps an old background.
        if(mLevel>1){
            if(mLevel ==3){
                holder.containerLayout.setBackgroundColor(mContext.getResources().getColor(R.color.gray_e4));
            }else{
                holder.containerLayout.setBackgroundColor(mContext.getResources().getColor(R.color.gray_cc));
            }
        }else{
            holder.containerLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        // The drop-down icon marks items with children, and the right arrow marks leaves.
        if(!ListUtils.isEmpty(data.getSub_cate_list())){
            holder.arrowView.setImageResource(R.drawable.ic_drop_down2);
        }else{
            holder.arrowView.setImageResource(R.drawable.ic_right_item);
        }

        // Expansion is read from the bean, so it survives row recycling and is shown again
        // whenever the row is rebound.
        if (data.isExpend()) {
            List<YsjCategoryBean> list = data.getSub_cate_list();
            if (!ListUtils.isEmpty(list)) {
                // A new nested adapter is made on every bind. The id is turned into a String by
                // concatenation, and the nested levels carry it as the parent id.
                YsjSecondCategoryAdapter ysjSecondCategoryAdapter = new YsjSecondCategoryAdapter(mContext, list,mLevel+1,
                        data.getId()+"",data.getTitle());
                // Passes leaf taps from the nested tree up to this adapter's listener, if one is
                // set.
                ysjSecondCategoryAdapter.setListener(new YsjSecondCategoryAdapter.ItemCategoryListener() {
                    @Override
                    public void onItemClick(YsjCategoryBean bean, int level,String parentId ,String parentName) {
                        if (mListener != null) {
                            mListener.onSecondItemClick(bean, level ,parentId,parentName);
                        }
                    }
                });
                holder.subListView.setAdapter(ysjSecondCategoryAdapter);
                holder.subListView.setVisibility(View.VISIBLE);
            }else{
                // An item marked expanded but without children still shows no nested list.
                holder.subListView.setVisibility(View.GONE);
            }
        } else {
            // Setting the view to GONE here also hides a nested list left behind by a recycled
            // row.
            holder.subListView.setVisibility(View.GONE);
        }

        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast unboxes the Integer tag stored during binding.
                int position = (int) v.getTag();
                if (mListener != null) {
                    // The listener must change the expanded state and refresh the list itself,
                    // because this adapter only reports the tap.
                    mListener.onItemClick(position,mLevel);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView titleView;
        RelativeLayout rootLayout;
        ImageView arrowView;
        NonScrollListView subListView;
        LinearLayout containerLayout;
    }

    /**
     * With no listener set, taps on top-level rows and on nested leaves are ignored.
     */
    public void setListener(ItemCategoryListener mListener) {
        this.mListener = mListener;
    }

    /**
     * onItemClick gets top-level rows by position. onSecondItemClick gets leaf beans from nested
     * levels, along with their level and the top-level parent's id and title.
     */
    public interface ItemCategoryListener {
        void onItemClick(int position, int level);
        void onSecondItemClick(YsjCategoryBean bean, int level,String parentId ,String parentName);
    }

}
