/*
 * Shows each cloud brand's name with one of two download markers chosen by isDownload. The
 * not-downloaded icon is exposed as the clickable child, so the host learns which brand's icon was
 * tapped.
 */
package com.welnora.vehicle.ui.goods.adapter.brand_new;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.RBaseViewHolder;
import com.welnora.vehicle.model.goods.brand_new.CloudBrandBean;

import java.util.List;

public class CloudBrandManagerAdapter extends BaseQuickAdapter<CloudBrandBean, RBaseViewHolder> {

    public CloudBrandManagerAdapter(int layoutResId, List<CloudBrandBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RBaseViewHolder helper, CloudBrandBean item) {
        helper.setText(R.id.tv_node_name, item.getBrandName());
        // Both markers are hidden first because holders are recycled; then one is shown:
        // isDownload 1 shows tv_download, any other value shows iv_no_download.
        helper.setGone(R.id.tv_download, false);
        helper.setGone(R.id.iv_no_download, false);
        if (item.getIsDownload() == 1) {
            helper.setGone(R.id.tv_download, true);
        } else {
            helper.setGone(R.id.iv_no_download, true);
        }

        helper.addOnClickListener(R.id.iv_no_download);
    }
}
