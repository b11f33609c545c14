/*
 * Draws the nested levels of the category tree using the same row layout as YsjCategoryAdapter.
 * Unlike that adapter, it handles expansion itself. Tapping an item with children flips the bean's
 * expanded flag and refreshes, while tapping a leaf sends the bean, this list's level, and the
 * stored parent id and name to the listener. For expanded items it nests another instance of
 * itself at level+1, passing the same parent id, name and listener. That way, a leaf at any depth
 * reports the parent given to the first nested adapter.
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
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.widiget.NonScrollListView;

import java.util.List;

public class YsjSecondCategoryAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<YsjCategoryBean> mDataList;
    private ItemCategoryListener mListener;
    /**
     * The depth of this list: 3 gives gray_e4, any other value above 1 gives gray_ee, and 1 or
     * less gives white.
     */
    private int mLevel ;
    private String mParentId;
    private String mParentName;

    public YsjSecondCategoryAdapter(Context context, List<YsjCategoryBean> dataList,int level,String parentId,String parentName) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mDataList = dataList;
        this.mLevel = level;
        // Both parent values pass through StringUtils.isEmptyInit before being stored for leaf
        // callbacks.
        mParentId = StringUtils.isEmptyInit(parentId);
        mParentName = StringUtils.isEmptyInit(parentName);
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
        // The bean itself is tagged, so the click handler can toggle it or report it without a
        // list lookup.
        holder.rootLayout.setTag(data);
        // For example, a list at level 2 uses gray_ee and its children at level 3 use gray_e4.
        // Level 4 and deeper go back to gray_ee.
        if(mLevel>1){
            if(mLevel ==3){
                holder.containerLayout.setBackgroundColor(mContext.getResources().getColor(R.color.gray_e4));
            }else{
                holder.containerLayout.setBackgroundColor(mContext.getResources().getColor(R.color.gray_ee));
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
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YsjCategoryBean bean= (YsjCategoryBean) v.getTag();
                if(bean !=null){
                    // Items with children only toggle and are never reported to the listener, so
                    // only leaves produce callbacks.
                    if(!ListUtils.isEmpty(bean.getSub_cate_list())){
                        // The flag is set on the bean in the shared list, so the state stays after
                        // rebinding. notifyDataSetChanged then rebinds this list's rows to show or
                        // hide the children.
                        bean.setExpend(!bean.isExpend());
                        notifyDataSetChanged();
                    }else{
                        if(mListener != null){
                            mListener.onItemClick(bean,mLevel,mParentId,mParentName);
                        }
                    }
                }
            }
        });
        // Children are shown only when the item is expanded and its child list is not empty. Every
        // other case sets the nested view to GONE, which also clears it on recycled rows.
        if(data.isExpend() && !ListUtils.isEmpty(data.getSub_cate_list())){
            // Parent id and name are passed on unchanged rather than replaced with this item's, so
            // deeper leaves report the same parent.
            YsjSecondCategoryAdapter subAdapter = new YsjSecondCategoryAdapter(mContext, data.getSub_cate_list(), mLevel + 1, mParentId, mParentName);
            // Deeper leaf taps go straight to the same listener, with no wrapping.
            subAdapter.setListener(mListener);
            holder.subListView.setAdapter(subAdapter);
            holder.subListView.setVisibility(View.VISIBLE);
        }else{
            holder.subListView.setVisibility(View.GONE);
        }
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
     * With no listener, leaf taps are ignored, but expanding and collapsing still work.
     */
    public void setListener(ItemCategoryListener mListener) {
        this.mListener = mListener;
    }

    public interface ItemCategoryListener {
        void onItemClick(YsjCategoryBean bean, int level,String parentId ,String parentName);
    }

}
