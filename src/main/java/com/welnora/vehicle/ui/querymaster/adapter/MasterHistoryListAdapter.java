/*
 * Binds each MasterHistoryListBean to a row showing car info and VIN, plus an optional name line
 * taken from getCxdsTitle. When that title is empty, the name block and its divider are hidden.
 * Taps on the row root are reported as child clicks.
 */
package com.welnora.vehicle.ui.querymaster.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.RBaseViewHolder;
import com.welnora.vehicle.model.querymaster.MasterHistoryListBean;
import com.welnora.vehicle.utils.StringUtils;

import java.util.List;

public class MasterHistoryListAdapter extends BaseQuickAdapter<MasterHistoryListBean, RBaseViewHolder> {

    public MasterHistoryListAdapter(int layoutResId, List<MasterHistoryListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RBaseViewHolder helper, MasterHistoryListBean item) {
        helper.setText(R.id.tv_carmodel, item.getCarInfo());
        helper.setText(R.id.tv_vin,item.getVin());
        // For example, an empty title sets isShow to false, so both views below become GONE and
        // the stale tv_name text is never seen.
        boolean isShow =true;
        String title =item.getCxdsTitle();
        if(StringUtils.isEmpty(title)){
            isShow =false;
        }else{
            helper.setText(R.id.tv_name,title);
        }
        // setGone shows the view when isShow is true and sets it to GONE otherwise.
        helper.setGone(R.id.ll_car_model,isShow);
        helper.setGone(R.id.view_line,isShow);
        // Clicks on the row root are delivered through the adapter's OnItemChildClickListener.
        helper.addOnClickListener(R.id.ll_sarch_item_root);
    }
}
