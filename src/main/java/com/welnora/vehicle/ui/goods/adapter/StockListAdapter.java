/*
 * Fills a stock row from a GoodListBean with its name, plus price and stock labels. Price and sku
 * both pass through StringUtils.isEmptyInitZero before being appended. The row is registered for
 * long-click callbacks.
 */
package com.welnora.vehicle.ui.goods.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.RBaseViewHolder;
import com.welnora.vehicle.model.goods.GoodListBean;
import com.welnora.vehicle.utils.StringUtils;

import java.util.List;

public class StockListAdapter extends BaseQuickAdapter<GoodListBean, RBaseViewHolder> {
    public StockListAdapter(int layoutResId, List<GoodListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RBaseViewHolder helper, GoodListBean item) {
        helper.setText(R.id.tv_name, item.getGoodsName());
        helper.setText(R.id.tv_price, "价格：¥" + StringUtils.isEmptyInitZero(item.getPrice()));
        helper.setText(R.id.tv_name, item.getGoodsName());
        helper.setText(R.id.tv_stock, "库存：" + StringUtils.isEmptyInitZero(item.getSku()));
        // Only a long-click is registered, so a long press is the sole row interaction the host
        // receives from this adapter.
        helper.addOnLongClickListener(R.id.ll_item);
    }
}
