/*
 * Binds each consumption record into one list row: order number, car brand image, brand and model,
 * paid amount and creation time. It also makes the ll_item container a child-click target, so taps
 * reach the hosting screen through its item-child click listener.
 */
package com.welnora.vehicle.ui.car.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.RBaseViewHolder;
import com.welnora.vehicle.model.car.CarConsumeRsp;

import java.util.List;

public class CarConsumeAdapter extends BaseQuickAdapter<CarConsumeRsp.DataBean.PageDataBean, RBaseViewHolder> {

    public CarConsumeAdapter(int layoutResId, List<CarConsumeRsp.DataBean.PageDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RBaseViewHolder helper, CarConsumeRsp.DataBean.PageDataBean bean) {

        helper.setText(R.id.tv_order_no, "工单号:" + bean.getOrderNo());

        CarConsumeRsp.DataBean.PageDataBean.StoreCarInfoBean storeCarInfo = bean.getStoreCarInfo();
        helper.setHttpImage(R.id.iv_car_img, storeCarInfo.getCarBrandImage());
        // Brand name and model are joined with one space, e.g. brand "A" and model "X3" show as "A
        // X3".
        helper.setText(R.id.tv_car_no, storeCarInfo.getCarBrandName()+" "+storeCarInfo.getCarModel());
        helper.setText(R.id.tv_amount, "金额：¥" + bean.getPayAmount());
        helper.setText(R.id.tv_date, bean.getCreatedAt());

        helper.addOnClickListener(R.id.ll_item);
    }
}
