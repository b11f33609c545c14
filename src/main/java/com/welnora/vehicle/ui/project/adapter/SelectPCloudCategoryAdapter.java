/*
 * Renders one level of a cloud category tree as rows that can embed a non-scrolling list of
 * subcategories. A row hosts a new SelectPCloudSecondCategoryAdapter at the next level when its
 * bean is expanded, flagged with subcategories and has a non-empty sub-list; the child is keyed by
 * this category's id. A tap on a row reports only its position and this adapter's level, which
 * leaves any expand or select decision to the listener. Taps inside nested lists come back here
 * and are passed upward as second- or third-level events that carry parent ids only.
 */
package com.welnora.vehicle.ui.project.adapter;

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
import com.welnora.vehicle.model.project.cloud.PCloudCategoryBean;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.widiget.NonScrollListView;

import java.util.List;

public class SelectPCloudCategoryAdapter extends BaseAdapter {

    private ItemCategoryListener mListener;
    private Context mContext;
    private LayoutInflater mInflater;
    private List<PCloudCategoryBean> mDataList;
    /**
     * Tree depth of this list. It chooses the background shade and becomes level + 1 for the
     * nested adapter, so a top list at level 1 nests a level 2 list whose own children are level
     * 3.
     */
    private int mLevel;

    public SelectPCloudCategoryAdapter(Context context, List<PCloudCategoryBean> dataList, int level) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDataList = dataList;
        mLevel = level;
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
            convertView = mInflater.inflate(R.layout.item_project_cloud_category, parent, false);
            holder.nodeName = (TextView) convertView.findViewById(R.id.tv_node_name);
            holder.subListView = (NonScrollListView) convertView.findViewById(R.id.slv_category);
            holder.categoryLayout = (RelativeLayout) convertView.findViewById(R.id.rl_category);
            holder.categoryContainer = (LinearLayout) convertView.findViewById(R.id.ll_category);
            holder.operIcon = (ImageView) convertView.findViewById(R.id.iv_oper);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final PCloudCategoryBean bean = mDataList.get(position);
        holder.nodeName.setText(bean.getItemCategoryName());
        // The position is stored as the tag so the click handler can read back which row was
        // tapped.
        holder.categoryLayout.setTag(position);
        // For example, level 1 gives white, level 2 gives gray_ee and level 3 gives gray_e4. Any
        // other level above 1 also uses gray_ee.
        if (mLevel > 1) {
            if (mLevel == 3) {
                holder.categoryContainer.setBackgroundColor(mContext.getResources().getColor(R.color.gray_e4));
            } else {
                holder.categoryContainer.setBackgroundColor(mContext.getResources().getColor(R.color.gray_ee));
            }
        } else {
            holder.categoryContainer.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        // The arrow icon depends only on the has-subcategories flag, not on whether the row is
        // currently expanded.
        if (bean.getHasSubItemCategory() == 1) {
            holder.operIcon.setImageResource(R.drawable.ic_drop_down2);
        } else {
            holder.operIcon.setImageResource(R.drawable.ic_right_item);
        }
        // Every path that does not attach a child adapter hides the sub-list, so a recycled row
        // cannot keep showing another item's children.
        if (bean.isExpend()) {
            List<PCloudCategoryBean> subItemCategory = bean.getSubItemCategory();
            if (bean.getHasSubItemCategory() == 1 && !ListUtils.isEmpty(subItemCategory)) {
                // The child adapter is built anew on each bind, and this category's id becomes the
                // parent id string of the nested rows.
                SelectPCloudSecondCategoryAdapter adapter = new SelectPCloudSecondCategoryAdapter(mContext, subItemCategory, mLevel + 1, bean.getItemCategoryId() + "");
                adapter.setListener(new SelectPCloudSecondCategoryAdapter.ItemCategoryListener() {
                    @Override
                    public void onItemClick(PCloudCategoryBean categoryBean, int position, String parentId) {
                        if (mListener != null) {
                            mListener.onSecondItemClick(categoryBean, position, parentId);
                        }
                    }

                    @Override
                    public void onThridItemClick(PCloudCategoryBean categoryBean, String parentId, String subParentId, int per) {
                        if (mListener != null) {
                            mListener.onThirdItemClick(categoryBean, parentId, subParentId, per);
                        }
                    }
                });
                holder.subListView.setAdapter(adapter);
                holder.subListView.setVisibility(View.VISIBLE);
            } else {
                holder.subListView.setVisibility(View.GONE);
            }
        } else {
            holder.subListView.setVisibility(View.GONE);
        }
        holder.categoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unboxes the Integer tag set during binding to get the row index.
                int index = (int) v.getTag();
                if (mListener != null) {
                    mListener.onItemClick(index, mLevel);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView nodeName;
        ImageView operIcon;
        RelativeLayout categoryLayout;
        LinearLayout categoryContainer;
        NonScrollListView subListView;
    }

    /**
     * The listener field is read when each event fires, so a listener set later still receives
     * events from nested adapters created earlier.
     */
    public void setListener(ItemCategoryListener listener) {
        mListener = listener;
    }

    public interface ItemCategoryListener {
        void onItemClick(int position, int level);

        void onSecondItemClick(PCloudCategoryBean categoryBean, int position, String parentId);

        void onThirdItemClick(PCloudCategoryBean categoryBean, String parentId, String subParentId, int per);
    }
}
