/*
 * Lists second-level goods categories by title only, with no goods count even when isShowCount is
 * set. It registers rl_category for click callbacks but not long-click, so the host receives only
 * taps on these rows.
 */
package com.welnora.vehicle.ui.goods.adapter.category_new;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.RBaseViewHolder;
import com.welnora.vehicle.model.goods.goodcategory.GoodCategoryBean;

import java.util.List;

public class GoodSecondCategoryAdapter extends BaseQuickAdapter<GoodCategoryBean, RBaseViewHolder> {
    public GoodSecondCategoryAdapter(int layoutResId, List<GoodCategoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RBaseViewHolder helper, GoodCategoryBean item) {
        helper.setText(R.id.tv_node_name, item.getTitle());
        helper.addOnClickListener(R.id.rl_category);
    }
}
