/*
 * Builds reservation list rows through BaseQuickAdapter, showing avatar, plate, status name, owner
 * name with phone, brand with model and the reservation time. The action bar and its buttons are
 * shown according to the reservation status. The three action buttons and the row container are
 * registered as clickable children, so the hosting screen gets their clicks and the row position
 * through the adapter's child click callback.
 */
package com.welnora.vehicle.ui.bespeak.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.RBaseViewHolder;
import com.welnora.vehicle.model.bespeak.BespeakBean;
import com.welnora.vehicle.utils.StringUtils;

import java.util.List;

public class BespeakListAdapter extends BaseQuickAdapter<BespeakBean, RBaseViewHolder> {

    public BespeakListAdapter(int layoutResId, List<BespeakBean> bespeakBeanList) {
        super(layoutResId,bespeakBeanList);
    }

    @Override
    protected void convert(RBaseViewHolder viewHolder, BespeakBean item) {
        viewHolder.setHttpImage(R.id.iv_head_icon,item.getHeadimgurl());
        viewHolder.setText(R.id.tv_car_no, item.getCarNo());
        viewHolder.setText(R.id.tv_status, item.getReservationStatusName());
        viewHolder.setText(R.id.tv_user_name, item.getOwnerName() + " " + item.getCellphone());
        // Brand and model each pass through StringUtils.isEmptyInit before they are joined with a
        // single space.
        viewHolder.setText(R.id.tv_car_model, StringUtils.isEmptyInit(item.getCarBrandName()) + " " + StringUtils.isEmptyInit(item.getCarModel()));
        viewHolder.setText(R.id.tv_date, item.getReservationAt());

        // Everything is hidden first because rows are recycled; without this, a row last bound to
        // status 1 would keep its buttons for an item of another status. setGone with false hides
        // a view and with true shows it.
        viewHolder.setGone(R.id.tv_oper_cancel,false);
        viewHolder.setGone(R.id.tv_oper_confirm,false);
        viewHolder.setGone(R.id.tv_oper_open_bill,false);
        viewHolder.setGone(R.id.ll_oper,false);
        viewHolder.setGone(R.id.view_bottom_line,false);
        // Status 1 shows cancel and confirm, status 2 shows cancel and open bill, and any other
        // status leaves the whole action bar and the bottom line hidden.
        switch (item.getReservationStatus()) {
            case 1:
                //未接单（待接单）
                viewHolder.setGone(R.id.ll_oper,true);
                viewHolder.setGone(R.id.view_bottom_line,true);
                viewHolder.setGone(R.id.tv_oper_cancel,true);
                viewHolder.setGone(R.id.tv_oper_confirm,true);
                break;
            case 2:
                //已接待（待来店）
                viewHolder.setGone(R.id.ll_oper,true);
                viewHolder.setGone(R.id.view_bottom_line,true);
                viewHolder.setGone(R.id.tv_oper_cancel,true);
                viewHolder.setGone(R.id.tv_oper_open_bill,true);
                break;
        }
        // Listeners are added on every bind, hidden buttons included, so that a row recycled into
        // status 1 or 2 already has working buttons.
        viewHolder.addOnClickListener(R.id.tv_oper_cancel);
        viewHolder.addOnClickListener(R.id.tv_oper_confirm);
        viewHolder.addOnClickListener(R.id.tv_oper_open_bill);
        viewHolder.addOnClickListener(R.id.ll_bespeak);
    }
}
