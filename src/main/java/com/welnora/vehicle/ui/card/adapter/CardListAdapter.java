/*
 * Binds each CardBean to a card-list row with member name, phone, category and card number. Two
 * server flags decide which action buttons the row shows, and a spacer view fills the row when
 * fewer than two buttons are visible.
 */
package com.welnora.vehicle.ui.card.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.RBaseViewHolder;
import com.welnora.vehicle.model.card.CardBean;
import com.welnora.vehicle.utils.StringUtils;

import java.util.List;

public class CardListAdapter extends BaseQuickAdapter<CardBean, RBaseViewHolder> {

    public CardListAdapter(int layoutResId, List<CardBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final RBaseViewHolder helper, CardBean item) {
        helper.setText(R.id.tv_name, item.getMemberName());
        helper.setText(R.id.tv_phone, item.getMemberCellphone());
        helper.setText(R.id.tv_card_type, item.getCardCategoryName());
        // An empty card code leaves the number field blank, instead of showing the label with no
        // number.
        String strCardNum = !StringUtils.isEmpty(item.getCardCode()) ? "卡号 " + item.getCardCode() : "";
        helper.setText(R.id.tv_card_num, strCardNum);

        // Rows are recycled, so every toggled view is hidden first; without this, a button shown
        // for an earlier card would stay visible.
        helper.setGone(R.id.tv_card_change, false);
        helper.setGone(R.id.tv_project_change, false);
        helper.setGone(R.id.tv_empty, false);

        int nGoneCount = 0;
        if (item.getIsShowChargeAmount() == 1) {
            nGoneCount++;
            helper.setGone(R.id.tv_card_change, true);
        }

        if (item.getIsShowChargeItem() == 1) {
            nGoneCount++;
            helper.setGone(R.id.tv_project_change, true);
        }

        // The spacer is shown while fewer than two buttons are visible. With only the amount flag
        // at 1, the count is 1 and tv_empty appears; with both flags at 1, the count is 2 and it
        // stays hidden.
        if (nGoneCount < 2) {
            helper.setGone(R.id.tv_empty, true);
        }

        // Clicks on the row and on its three buttons all go to the adapter's child-click listener,
        // which tells them apart by view id.
        helper.addOnClickListener(R.id.ll_card);
        helper.addOnClickListener(R.id.tv_card_change);
        helper.addOnClickListener(R.id.tv_project_change);
        helper.addOnClickListener(R.id.tv_card_detail);
    }
}
