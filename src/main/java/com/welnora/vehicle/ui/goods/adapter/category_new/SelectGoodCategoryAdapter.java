/*
 * Renders one level of a collapsible category tree from a list of GoodCategoryBean entries.
 * getView reuses or inflates a row and labels it with the name and an optional goods count. It
 * tints the row by mLevel and, when the bean is expanded and has children, fills the row's
 * embedded NonScrollListView with a SelectGoodSecondCategoryAdapter one level deeper. Taps on the
 * row come out as onItemClick with the row position, and taps inside the embedded list are relayed
 * as onSecondItemClick, so the one ItemCategoryListener passed to setListener receives both.
 */
package com.welnora.vehicle.ui.goods.adapter.category_new;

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
import com.welnora.vehicle.model.goods.goodcategory.GoodCategoryBean;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.widiget.NonScrollListView;

import java.util.List;

public class SelectGoodCategoryAdapter extends BaseAdapter {

    /**
     * Used to inflate rows, to resolve background colours and to build the nested adapters.
     */
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * getCount and getItem read this list directly, so it must be non-null and positions must lie
     * within its bounds.
     */
    private List<GoodCategoryBean> mDataList;
    /**
     * Depth of this list: 1 or less gives white rows, 3 gives gray_e4 and any other value above 1
     * gives gray_ee; nested adapters get mLevel + 1.
     */
    private int mLevel;

    /**
     * Stays null until setListener is called, and clicks are ignored while it is null.
     */
    private ItemCategoryListener mListener;

    public SelectGoodCategoryAdapter(Context context, List<GoodCategoryBean> dataList, int level) {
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
        // The id is just the position, so ids do not stay with a bean when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Child views are looked up only when no recycled row is offered; a recycled row carries
        // its ViewHolder in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_project_cloud_category, parent, false);
            holder.nodeName = (TextView) convertView.findViewById(R.id.tv_node_name);
            holder.subList = (NonScrollListView) convertView.findViewById(R.id.slv_category);
            holder.categoryLayout = (RelativeLayout) convertView.findViewById(R.id.rl_category);
            holder.containerLayout = (LinearLayout) convertView.findViewById(R.id.ll_category);
            holder.operIcon = (ImageView) convertView.findViewById(R.id.iv_oper);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GoodCategoryBean bean = mDataList.get(position);
        // The count is appended only when isShowCount is 1 and the count is positive, e.g. name
        // "Tires" with count 5 shows "Tires(5)", while a count of 0 shows "Tires".
        if (bean.getIsShowCount() == 1 && bean.getGoodsCount() > 0) {
            holder.nodeName.setText(bean.getCategoryName() + "(" + bean.getGoodsCount() + ")");
        } else {
            holder.nodeName.setText(bean.getCategoryName());
        }
        // The click handler reads the position back from this tag, and rebinding a recycled row
        // overwrites it with the current position.
        holder.categoryLayout.setTag(position);
        // The tint is set on every bind, so a recycled row does not keep the colour of its
        // previous use.
        if (mLevel > 1) {
            if (mLevel == 3) {
                //第三层
                holder.containerLayout.setBackgroundColor(mContext.getResources().getColor(R.color.gray_e4));
            } else {
                //第二层
                holder.containerLayout.setBackgroundColor(mContext.getResources().getColor(R.color.gray_ee));
            }
        } else {
            //第一层 白色
            holder.containerLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        // The icon depends only on whether children exist, not on whether the row is expanded.
        if (bean.getHasSubCategory() == 1) {
            holder.operIcon.setImageResource(R.drawable.ic_drop_down2);
        } else {
            holder.operIcon.setImageResource(R.drawable.ic_right_item);
        }

        // Each branch sets the nested list's visibility, so a recycled row never keeps showing
        // another bean's children.
        if (bean.isExpend()) {
            List<GoodCategoryBean> secondList = bean.getSubCategory();
            // Children are shown only when the flag is 1 and the sub-list is non-empty.
            if (bean.getHasSubCategory() == 1 && !ListUtils.isEmpty(secondList)) {
                // A new child adapter is built on every bind of an expanded row, one level deeper,
                // with this row's categoryId as its parent id.
                SelectGoodSecondCategoryAdapter adapter = new SelectGoodSecondCategoryAdapter(mContext,
                        secondList, mLevel + 1, bean.getCategoryId());
                adapter.setListener(new SelectGoodSecondCategoryAdapter.ItemCategoryListener() {
                    @Override
                    public void onItemClick(GoodCategoryBean bean, int level, String parentId) {
                        if (mListener != null) {
                            // Passes on the child's bean and parent id but replaces the child's
                            // level with this adapter's mLevel.
                            mListener.onSecondItemClick(bean, mLevel, parentId);
                        }
                    }
                });
                holder.subList.setAdapter(adapter);
                holder.subList.setVisibility(View.VISIBLE);
            } else {
                //无子类
                holder.subList.setVisibility(View.GONE);
            }
        } else {
            holder.subList.setVisibility(View.GONE);
        }

        // A new click listener replaces the previous one on every bind.
        holder.categoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                if (mListener != null) {
                    // Row taps report the position rather than the bean, and always "0" as the
                    // parent id.
                    mListener.onItemClick(position, mLevel, "0");
                }
            }
        });
        return convertView;
    }

    public void setListener(ItemCategoryListener listener) {
        this.mListener = listener;
    }

    /**
     * onItemClick is for taps on rows of this list, and onSecondItemClick for taps relayed from a
     * row's nested list.
     */
    public interface ItemCategoryListener {
        void onItemClick(int position, int level, String parentId);

        void onSecondItemClick(GoodCategoryBean bean, int level, String parentId);
    }

    /**
     * Per-row cache of child views, kept in the row's tag.
     */
    static class ViewHolder {
        TextView nodeName;
        NonScrollListView subList;
        RelativeLayout categoryLayout;
        LinearLayout containerLayout;
        ImageView operIcon;
    }
}
