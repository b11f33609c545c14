/*
 * Binds each card category to a row showing its category name, through BaseQuickAdapter's convert
 * callback, which runs once per row over the list given to the constructor.
 */
package com.welnora.vehicle.ui.card.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.RBaseViewHolder;
import com.welnora.vehicle.model.card.CardCategoryBean;

import java.util.List;

public class CardCategoryListAdapter extends BaseQuickAdapter<CardCategoryBean, RBaseViewHolder> {

    public CardCategoryListAdapter(int layoutResId, List<CardCategoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final RBaseViewHolder helper, final CardCategoryBean item) {
        helper.setText(R.id.tv_cate_name, item.getCardCategoryName());

        // Taps on the row container go to the adapter's child-click listener, so the host learns
        // which category was chosen.
        helper.addOnClickListener(R.id.ll_cate_item);
    }
}
