/*
 * Feeds a ListView with the projects of a card record, one row per CardProjectBean showing name,
 * quantity and price. getView inflates item_card_detail_project only when no recycled row is
 * given, and caches its TextViews in a ViewHolder kept as the row's tag. On later calls it only
 * rebinds the text. The operation type from the constructor decides the price for all rows: 1
 * shows a zero amount, and any other value shows each project's total amount.
 */
package com.welnora.vehicle.ui.card.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.mvp.contract.card.common.CardProjectBean;

import java.util.List;

/**
 * 充值卡管理 - 购卡记录 - 项目列表Adapter
 */

public class CardDetailProjectAdapter extends BaseAdapter {

    private List<CardProjectBean> mDataList;
    private LayoutInflater mInflater;
    /**
     * Fixed at construction; 1 marks a gift record, which zeroes every price shown.
     */
    private int mOpType;//1 - 赠送

    /**
     * Holds the callback passed to setCardNProjectListener; it stays null until that setter runs.
     */
    private CardNProjectListener mCardNProjectListener;

    public CardDetailProjectAdapter(Context context, List<CardProjectBean> projectList, int opType) {
        mInflater = LayoutInflater.from(context);
        mDataList = projectList;
        mOpType = opType;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, giving zero rows.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means a fresh row must be inflated; otherwise the holder stored in
        // its tag is taken back.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_card_detail_project, parent, false);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.quantity = (TextView) convertView.findViewById(R.id.tv_quantity);
            holder.price = (TextView) convertView.findViewById(R.id.tv_price);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CardProjectBean projectBean = mDataList.get(position);
        holder.name.setText(projectBean.getItemName());

        // A quantity of 0 shows as X0, and 2 shows as X2.
        String strQuantity = projectBean.getItemQuantity() == 0 ? "X0" :
                "X" + projectBean.getItemQuantity();
        holder.quantity.setText(strQuantity);

        if (mOpType == 1) {//赠送
            holder.price.setText("\u00a50.00");
        } else {//消费
            // The project's total amount, not a unit price, is shown unformatted after the
            // currency sign.
            String strPrice = "\u00a5" + projectBean.getTotalAmount();
            holder.price.setText(strPrice);
        }

        return convertView;
    }


    public void setCardNProjectListener(CardNProjectListener listener) {
        mCardNProjectListener = listener;
    }

    /**
     * Callback contract for editing a project row, given its list position and the adapter's
     * operation type.
     */
    public interface CardNProjectListener {
        /**
         * 记录操作 - 项目编辑
         *
         * @param position 项目位置
         * @param opType   操作类型
         */
        void onProjectEdit(int position, int opType);
    }

    static class ViewHolder {
        TextView name;
        TextView quantity;
        TextView price;
    }
}
