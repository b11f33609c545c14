/*
 * Shows selectable coupons with the name and the amount, and makes the whole row report clicks.
 */
package com.welnora.vehicle.ui.coupons.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.RBaseViewHolder;
import com.welnora.vehicle.model.coupons.CouponSelectListRsp;

import java.util.List;

public class CouponSelectListAdapter extends BaseQuickAdapter<CouponSelectListRsp.DataBean.CouponList, RBaseViewHolder> {
    public CouponSelectListAdapter(int layoutResId, List<CouponSelectListRsp.DataBean.CouponList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RBaseViewHolder helper, CouponSelectListRsp.DataBean.CouponList item) {
        helper.setText(R.id.tv_name, item.getCouponName())
                .setText(R.id.tv_status, "")
                .setText(R.id.tv_amount, "¥" + item.getAmount());

        // Only the row container is registered, so the item-child click listener sees a single id.
        helper.addOnClickListener(R.id.ll_coupons);
    }
}
