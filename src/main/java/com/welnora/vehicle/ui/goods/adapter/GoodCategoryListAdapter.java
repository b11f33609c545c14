/*
 * Binds good category beans to rows that show only the category title. A tap on the row container
 * is reported as a child click for the host to handle.
 */
package com.welnora.vehicle.ui.goods.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.RBaseViewHolder;
import com.welnora.vehicle.model.goods.goodcategory.GoodCategoryBean;

import java.util.List;

public class GoodCategoryListAdapter extends BaseQuickAdapter<GoodCategoryBean, RBaseViewHolder> {

    public GoodCategoryListAdapter(int layoutId, List<GoodCategoryBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(RBaseViewHolder helper, GoodCategoryBean item) {
        helper.setText(R.id.tv_node_name, item.getTitle());
        // The click is only registered here; the host's item child click listener receives it.
        helper.addOnClickListener(R.id.rl_category);
    }

}
