/*
 * Shows one level of a nested category tree in a list, where each row can hold a non-scrolling
 * child list for its subcategories. A row gets its own SelectPCategoryAdapter-level child, a fresh
 * SelectPSecondCategoryAdapter at the next level, when its bean is expanded, is flagged as having
 * subcategories and holds a non-empty sub-list; the child is given this category's id and name. A
 * tap on a row only reports its position and this adapter's level through ItemCategoryListener.
 * Events coming up from the nested adapter are relayed through the same listener as second- and
 * third-level events.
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
import com.welnora.vehicle.model.project.categoty.ProjectCategoryBean;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.widiget.NonScrollListView;

import java.util.List;

public class SelectPCategoryAdapter extends BaseAdapter {

    private ItemCategoryListener mListener;
    private Context mContext;
    private LayoutInflater mInflater;
    private List<ProjectCategoryBean> mDataList;
    /**
     * Depth of this list in the tree. It picks the row background and is passed on as level + 1 to
     * the nested adapter.
     */
    private int mLevel;

    public SelectPCategoryAdapter(Context context, List<ProjectCategoryBean> dataList, int level) {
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
        final ProjectCategoryBean bean = mDataList.get(position);
        // The count is appended only when the bean asks for it and the count is positive. For
        // example, the name Brakes with count 4 shows Brakes(4), while a count of 0 shows just the
        // name.
        if (bean.getIsShowCount() == 1 && bean.getItemCount() > 0) {
            holder.nodeName.setText(bean.getItemCategoryName()+"("+bean.getItemCount()+")");
        } else {
            holder.nodeName.setText(bean.getItemCategoryName());
        }
        // The click handler reads the row index back from this tag.
        holder.categoryLayout.setTag(position);
        // Level 1 or below is white and level 3 is gray_e4. Every other level above 1, such as 2,
        // is gray_ee.
        if (mLevel > 1) {
            if (mLevel == 3) {
                holder.categoryContainer.setBackgroundColor(mContext.getResources().getColor(R.color.gray_e4));
            } else {
                holder.categoryContainer.setBackgroundColor(mContext.getResources().getColor(R.color.gray_ee));
            }
        } else {
            holder.categoryContainer.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        if (bean.getHasSubItemCategory() == 1) {
            holder.operIcon.setImageResource(R.drawable.ic_drop_down2);
        } else {
            holder.operIcon.setImageResource(R.drawable.ic_right_item);
        }
        // The nested list is shown only when the row is expanded and has data. Every other case
        // hides it, which also clears a sub-list left visible by the row's previous item.
        if (bean.isExpend()) {
            List subItemCategory = bean.getSubItemCategory();
            if (bean.getHasSubItemCategory() == 1 && !ListUtils.isEmpty(subItemCategory)) {
                // A new child adapter is created on every bind of an expanded row. The numeric id
                // becomes a string by concatenation with an empty string.
                SelectPSecondCategoryAdapter adapter = new SelectPSecondCategoryAdapter(mContext, subItemCategory, mLevel + 1, bean.getItemCategoryId() + "", bean.getItemCategoryName());
                adapter.setListener(new SelectPSecondCategoryAdapter.ItemCategoryListener() {
                    @Override
                    public void onItemClick(ProjectCategoryBean categoryBean, int position, String parentId, String parentName) {
                        if (mListener != null) {
                            mListener.onSecondItemClick(categoryBean, position, parentId, parentName);
                        }
                    }

                    @Override
                    public void onThridItemClick(ProjectCategoryBean categoryBean, String parentId, String parentName, String subParentId, String subParentName, int per) {
                        if (mListener != null) {
                            mListener.onThirdItemClick(categoryBean, parentId, parentName, subParentId, subParentName, per);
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
                // The tag holds the Integer set during binding, and unboxing it gives back the row
                // position.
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
     * Replaces any earlier listener. The nested relays read mListener when an event fires, so they
     * reach whichever listener is current at that moment.
     */
    public void setListener(ItemCategoryListener listener) {
        mListener = listener;
    }

    /**
     * Callback for row taps at this level and for selections relayed from nested levels, together
     * with their parent ids and names.
     */
    public interface ItemCategoryListener {
        void onItemClick(int position, int level);

        void onSecondItemClick(ProjectCategoryBean categoryBean, int position, String parentId, String parentName);

        void onThirdItemClick(ProjectCategoryBean categoryBean, String parentId, String parentName, String subParentId, String subParentName, int per);
    }
}
