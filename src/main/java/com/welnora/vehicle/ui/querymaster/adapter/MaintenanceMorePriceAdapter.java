/*
 * Renders each price entry of a maintenance item as a row with its getOe value and a composed
 * price line.
 */
package com.welnora.vehicle.ui.querymaster.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.RBaseViewHolder;
import com.welnora.vehicle.model.querymaster.MaintenancePriceBean;

import java.util.List;

public class MaintenanceMorePriceAdapter extends BaseQuickAdapter<MaintenancePriceBean.ItemsBean.PriceDataBean, RBaseViewHolder>
{
    public MaintenanceMorePriceAdapter(int layoutResId, List<MaintenancePriceBean.ItemsBean.PriceDataBean> data)
    {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RBaseViewHolder helper, MaintenancePriceBean.ItemsBean.PriceDataBean item)
    {
        helper.setText(R.id.tv_oe, item.getOe());
        // The parts are joined with no spaces; for example, price 35, quantity 4 and unit L give
        // ¥35x4L.
        helper.setText(R.id.tv_price, new StringBuffer()
                .append("¥")
                .append(item.getItemPrice())
                .append("x")
                .append(item.getItemQuantity())
                .append(item.getItemUnit())
                .toString());
    }
}
