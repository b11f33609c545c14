/*
 * Binds each CarListBean to one row of a BaseQuickAdapter list. Each row shows the plate, brand,
 * update time, brand image, an owner line, a remaining-problems label and a today tag. ll_car_info
 * is registered as a child-click target, so the hosting screen handles taps through the adapter's
 * child-click listener rather than per-row listeners.
 */
package com.welnora.vehicle.ui.fragment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.RBaseViewHolder;
import com.welnora.vehicle.model.home.car.CarListBean;
import com.welnora.vehicle.utils.StringUtils;

import java.util.List;

public class CarListAdapter extends BaseQuickAdapter<CarListBean, RBaseViewHolder> {

    public CarListAdapter(int layoutResId, List<CarListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RBaseViewHolder helper, CarListBean item) {
        helper.setText(R.id.tv_plate_number, StringUtils.isEmptyInit(item.getCarNo()));
        helper.setText(R.id.tv_car_brand, StringUtils.isEmptyInit(item.getCarBrandName()));
        helper.setText(R.id.tv_time, StringUtils.isEmptyInit(item.getUpdatedAt()));
        // Both branches set the label's visibility because rows are recycled; a count of 3 shows
        // "3个遗留的问题", while 0 or less takes the other branch so an earlier car's label never
        // lingers.
        if (item.getRemainingProblemsCount() > 0) {
            helper.setGone(R.id.tv_leave_question, true);
            helper.setText(R.id.tv_leave_question, item.getRemainingProblemsCount() + "个遗留的问题");
        } else {
            helper.setGone(R.id.tv_leave_question, false);
        }
        helper.setHttpImage(R.id.iv_icon, item.getBrandImage(), R.drawable.default_loading_image);
        // Only isToday equal to exactly 1 takes the first branch; every other value takes the
        // second, so the tag state is rewritten on each bind.
        if (item.getIsToday() == 1) {
            helper.setGone(R.id.ll_today_tag, true);
        } else {
            helper.setGone(R.id.ll_today_tag, false);
        }
        // An empty owner name shows a fixed placeholder text and drops the phone; otherwise the
        // name and cellphone are joined by one space.
        helper.setText(R.id.tv_ower_name, StringUtils.isEmpty(item.getOwnerName()) ? "车主未录入"
                : item.getOwnerName() + " " + StringUtils.isEmptyInit(item.getCellphone()));
        helper.addOnClickListener(R.id.ll_car_info);
    }


}
