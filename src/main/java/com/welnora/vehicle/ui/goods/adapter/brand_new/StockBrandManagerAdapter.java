/*
 * Shows each stock brand's name, appending the goods count in parentheses when isShowCount is 1
 * and the count is above zero. It registers the rl_brand row for both click and long-click
 * callbacks.
 */
package com.welnora.vehicle.ui.goods.adapter.brand_new;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.RBaseViewHolder;
import com.welnora.vehicle.model.goods.brand_new.StockBrandBean;

import java.util.List;

public class StockBrandManagerAdapter extends BaseQuickAdapter<StockBrandBean, RBaseViewHolder> {
    public StockBrandManagerAdapter(int layoutResId, List<StockBrandBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RBaseViewHolder helper, StockBrandBean item) {
        if (item.getIsShowCount() == 1 && item.getGoodsCount() > 0) {
            helper.setText(R.id.tv_node_name, item.getBrandName() + "(" + item.getGoodsCount() + ")");
        } else {
            helper.setText(R.id.tv_node_name, item.getBrandName());
        }
        helper.addOnClickListener(R.id.rl_brand);
        // Both listeners sit on the same view, so the host can tell a tap from a long press on one
        // brand row.
        helper.addOnLongClickListener(R.id.rl_brand);
    }
}
