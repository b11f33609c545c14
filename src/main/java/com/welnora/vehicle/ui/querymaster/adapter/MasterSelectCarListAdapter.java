/*
 * Binds each MasterCarListBean to a row showing getCar in tv_name, and reports taps on the row as
 * child clicks.
 */
package com.welnora.vehicle.ui.querymaster.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.RBaseViewHolder;
import com.welnora.vehicle.model.querymaster.MasterCarListBean;

import java.util.List;

public class MasterSelectCarListAdapter extends BaseQuickAdapter<MasterCarListBean, RBaseViewHolder> {


    public MasterSelectCarListAdapter(int layoutResId, List<MasterCarListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RBaseViewHolder helper, MasterCarListBean item) {
        helper.setText(R.id.tv_name, item.getCar());
        // Taps on rl_item reach the caller's OnItemChildClickListener.
        helper.addOnClickListener(R.id.rl_item);
    }
}
