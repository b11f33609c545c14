/*
 * Shows each reservation type's name in a row and registers the row container as a clickable
 * child, so the hosting screen receives the tap and the position through the adapter's child click
 * callback.
 */
package com.welnora.vehicle.ui.bespeak.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.RBaseViewHolder;
import com.welnora.vehicle.model.bespeak.BespeakTypeBean;

import java.util.List;

public class BespeakTypeListAdapter extends BaseQuickAdapter<BespeakTypeBean, RBaseViewHolder> {


    public BespeakTypeListAdapter(int layoutResId, List<BespeakTypeBean> bespeakTypeBeanList) {
        super(layoutResId,bespeakTypeBeanList);
    }

    @Override
    protected void convert(RBaseViewHolder viewHolder, BespeakTypeBean item) {
        viewHolder.setText(R.id.tv_name, item.getName());
        viewHolder.addOnClickListener(R.id.ll_type_item);
    }
}
