/*
 * Renders top-level cloud categories, each with an inline non-scrolling list of its subcategories.
 * When an item has subcategories and is marked expanded, convert builds a fresh
 * CloudSecondCategoryListAdapter, passing the item's stored position, and shows the up arrow;
 * otherwise the sublist is hidden. Download taps in the sublist arrive with the parent and child
 * positions and are relayed to the ItemCategoryListener. The row itself is registered for
 * BaseQuickAdapter child clicks.
 */
package com.welnora.vehicle.ui.goods.adapter.category_new;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.RBaseViewHolder;
import com.welnora.vehicle.model.goods.category_new.CloudCateListBean;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.widiget.NonScrollListView;

import java.util.List;

public class CloudCategoryListAdapter extends BaseQuickAdapter<CloudCateListBean, RBaseViewHolder> {

    private ItemCategoryListener mListener;

    public CloudCategoryListAdapter(int layoutResId, List<CloudCateListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RBaseViewHolder helper, CloudCateListBean item) {
        if (item.getIsShowCount() == 1 && item.getGoodsCount() > 0) {
            helper.setText(R.id.tv_node_name, item.getCategoryName() + "(" + item.getGoodsCount() + ")");
        } else {
            helper.setText(R.id.tv_node_name, item.getCategoryName());
        }

        NonScrollListView listView = helper.getView(R.id.slv_category);
        // The down arrow is set first as the default, so a recycled holder that last showed an
        // expanded row is reset.
        helper.setImageResource(R.id.iv_oper, R.drawable.ic_drop_down2);
        final List<CloudCateListBean> categoryList = item.getSubCategory();
        // 判断是否有子类
        if (!ListUtils.isEmpty(categoryList)) {
            if (item.isExpend()) {
                helper.setImageResource(R.id.iv_oper, R.drawable.ic_drop_up2);
                // The parent index comes from item.getItemPosition(), not the holder's position,
                // so whoever fills the list must keep that value matching the row.
                CloudSecondCategoryListAdapter categoryAdapter = new CloudSecondCategoryListAdapter(categoryList, mContext,
                        item.getItemPosition());
                categoryAdapter.setListener(new CloudSecondCategoryListAdapter.SecondCategoryListener() {
                    @Override
                    public void onSecondCategoryClick(CloudCateListBean item, int parentPosition, int position) {
                        // mListener is read at click time, so a listener set after binding still
                        // receives the event.
                        if (mListener != null) {
                            mListener.onSecondCategoryDownLoad(item, parentPosition, position);
                        }
                    }
                });
                listView.setAdapter(categoryAdapter);
                listView.setVisibility(View.VISIBLE);
            } else {
                listView.setVisibility(View.GONE);
            }
        } else {
            // Clearing the adapter here drops stale child rows from a recycled list view. The
            // collapsed branch only hides the list and keeps its old adapter.
            listView.setVisibility(View.GONE);
            listView.setAdapter(null);
        }

        helper.addOnClickListener(R.id.rl_category);
    }

    public void setListener(ItemCategoryListener itemCategoryListener) {
        this.mListener = itemCategoryListener;
    }

    public interface ItemCategoryListener {
        void onSecondCategoryDownLoad(CloudCateListBean item, int parentPosition, int position);
    }
}
