/*
 * Binds coupon rows showing the name, an enabled or disabled label and the remaining count with
 * the amount. It can hide the operation area, and it registers child clicks for the row and two
 * buttons.
 */
package com.welnora.vehicle.ui.coupons.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.RBaseViewHolder;
import com.welnora.vehicle.model.coupons.CouponListBean;

import java.util.List;

public class CouponListAdapter extends BaseQuickAdapter<CouponListBean, RBaseViewHolder> {
    /**
     * Defaults to 0; only the value 1 changes what convert does.
     */
    private int mOpType;

    public CouponListAdapter(int layoutResId, List<CouponListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RBaseViewHolder helper, CouponListBean item) {
        // Only an isEnabled value of exactly 1 reads as enabled; every other value shows the
        // disabled label.
        helper.setText(R.id.tv_type, item.getCouponName())
                .setText(R.id.tv_status, item.getIsEnabled() == 1 ? "启用" : "禁用")
                .setText(R.id.tv_number, "剩余数量：" + item.getRemainNum() + "   金额：¥" + item.getAmount());
        if (mOpType == 1) {
            // setGone with false hides each view, so mode 1 removes the give, update and delete
            // buttons, their container and the bottom line.
            helper.setGone(R.id.tv_oper_give, false).setGone(R.id.tv_oper_update, false).setGone(R.id.tv_oper_delete, false).setGone(R.id.ll_oper, false).setGone(R.id.view_bottom_line, false);
        }
        // Registered ids are reported to the adapter's item-child click listener, which has to
        // branch on the view id.
        helper.addOnClickListener(R.id.ll_coupons);
        helper.addOnClickListener(R.id.tv_oper_update);
        helper.addOnClickListener(R.id.tv_oper_give);
    }

    /**
     * Only rows bound after this call use the new mode, so the caller must trigger a rebind for
     * rows already on screen.
     */
    public void setOpType(int opType) {
        mOpType = opType;
    }
}
