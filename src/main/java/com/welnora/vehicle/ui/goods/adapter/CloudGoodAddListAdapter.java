/*
 * Binds cloud goods to list rows for adding goods, showing name, brand, stock and optional sale
 * and purchase prices. Each row shows either a downloaded label or a download button, plus a
 * radio-style selector. Taps on the download button and the selector go out as child clicks
 * through the adapter's item child click listener rather than being handled here.
 */
package com.welnora.vehicle.ui.goods.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.RBaseViewHolder;
import com.welnora.vehicle.model.goods.CloudGoodAddBean;
import com.welnora.vehicle.utils.StringUtils;

import java.util.List;

public class CloudGoodAddListAdapter extends BaseQuickAdapter<CloudGoodAddBean, RBaseViewHolder> {

    public CloudGoodAddListAdapter(int layoutId, List<CloudGoodAddBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(RBaseViewHolder helper, CloudGoodAddBean item) {
        helper.setText(R.id.tv_name, item.getGoodsTitle());
        helper.setText(R.id.tv_brand, item.getBrandName());
        helper.setText(R.id.tv_stock, "库存：" + item.getSku());
        // In this helper setGone(id, true) shows the view and false hides it; the stock line is
        // therefore always shown.
        helper.setGone(R.id.tv_stock, true);
        // Both price lines are hidden first and shown again only when their value is non-empty, so
        // a recycled row never keeps a stale price.
        helper.setGone(R.id.tv_market_price, false);
        helper.setGone(R.id.tv_purchase_price, false);
        if (!StringUtils.isEmpty(item.getMarketPrice())) {
            helper.setGone(R.id.tv_market_price, true);
            helper.setText(R.id.tv_market_price, "销售价：" + item.getMarketPrice());
        }
        if (!StringUtils.isEmpty(item.getPurchasePrice())) {
            helper.setGone(R.id.tv_purchase_price, true);
            helper.setText(R.id.tv_purchase_price, "采购价：" + item.getPurchasePrice());
        }
        // isDownLoad == 1 marks a good already downloaded: the label shows and the download button
        // goes away. setVisible keeps the selector's space while hiding it. Any other value shows
        // the button and the selector.
        if (item.getIsDownLoad() == 1) {
            helper.setText(R.id.tv_download, "已下载");
            helper.setGone(R.id.iv_no_download, false);
            helper.setGone(R.id.tv_download, true);
            helper.setVisible(R.id.iv_selected, false);
        } else {
            helper.setGone(R.id.iv_no_download, true);
            helper.setGone(R.id.tv_download, false);
            helper.setVisible(R.id.iv_selected, true);
        }
        helper.setImageResource(R.id.iv_selected, item.isChecked() ? R.drawable.ic_radio_checked : R.drawable
                .ic_radio_no_check);
        // Registers these views for child clicks, so the host decides what download and selection
        // do.
        helper.addOnClickListener(R.id.iv_no_download);
        helper.addOnClickListener(R.id.iv_selected);
    }
}
