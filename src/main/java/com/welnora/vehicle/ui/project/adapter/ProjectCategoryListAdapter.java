/*
 * Shows the top level of local project categories for selection. A leaf row shows a right arrow. A
 * row with children shows a drop-down arrow and, when expanded, nests a
 * PSecondCategoryListAdapter, which in turn shows every deeper level fully expanded. Leaf choices
 * from any nested level arrive at ItemCategoryListener.onSecondCategorySelect.
 */
package com.welnora.vehicle.ui.project.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.RBaseViewHolder;
import com.welnora.vehicle.model.project.categoty.ProjectCategoryBean;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.widiget.NonScrollListView;

import java.util.List;

public class ProjectCategoryListAdapter extends BaseQuickAdapter<ProjectCategoryBean, RBaseViewHolder> {

    private ItemCategoryListener mListener;

    public ProjectCategoryListAdapter(int layoutResId, List<ProjectCategoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RBaseViewHolder helper, ProjectCategoryBean item) {
        helper.setText(R.id.tv_node_name, item.getItemCategoryName());

        NonScrollListView listView = helper.getView(R.id.slv_category);

        // A leaf returns early, after clearing any nested list left by recycling, so the row click
        // below is registered only for rows with children.
        if (item.getHasSubItemCategory() == 0) {
            helper.setImageResource(R.id.iv_oper, R.drawable.ic_right_text);
            listView.setVisibility(View.GONE);
            listView.setAdapter(null);
            return;
        }

        helper.setGone(R.id.iv_oper, true);
        // The down arrow is the default and is replaced by the up arrow only when the row is
        // expanded and has children.
        helper.setImageResource(R.id.iv_oper, R.drawable.ic_drop_down2);

        // With a null or empty child list, only the down arrow is set and the nested list is
        // hidden and cleared.
        List<ProjectCategoryBean> subCategoryList = item.getSubItemCategory();
        if (!ListUtils.isEmpty(subCategoryList)) {
            if (item.isExpend()) {
                helper.setImageResource(R.id.iv_oper, R.drawable.ic_drop_up2);
                // The nested adapter receives this item's position. A leaf at index 1 under an
                // item at position 3 reports (leaf, 3, 1).
                PSecondCategoryListAdapter adapter = new PSecondCategoryListAdapter(subCategoryList, mContext, item.getItemPosition());
                adapter.setListener(new PSecondCategoryListAdapter.SecondCategoryListener() {
                    @Override
                    public void onSecondCategoryClick(ProjectCategoryBean categoryBean, int parentPosition, int position) {
                        if (mListener != null) {
                            mListener.onSecondCategorySelect(categoryBean, parentPosition, position);
                        }
                    }
                });
                listView.setAdapter(adapter);
                listView.setVisibility(View.VISIBLE);
            } else {
                listView.setVisibility(View.GONE);
                listView.setAdapter(null);
            }
        } else {
            listView.setVisibility(View.GONE);
            listView.setAdapter(null);
        }

        // Row clicks for rows with children go to the adapter's item-child click listener.
        helper.addOnClickListener(R.id.rl_category);
    }

    /**
     * Without a listener, selections made in nested lists are dropped.
     */
    public void setListener(ItemCategoryListener listener) {
        this.mListener = listener;
    }

    public interface ItemCategoryListener {

        void onSecondCategorySelect(ProjectCategoryBean categoryBean, int parentPosition, int position);
    }
}
