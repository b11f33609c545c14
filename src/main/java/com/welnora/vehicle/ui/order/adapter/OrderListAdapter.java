/*
 * Binds each order summary into a BaseQuickAdapter row: order number, car plate and model, amount,
 * status, creation time and service type. It also shows up to two action buttons, chosen from the
 * order's OptShow flags. Clicks on the whole row and on both buttons are registered as child
 * clicks, so the owning screen handles them through the adapter's child-click callback.
 */
package com.welnora.vehicle.ui.order.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.RBaseViewHolder;
import com.welnora.vehicle.model.order.OrderListBean;
import com.welnora.vehicle.utils.StringUtils;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderListBean, RBaseViewHolder> {

    public OrderListAdapter(int layoutResId, @Nullable List<OrderListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RBaseViewHolder viewHolder, OrderListBean item) {
        viewHolder.setText(R.id.tv_order_num, "工单号:" + item.getOrderNo());
        OrderListBean.StoreCarInfoBean carInfoBean = item.getStoreCarInfo();
        // Missing car info clears both fields, so a recycled row does not keep another order's
        // car.
        if (carInfoBean != null) {
            viewHolder.setText(R.id.tv_car_no, carInfoBean.getCarNo());
            viewHolder.setText(R.id.tv_car_model, carInfoBean.getCarModel());
        } else {
            viewHolder.setText(R.id.tv_car_no, "");
            viewHolder.setText(R.id.tv_car_model, "");
        }
        viewHolder.setText(R.id.tv_amount, "¥" + item.getRealAmount());
        viewHolder.setText(R.id.tv_status, item.getOrderStatusName());
        viewHolder.setText(R.id.tv_date, "接车时间:" + item.getCreatedAt());
        viewHolder.setText(R.id.tv_car_type, StringUtils.isEmptyInit(item.getCurrentServiceTypeName()));

        // All action views start hidden on every bind (setGone with false hides, true shows)
        // because rows are recycled; the flags below only turn views on.
        viewHolder.setGone(R.id.ll_opt, false);
        viewHolder.setGone(R.id.tv_opt, false);
        viewHolder.setGone(R.id.tv_cancel, false);
        int optCount = 0;
        int orderStatus = item.getOrderStatus();
        OrderListBean.OptShowBean optShow = item.getOptShow();
        if (optShow != null) {
            if (optShow.getIsShowCancel() == 1) {
                viewHolder.setGone(R.id.tv_cancel, true);
                String cancelName = StringUtils.isEmptyDefault(optShow.getCancelName(), "取消");
                viewHolder.setText(R.id.tv_cancel, cancelName);
                optCount++;
            }
            // Any one of these four flags shows the single tv_opt button, labelled with optname or
            // 查看 by default; it adds one to optCount however many of the flags are set.
            if (optShow.getIsShowRepaired() == 1 || optShow.getIsShowSettle() == 1
                    || optShow.getIsShowPaid() == 1 || optShow.getIsShowRefund() == 1) {
                optCount++;
                viewHolder.setGone(R.id.tv_opt, true);
                String optName = StringUtils.isEmptyDefault(optShow.getOptname(), "查看");
                viewHolder.setText(R.id.tv_opt, optName);
            }

            // Example: cancel and paid flags set give optCount 2 and a bar with both buttons; no
            // flags with status 5 give a bar with only tv_opt labelled 查看. A null OptShow leaves
            // all three hidden.
            if (optCount > 0) {
                viewHolder.setGone(R.id.ll_opt, true);
            } else {
                if (orderStatus == 5) {
                    viewHolder.setGone(R.id.ll_opt, true);
                    viewHolder.setGone(R.id.tv_opt, true);
                    viewHolder.setText(R.id.tv_opt, "查看");
                }
            }
        }

        // Registers these ids for the adapter's child-click callback; hidden buttons stay
        // registered but cannot be tapped.
        viewHolder.addOnClickListener(R.id.ll_order_item);
        viewHolder.addOnClickListener(R.id.tv_cancel);
        viewHolder.addOnClickListener(R.id.tv_opt);
    }
}
