/*
 * Binds selected goods to rows showing the title, a price formatted by FloatUtils, and the current
 * quantity. The decrease and increase buttons are registered as child clicks. Changing the
 * quantity is left to the host listener, which must update the item and refresh the row.
 */
package com.welnora.vehicle.ui.goods.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.RBaseViewHolder;
import com.welnora.vehicle.model.goods.select.GoodSelectRsp;
import com.welnora.vehicle.utils.project.FloatUtils;

import java.util.List;

public class GoodItemListAdapter extends BaseQuickAdapter<GoodSelectRsp.DataBean.PageDataBean, RBaseViewHolder> {

    public GoodItemListAdapter(int layoutId, List<GoodSelectRsp.DataBean.PageDataBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(RBaseViewHolder helper, GoodSelectRsp.DataBean.PageDataBean item) {
        helper.setText(R.id.tv_name, item.getGoodsTitle());
        // The price passes through FloatUtils.formatFloat before the currency prefix is added.
        helper.setText(R.id.tv_price, "价格：¥" + FloatUtils.formatFloat(item.getGoodsPrice()));

        // The quantity is shown as text by concatenation, for example 3 becomes "3".
        helper.setText(R.id.et_num, "" + item.getQuantity());
        helper.addOnClickListener(R.id.iv_sub);
        helper.addOnClickListener(R.id.iv_add);
    }

}
