/*
 * Binds each CarSetListBean to a row of a BaseQuickAdapter list by writing its car set text into
 * tv_car_set; the caller supplies the row layout.
 */
package com.welnora.vehicle.ui.addcar.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.RBaseViewHolder;
import com.welnora.vehicle.model.carmodel.CarSetListBean;
import com.welnora.vehicle.utils.StringUtils;

import java.util.List;

/**
 * 车型adapter
 */
public class CarSetListAdapter extends BaseQuickAdapter<CarSetListBean, RBaseViewHolder> {

    public CarSetListAdapter(int layoutResId, List<CarSetListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RBaseViewHolder helper, CarSetListBean item) {
        // The raw value goes through StringUtils.isEmptyInit before it reaches the TextView.
        helper.setText(R.id.tv_car_set, StringUtils.isEmptyInit(item.getCarSet()));
    }
}
