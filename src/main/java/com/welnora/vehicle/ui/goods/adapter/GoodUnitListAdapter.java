/*
 * Binds each GoodUnitBean to a row by showing its title in tv_unit_name. It registers the
 * ll_unit_item container for BaseQuickAdapter child-click callbacks, so the host can react to a
 * tapped unit.
 */
package com.welnora.vehicle.ui.goods.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.RBaseViewHolder;
import com.welnora.vehicle.model.goods.unit.GoodUnitBean;

import java.util.List;

public class GoodUnitListAdapter extends BaseQuickAdapter<GoodUnitBean, RBaseViewHolder> {
    public GoodUnitListAdapter(int layoutResId, List<GoodUnitBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RBaseViewHolder helper, GoodUnitBean item) {
        helper.setText(R.id.tv_unit_name, item.getTitle());
        helper.addOnClickListener(R.id.ll_unit_item);
    }
}
