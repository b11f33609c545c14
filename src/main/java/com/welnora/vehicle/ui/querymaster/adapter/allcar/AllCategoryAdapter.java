/*
 * Binds the top level of a category tree to list rows. For a node flagged as expanded that has
 * children, it nests an AllSecondCategoryAdapter in that row's NonScrollListView, and that adapter
 * in turn nests AllThirdCategoryAdapter. Clicks flow upward through a chain of listeners. This
 * adapter reports its own rows by position through onItemClick and relays the nested callbacks as
 * onSecondItemClick and onThirdItemClick, so a caller sets only one ItemCategoryListener here. The
 * expand flag lives on the beans, so what a row shows depends on isExpend at bind time, and a
 * change appears only after the list rebinds.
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
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.widiget.NonScrollListView;

import java.util.List;

public class AllCategoryAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Held as passed, not copied, so rows read the same beans whose expand flags and sub-lists the
     * caller changes. It must be non-null, since getCount calls size() on it.
     */
    private List<AllCarCategoryBean> mDataList;
    private ItemCategoryListener mListener;
    private int mLevel;  /* 层级，一级分类为1 */

    public AllCategoryAdapter(Context context, List<AllCarCategoryBean> dataList, int level) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mDataList = dataList;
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
        // Ids are positions only, so they shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        // Views are inflated once and then recycled, and the holder caches the child lookups.
        // Every step below must therefore reset each child's state, or a recycled row keeps the
        // previous node's look.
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
        AllCarCategoryBean cateNode = mDataList.get(position);
        holder.titleView.setText(cateNode.getCategoryName());
        // Storing the position on the row at every bind lets the click handler read the row's
        // current position even after the view is recycled for another item.
        holder.rowLayout.setTag(position);

        // Level 3 gets gray_e4, any other level above 1 (for example 2) gets gray_cc, and level 1
        // or below gets white.
        if (mLevel > 1) {
            if (mLevel == 3) {
                holder.categoryLayout.setBackgroundColor(mContext.getResources().getColor(R.color.gray_e4));
            } else {
                holder.categoryLayout.setBackgroundColor(mContext.getResources().getColor(R.color.gray_cc));
            }
        } else {
            holder.categoryLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        // Only a value of exactly 1 counts as having children; any other value shows the
        // right-arrow icon.
        if (cateNode.getHasSubCategory() == 1) {
            holder.operIcon.setImageResource(R.drawable.ic_drop_down2);
        } else {
            holder.operIcon.setImageResource(R.drawable.ic_right_item);
        }
        if (cateNode.isExpend()) {   /* 节点已展开时显示子分类  */
            List<AllCarCategoryBean> subList = cateNode.getSubCategory();
            // Both the children flag and a non-empty sub-list are needed. An expanded node whose
            // list is null or empty hides the nested list instead.
            if (cateNode.getHasSubCategory() == 1 && !ListUtils.isEmpty(subList)) {
                // A fresh nested adapter is built on every bind of an expanded row. It gets the
                // next level, plus this node's id (turned into a String by concatenation) and its
                // name as its parent values.
                AllSecondCategoryAdapter subCategoryAdapter = new AllSecondCategoryAdapter(
                        mContext,
                        subList,
                        mLevel + 1,
                        cateNode.getCategoryId() + "",
                        cateNode.getCategoryName());
                // The nested callbacks are relayed with their arguments unchanged, with
                // onThridItemClick passed on as onThirdItemClick. If no listener is set, they are
                // dropped.
                subCategoryAdapter.setListener(new AllSecondCategoryAdapter.ItemCategoryListener() {
                    @Override
                    public void onItemClick(AllCarCategoryBean dataNode, int level, String parentId, String parentTitle) {
                        if (null != mListener) {
                            mListener.onSecondItemClick(dataNode, level, parentId, parentTitle);
                        }
                    }

                    @Override
                    public void onThridItemClick(AllCarCategoryBean dataNode, String parentId, String parentName, String categoryId, String categoryName, int level) {
                        if (null != mListener) {
                            mListener.onThirdItemClick(dataNode, parentId, parentName, categoryId, categoryName, level);
                        }
                    }
                });
                holder.subList.setAdapter(subCategoryAdapter);
                holder.subList.setVisibility(View.VISIBLE);
            } else {
                holder.subList.setVisibility(View.GONE);
            }
        } else {
            holder.subList.setVisibility(View.GONE);
        }
        // Unlike the nested adapter, this handler does not toggle isExpend. It only reports the
        // position and level, so expanding top-level rows is left to the listener.
        holder.rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (Integer) v.getTag();
                if (null != mListener) {
                    mListener.onItemClick(pos, mLevel);
                }
            }
        });
        return view;
    }

    /**
     * The same child views are looked up in all three tree adapters, since they share the
     * item_all_category layout.
     */
    static class ViewHolder {
        TextView titleView;
        NonScrollListView subList;
        RelativeLayout rowLayout;
        LinearLayout categoryLayout;
        ImageView operIcon;
    }

    /**
     * Callbacks for all three levels. Each level is the mLevel of the adapter that was tapped, so
     * with a top level of 1, second-level leaves report 2 and third-level rows report 3.
     */
    public interface ItemCategoryListener {

        void onItemClick(int position, int level);

        void onSecondItemClick(AllCarCategoryBean dataNode, int level, String parentId, String parentTitle);

        void onThirdItemClick(AllCarCategoryBean dataNode, String parentId, String parentName, String categoryId, String categoryName, int level);
    }

    /**
     * Can be set before or after rows are bound, because the click handlers read mListener only
     * when a click happens.
     */
    public void setListener(ItemCategoryListener listener) {
        this.mListener = listener;
    }
}
