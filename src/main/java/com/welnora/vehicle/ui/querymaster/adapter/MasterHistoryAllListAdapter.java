/*
 * Binds each MasterHistoryAllListBean to a row from the given layout, showing the vehicle name and
 * VIN. Taps on the row container are reported as child clicks.
 */
package com.welnora.vehicle.ui.querymaster.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.RBaseViewHolder;
import com.welnora.vehicle.model.querymaster.MasterHistoryAllListBean;

import java.util.List;

/**
 * description :vin 查询查询结果列表
 */

public class MasterHistoryAllListAdapter extends BaseQuickAdapter<MasterHistoryAllListBean, RBaseViewHolder> {

    public MasterHistoryAllListAdapter(int layoutResId, List<MasterHistoryAllListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RBaseViewHolder helper, MasterHistoryAllListBean item) {
        helper.setText(R.id.tv_carmodel, item.getAmVehicleName());
        helper.setText(R.id.tv_vin, item.getVin());
        // Clicks on ll_item reach the OnItemChildClickListener that the caller sets on this
        // adapter.
        helper.addOnClickListener(R.id.ll_item);
    }
}
