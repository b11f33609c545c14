/*
 * Lists goods categories by title, appending the goods count in parentheses only when isShowCount
 * is 1 and the count is positive, for example "Tyres(5)". It registers rl_category for both click
 * and long-click callbacks.
 */
package com.welnora.vehicle.ui.goods.adapter.category_new;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.RBaseViewHolder;
import com.welnora.vehicle.model.goods.goodcategory.GoodCategoryBean;

import java.util.List;

public class GoodCategoryManagerAdapter extends BaseQuickAdapter<GoodCategoryBean, RBaseViewHolder> {
    public GoodCategoryManagerAdapter(int layoutResId, List<GoodCategoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RBaseViewHolder helper, GoodCategoryBean item) {
        if (item.getIsShowCount() == 1 && item.getGoodsCount() > 0) {
            helper.setText(R.id.tv_node_name, item.getTitle() + "(" + item.getGoodsCount() + ")");
        } else {
            helper.setText(R.id.tv_node_name, item.getTitle());
        }

        // Both listeners on one view let the host tell a tap from a long press.
        helper.addOnClickListener(R.id.rl_category);
        helper.addOnLongClickListener(R.id.rl_category);
    }
}
