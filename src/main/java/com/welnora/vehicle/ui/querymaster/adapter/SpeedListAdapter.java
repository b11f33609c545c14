/*
 * Binds each GearBoxBean to a row showing its gearbox model level, with "-" passed as the empty
 * fallback. Taps on the row root are reported as child clicks.
 */
package com.welnora.vehicle.ui.querymaster.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.RBaseViewHolder;
import com.welnora.vehicle.model.querymaster.GearBoxBean;
import com.welnora.vehicle.utils.StringUtils;

import java.util.List;

public class SpeedListAdapter extends BaseQuickAdapter<GearBoxBean, RBaseViewHolder> {


    public SpeedListAdapter(int layoutResId, List<GearBoxBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RBaseViewHolder helper, GearBoxBean item) {
        String str= StringUtils.isEmptyDefault(item.getGearboxModelLevel(),"-");
        helper.setText(R.id.tv_speed_name,str);
        // Clicks on rl_speed_item_root go to the adapter's OnItemChildClickListener.
        helper.addOnClickListener(R.id.rl_speed_item_root);
    }
}
