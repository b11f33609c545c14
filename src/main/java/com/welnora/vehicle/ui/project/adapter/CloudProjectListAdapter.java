/*
 * Binds each cloud project to a row showing its name, category and labor fee. The row is then
 * switched between a downloaded state and a not-yet-downloaded state with a radio-style selector.
 * Clicks on the download icon and the selector go to the adapter's item-child click listener.
 */
package com.welnora.vehicle.ui.project.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.RBaseViewHolder;
import com.welnora.vehicle.model.project.CloudProjectBean;

import java.util.List;

public class CloudProjectListAdapter extends BaseQuickAdapter<CloudProjectBean, RBaseViewHolder> {

    public CloudProjectListAdapter(int layoutResId, List<CloudProjectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RBaseViewHolder helper, CloudProjectBean item) {
        helper.setText(R.id.tv_name, item.getItemName());
        helper.setText(R.id.tv_type, item.getItemCategoryName());
        helper.setText(R.id.tv_info, "工时费：¥" + item.getWorkAmount());

        // A flag of 1 shows the download text and makes the selector invisible, so it keeps its
        // space. Any other value shows the download icon and the selector.
        if (item.getIsDownload() == 1) {//下载
            helper.setText(R.id.tv_download, item.getDownload());
            helper.setGone(R.id.iv_no_download, false);
            helper.setGone(R.id.tv_download, true);
            helper.setVisible(R.id.iv_selected, false);
        } else {//未下载
            helper.setGone(R.id.iv_no_download, true);
            helper.setGone(R.id.tv_download, false);
            helper.setVisible(R.id.iv_selected, true);
        }

        // The selector image follows the bean's checked flag on every bind, so a recycled row
        // never keeps the previous item's mark.
        int drawable = item.isChecked() ? R.drawable.ic_radio_checked : R.drawable.ic_radio_no_check;
        helper.setImageResource(R.id.iv_selected, drawable);

        helper.addOnClickListener(R.id.iv_no_download);
        helper.addOnClickListener(R.id.iv_selected);
    }
}
