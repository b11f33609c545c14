/*
 * Shows the top level of the cloud category tree for adding categories. A leaf row offers a
 * download icon until its category is downloaded. A branch row shows an arrow and, when its bean
 * is marked expanded and it has children, nests a PCloudSecondCategoryListAdapter. Downloads
 * chosen at the second or third level reach ItemCategoryListener.onCategoryDownLoad. Row clicks
 * and top-level download-icon clicks go to the adapter's item-child click listener.
 */
package com.welnora.vehicle.ui.project.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.RBaseViewHolder;
import com.welnora.vehicle.model.project.cloud.PCloudCategoryBean;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.widiget.NonScrollListView;

import java.util.List;

public class ProjectCateCloudAddAdapter extends BaseQuickAdapter<PCloudCategoryBean, RBaseViewHolder> {

    private ItemCategoryListener mListener;

    public ProjectCateCloudAddAdapter(int layoutResId, List<PCloudCategoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RBaseViewHolder helper, PCloudCategoryBean item) {
        helper.setText(R.id.tv_node_name, item.getItemCategoryName());

        NonScrollListView listView = helper.getView(R.id.slv_category);

        // All three controls are hidden first because the holder may be recycled from a row in a
        // different state.
        helper.setGone(R.id.iv_download, false);
        helper.setGone(R.id.iv_oper, false);
        helper.setGone(R.id.tv_download, false);

        // Flag 0 marks a leaf; any other value is handled as a branch below.
        if (item.getHasSubItemCategory() == 0) {
            if (item.getIsDownload() == 1) {//下载
                helper.setGone(R.id.tv_download, true);
            } else {
                //未下载
                helper.setGone(R.id.iv_download, true);
                // Only a not-yet-downloaded leaf registers its download icon as a child click.
                helper.addOnClickListener(R.id.iv_download);
            }
            listView.setVisibility(View.GONE);
            // Clearing the adapter detaches any nested list a recycled row held before.
            listView.setAdapter(null);
        } else {
            helper.setGone(R.id.iv_oper, true);
            helper.setImageResource(R.id.iv_oper, R.drawable.ic_drop_down2);

            List<PCloudCategoryBean> subCategoryList = item.getSubItemCategory();
            // Both conditions are needed: an expanded row with no children keeps the down arrow
            // and no nested list.
            if (!ListUtils.isEmpty(subCategoryList) && item.isExpend()) {
                helper.setImageResource(R.id.iv_oper, R.drawable.ic_drop_up2);
                // The parent id passed down is this top-level category's id. Second-level download
                // icons report it, while third-level ones report their second-level id.
                PCloudSecondCategoryListAdapter adapter = new PCloudSecondCategoryListAdapter(subCategoryList, mContext, item.getItemCategoryId());
                adapter.setListener(new PCloudSecondCategoryListAdapter.SecondCategoryListener() {
                    @Override
                    public void onCategoryClick(PCloudCategoryBean categoryBean, int parentId) {
                        if (mListener != null) {
                            mListener.onCategoryDownLoad(categoryBean, parentId);
                        }
                    }
                });
                listView.setAdapter(adapter);
                listView.setVisibility(View.VISIBLE);
            } else {
                listView.setVisibility(View.GONE);
                listView.setAdapter(null);
            }
        }

        // The row is registered on every bind, leaf or branch, so the item-child click listener
        // receives clicks on any row.
        helper.addOnClickListener(R.id.rl_category);
    }

    /**
     * Without a listener, downloads from nested levels are dropped.
     */
    public void setListener(ItemCategoryListener listener) {
        this.mListener = listener;
    }

    public interface ItemCategoryListener {

        void onCategoryDownLoad(PCloudCategoryBean categoryBean, int parentId);
    }
}
