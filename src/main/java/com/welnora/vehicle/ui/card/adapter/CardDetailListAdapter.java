/*
 * Binds each page item of the card detail response to a row with order title, amount behind a
 * currency sign, and update time, through BaseQuickAdapter's per-row convert callback.
 */
package com.welnora.vehicle.ui.card.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.RBaseViewHolder;
import com.welnora.vehicle.model.card.detail.CardDetailListRsp;

import java.util.List;

public class CardDetailListAdapter extends BaseQuickAdapter<CardDetailListRsp.DataBean.PageDataBean, RBaseViewHolder> {

    public CardDetailListAdapter(int layoutResId, List<CardDetailListRsp.DataBean.PageDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final RBaseViewHolder helper, final CardDetailListRsp.DataBean.PageDataBean item) {
        helper.setText(R.id.tv_charge_name, item.getOrderTitle());
        helper.setText(R.id.tv_charge_amount, "\u00a5" + item.getOrderAmount());
        helper.setText(R.id.tv_charge_date, item.getUpdatedAt());

        // Taps on the row container reach the adapter's child-click listener, so the host can
        // react to the chosen record.
        helper.addOnClickListener(R.id.ll_detail);
    }
}
