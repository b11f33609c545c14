/*
 * Binds a vehicle check record into a row: plate, detection name, score, counts of bad, ordinary
 * and good items, date and mileage. It also makes the ll_check_record container a child-click
 * target for the host screen.
 */
package com.welnora.vehicle.ui.car.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.RBaseViewHolder;
import com.welnora.vehicle.model.carcheck.CheckRecordBean;
import com.welnora.vehicle.utils.StringUtils;

import java.util.List;

public class CheckRecordListAdapter extends BaseQuickAdapter<CheckRecordBean, RBaseViewHolder> {

    public CheckRecordListAdapter(int layoutResId, List<CheckRecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RBaseViewHolder helper, CheckRecordBean bean) {

        helper.setText(R.id.tv_car_no, StringUtils.isEmptyInit(bean.getCarNo()));
        helper.setText(R.id.tv_customer_name, StringUtils.isEmptyInit(bean.getDetectName()));
        // The score and the three counts get unit suffixes, e.g. a bad count of 2 shows as "2项".
        helper.setText(R.id.tv_point, StringUtils.isEmptyInitZero(bean.getDetectScore()) + "分");
        helper.setText(R.id.tv_danger_count, bean.getDetectBadCount() + "项");//不良
        helper.setText(R.id.tv_warning_count, bean.getDetectOrdinaryCount() + "项");//普通
        helper.setText(R.id.tv_good_count, bean.getDetectGoodCount() + "项");//良好
        helper.setText(R.id.tv_date, StringUtils.isEmptyInit(bean.getCreatedAt()));

        String mileage = bean.getMileage();
        // Both branches set text and colour because rows are recycled. A present mileage shows in
        // red, and a missing one shows the "未录入" placeholder in black_33.
        if (!StringUtils.isEmpty(mileage)) {
            helper.setText(R.id.tv_mileage, mileage);
            helper.setTextColor(R.id.tv_mileage, mContext.getResources().getColor(R.color.red));
        } else {
            helper.setText(R.id.tv_mileage, "未录入");
            helper.setTextColor(R.id.tv_mileage, mContext.getResources().getColor(R.color.black_33));
        }

        helper.addOnClickListener(R.id.ll_check_record);
    }
}
