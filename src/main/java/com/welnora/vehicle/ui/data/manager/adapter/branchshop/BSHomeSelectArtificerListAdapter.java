/*
 * Binds each MechanicsBean into one row of a BaseQuickAdapter list: its true name, a checkbox icon
 * and a tap hook on the row container.
 */
package com.welnora.vehicle.ui.data.manager.adapter.branchshop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.RBaseViewHolder;
import com.welnora.vehicle.model.data.common.MechanicsBean;

import java.util.List;

public class BSHomeSelectArtificerListAdapter extends BaseQuickAdapter<MechanicsBean, RBaseViewHolder> {
    public BSHomeSelectArtificerListAdapter(int layoutResId, List<MechanicsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RBaseViewHolder holder, MechanicsBean item) {
        holder.setText(R.id.tv_name, item.getTrueName());
        // The icon is chosen from the bean's check flag on every bind, so changing the flag only
        // shows after the row is rebound.
        holder.setImageResource(R.id.iv_check, item.isCheck() ? R.drawable.ic_check_box_checked : R.drawable.ic_check_box_normal);
        holder.addOnClickListener(R.id.ll_item);
    }
}
