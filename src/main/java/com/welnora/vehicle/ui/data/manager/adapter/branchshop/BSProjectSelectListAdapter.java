/*
 * Shows each service-type statistics entry as a row holding only its service type name. The row
 * container is registered for child clicks, so the host receives taps through BaseQuickAdapter's
 * item-child-click listener.
 */
package com.welnora.vehicle.ui.data.manager.adapter.branchshop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.RBaseViewHolder;
import com.welnora.vehicle.model.data.manager.branchshop.BranchShopProjectRsp;

import java.util.List;

public class BSProjectSelectListAdapter extends BaseQuickAdapter<BranchShopProjectRsp.DataBean.StatisticsBean.ServiceStatisticsDataBean, RBaseViewHolder> {
    public BSProjectSelectListAdapter(int layoutResId, List<BranchShopProjectRsp.DataBean.StatisticsBean.ServiceStatisticsDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RBaseViewHolder holder, BranchShopProjectRsp.DataBean.StatisticsBean.ServiceStatisticsDataBean item) {
        holder.setText(R.id.tv_name, item.getServiceTypeName());
        // Without this registration a tap on ll_item does not reach the host's child-click
        // listener.
        holder.addOnClickListener(R.id.ll_item);
    }
}
