/*
 * Draws a nested level of the cloud category tree and, unlike the level above it, handles
 * expansion itself: tapping a row that has subcategories flips its expanded flag and redraws the
 * list. An expanded row with a non-empty sub-list hosts a SelectPCloudThirdCategoryAdapter at the
 * next level. A pick in that child is reported through onThridItemClick with this list's parent
 * id, the row's category id and the number the child supplies. Tapping a row without subcategories
 * reports it through onItemClick instead. The expanded flag lives on the bean, so the state lasts
 * across redraws as long as the same beans are kept.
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
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.widiget.NonScrollListView;

import java.util.List;

public class SelectPCloudSecondCategoryAdapter extends BaseAdapter {

    private ItemCategoryListener mListener;
    private Context mContext;
    private LayoutInflater mInflater;
    private List<PCloudCategoryBean> mDataList;
    private int mLevel;
    /**
     * Id of the category this list sits under. Every event raised here carries it.
     */
    private String mParentId;

    public SelectPCloudSecondCategoryAdapter(Context context, List<PCloudCategoryBean> dataList, int level, String parentId) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDataList = dataList;
        mLevel = level;
        // The parent id is normalized through StringUtils.isEmptyInit before it is stored.
        mParentId = StringUtils.isEmptyInit(parentId);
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
        // The bean itself is stored as the tag, so the click handler acts on the item this row
        // currently shows.
        holder.categoryLayout.setTag(bean);
        // Uses the same shading rule as the other levels: level 3 gives gray_e4, other levels
        // above 1 give gray_ee, and level 1 or less gives white.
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
        // Children are shown only when the flag is 1 and the list has entries. Otherwise the
        // sub-list is hidden, so a recycled row starts clean.
        if (bean.isExpend()) {
            List<PCloudCategoryBean> subItemCategory = bean.getSubItemCategory();
            if (bean.getHasSubItemCategory() == 1 && !ListUtils.isEmpty(subItemCategory)) {
                SelectPCloudThirdCategoryAdapter adapter = new SelectPCloudThirdCategoryAdapter(mContext, subItemCategory, mLevel + 1, bean.getItemCategoryId() + "");
                adapter.setListener(new SelectPCloudThirdCategoryAdapter.ItemCategoryListener() {
                    @Override
                    public void onItemClick(PCloudCategoryBean categoryBean, int position, String subParentId) {
                        if (mListener != null) {
                            // The child list passes its own level in the position slot, so with
                            // this list at level 2 the per value forwarded is 3.
                            mListener.onThridItemClick(categoryBean, mParentId, subParentId, position);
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
                PCloudCategoryBean categoryBean = (PCloudCategoryBean) v.getTag();
                // A null tag is ignored.
                if (categoryBean != null) {
                    if (categoryBean.getHasSubItemCategory() == 1) {
                        // Toggling changes the bean in the caller's list, and notifyDataSetChanged
                        // rebinds every row, which creates or hides the nested adapter to match.
                        categoryBean.setExpend(!categoryBean.isExpend());
                        notifyDataSetChanged();
                    } else {
                        if (mListener != null) {
                            // A leaf row reports the bean, this list's level in the position slot,
                            // and the parent id.
                            mListener.onItemClick(categoryBean, mLevel, mParentId);
                        }
                    }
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

    public void setListener(ItemCategoryListener listener) {
        mListener = listener;
    }

    public interface ItemCategoryListener {
        void onItemClick(PCloudCategoryBean categoryBean, int position, String subParentId);

        void onThridItemClick(PCloudCategoryBean categoryBean, String parentId, String subParentId, int per);
    }
}
