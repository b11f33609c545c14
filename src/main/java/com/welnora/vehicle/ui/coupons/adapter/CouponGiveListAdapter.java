/*
 * Fills each row of a coupon list from a page item: the coupon name, a labelled get type, a
 * labelled used state, the amount with a yuan sign, and the person's name and phone separated by
 * two spaces.
 */
package com.welnora.vehicle.ui.coupons.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.RBaseViewHolder;
import com.welnora.vehicle.model.coupons.CouponsGiveListRsp;

import java.util.List;

public class CouponGiveListAdapter extends BaseQuickAdapter<CouponsGiveListRsp.DataBean.PageDataBean, RBaseViewHolder> {
    public CouponGiveListAdapter(int layoutResId, List<CouponsGiveListRsp.DataBean.PageDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RBaseViewHolder helper, CouponsGiveListRsp.DataBean.PageDataBean item) {
        // Each value is joined into a string, so an object value that is null shows as the text
        // null rather than leaving the field blank.
        helper.setText(R.id.tv_type, item.getCouponName())
                .setText(R.id.tv_status, "获取方式：" + item.getGetType())
                .setText(R.id.tv_use_name, "是否使用：" + item.getUsedName())
                .setText(R.id.tv_amount, "¥" + item.getCouponAmount())
                .setText(R.id.tv_give, item.getTruename() + "  " + item.getCellphone());
    }
}
