/*
 * Binds the deepest level of the category tree as flat rows inside an AllSecondCategoryAdapter
 * row, and reports every tap straight to its listener. Each callback carries the tapped bean, this
 * adapter's level, and the parent id and name it was built with. The second-level adapter relays
 * these upward as the category of the tap. No nested list is shown here, so a row's expand flag
 * changes nothing.
 */
package com.welnora.vehicle.ui.querymaster.adapter.allcar;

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
import com.welnora.vehicle.model.querymaster.allcar.AllCarCategoryBean;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.widiget.NonScrollListView;

import java.util.List;

public class AllThirdCategoryAdapter extends BaseAdapter {


    private LayoutInflater mInflater;
    private Context mContext;
    private List<AllCarCategoryBean> mDataList;
    private ItemCategoryListener mListener;
    private int mLevel;  /* 层级，一级分类为1 */
    private String mParentId;  /* 父级Id */
    private String mParentName; /* 父级名称 */

    public AllThirdCategoryAdapter(Context context, List<AllCarCategoryBean> dataList, int level, String parentId, String parentName) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mDataList = dataList;
        mLevel = level;
        // Both parent values describe the second-level node that owns this list, after passing
        // through StringUtils.isEmptyInit.
        this.mParentId = StringUtils.isEmptyInit(parentId);
        this.mParentName = StringUtils.isEmptyInit(parentName);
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
        View view;
        if (convertView == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_all_category, parent, false);
            holder.titleView = (TextView) view.findViewById(R.id.tv_node_name);
            holder.subList = (NonScrollListView) view.findViewById(R.id.slv_category);
            holder.rowLayout = (RelativeLayout) view.findViewById(R.id.rl_category);
            holder.categoryLayout = (LinearLayout) view.findViewById(R.id.ll_category);
            holder.operIcon = (ImageView) view.findViewById(R.id.iv_oper);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        AllCarCategoryBean dataNode = mDataList.get(position);
        holder.titleView.setText(dataNode.getCategoryName());
        // The row keeps the bean, so a click reports the node most recently bound to this view
        // even after recycling.
        holder.rowLayout.setTag(dataNode);

        // Level 3, reached when the top adapter starts at 1, gives gray_e4. Other levels above 1
        // give gray_ee, and level 1 or below gives white.
        if (mLevel > 1) {
            if (mLevel == 3) {
                holder.categoryLayout.setBackgroundColor(mContext.getResources().getColor(R.color.gray_e4));
            } else {
                holder.categoryLayout.setBackgroundColor(mContext.getResources().getColor(R.color.gray_ee));
            }
        } else {
            holder.categoryLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        // The icon follows only the children flag; it does not change what a tap does at this
        // level.
        if (dataNode.getHasSubCategory() == 1) {
            holder.operIcon.setImageResource(R.drawable.ic_drop_down2);
        } else {
            holder.operIcon.setImageResource(R.drawable.ic_right_item);
        }
        /* 三级分栏不支持展开  */
        holder.subList.setVisibility(View.GONE);
        // Every tap is reported, whether or not the node has children, and nothing is toggled.
        // With no listener set, the tap does nothing.
        holder.rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllCarCategoryBean newNode = (AllCarCategoryBean) v.getTag();
                if (null != mListener) {
                    mListener.onItemClick(newNode, mLevel, mParentId, mParentName);
                }
            }
        });
        return view;
    }

    static class ViewHolder {
        TextView titleView;
        NonScrollListView subList;
        RelativeLayout rowLayout;
        LinearLayout categoryLayout;
        ImageView operIcon;
    }

    /**
     * Implemented by AllSecondCategoryAdapter, which receives parentId and parentName here as the
     * categoryId and categoryName it forwards.
     */
    public interface ItemCategoryListener {

        void onItemClick(AllCarCategoryBean newNode, int level, String parentId, String parentName);
    }

    /**
     * The handler reads mListener at click time, so a listener set after binding still hears later
     * taps.
     */
    public void setListener(ItemCategoryListener listener) {
        this.mListener = listener;
    }
}
