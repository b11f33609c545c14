/*
 * Binds each ServiceStatisticsDataBean to a row of the layout supplied by the caller, showing its
 * service type name in tv_name.
 */
package com.welnora.vehicle.ui.data.manager.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.RBaseViewHolder;
import com.welnora.vehicle.model.data.manager.ManagerProjectRsp;

import java.util.List;

public class ManagerProjectSelectListAdapter extends BaseQuickAdapter<ManagerProjectRsp.DataBean.StatisticsBean.ServiceStatisticsDataBean, RBaseViewHolder> {

    public ManagerProjectSelectListAdapter(int itemLayoutId, List<ManagerProjectRsp.DataBean.StatisticsBean.ServiceStatisticsDataBean> datas) {
        super(itemLayoutId, datas);

    }

    @Override
    protected void convert(RBaseViewHolder helper, ManagerProjectRsp.DataBean.StatisticsBean.ServiceStatisticsDataBean item) {
        helper.setText(R.id.tv_name, item.getServiceTypeName());
        // Registering ll_item routes taps on that child to the adapter's item-child click
        // listener, which the owner must set in order to react to a selection.
        helper.addOnClickListener(R.id.ll_item);
    }
}
