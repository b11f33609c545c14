/*
 * Shows each previous search keyword as one text row and registers that same text view as a
 * child-click target. The host screen then learns which keyword was tapped through its item-child
 * click listener.
 */
package com.welnora.vehicle.ui.car.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.RBaseViewHolder;
import com.welnora.vehicle.utils.StringUtils;

import java.util.List;

public class CarHistorySearchListAdapter extends BaseQuickAdapter<String, RBaseViewHolder> {

    public CarHistorySearchListAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RBaseViewHolder helper, String s) {


        helper.setText(R.id.tv_search_key, StringUtils.isEmptyInit(s));

        helper.addOnClickListener(R.id.tv_search_key);
    }
}
