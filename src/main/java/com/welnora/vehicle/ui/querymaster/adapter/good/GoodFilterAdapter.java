/*
 * Shows each filter's name and registers the text view for child clicks, so the adapter's item
 * child click listener reports which filter was tapped by its position.
 */
package com.welnora.vehicle.ui.querymaster.adapter.good;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.RBaseViewHolder;
import com.welnora.vehicle.model.goods.GoodListFilterBean;

import java.util.List;

public class GoodFilterAdapter extends BaseQuickAdapter<GoodListFilterBean, RBaseViewHolder> {

    public GoodFilterAdapter(int layoutResId, List<GoodListFilterBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RBaseViewHolder helper, GoodListFilterBean item) {
        helper.setText(R.id.tv_filter_text, item.getFilterName());
        helper.addOnClickListener(R.id.tv_filter_text);
    }
}
