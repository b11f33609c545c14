/*
 * Feeds a ListView with the goods of a card record, one row per CardGoodBean showing name,
 * quantity and price. getView inflates item_card_detail_goods only when no recycled row is
 * offered. It keeps the three TextViews in a ViewHolder stored as the row's tag, so later calls
 * only rebind text. The operation type given at construction sets the price column for every row:
 * type 1 shows a fixed zero amount, and any other type shows each good's unit price.
 */
package com.welnora.vehicle.ui.card.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.mvp.contract.card.common.CardGoodBean;

import java.util.List;

/**
 * 充值卡管理 - 购卡记录 - 商品列表Adapter
 */

public class CardDetailGoodsAdapter extends BaseAdapter {

    private List<CardGoodBean> mDataList;
    private LayoutInflater mInflater;
    /**
     * Fixed by the constructor; 1 marks a gift record.
     */
    private int mOpType;//1 - 赠送

    public CardDetailGoodsAdapter(Context context, List<CardGoodBean> goodList, int opType) {
        mInflater = LayoutInflater.from(context);
        mDataList = goodList;
        mOpType = opType;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing on size().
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
        // convertView is null only when there is no row to recycle; otherwise the holder saved in
        // its tag is reused, and no findViewById lookups are repeated.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_card_detail_goods, parent, false);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.quantity = (TextView) convertView.findViewById(R.id.tv_quantity);
            holder.price = (TextView) convertView.findViewById(R.id.tv_price);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CardGoodBean goodBean = mDataList.get(position);
        holder.name.setText(goodBean.getGoodsName());

        // A quantity of 3 is shown as X3.
        String strQuantity = "X" + goodBean.getGoodsQuantity();
        holder.quantity.setText(strQuantity);

        if (mOpType == 1) {//赠送
            holder.price.setText("\u00a50.00");
        } else {//消费
            // The unit price is appended after the currency sign exactly as the getter returns it,
            // with no number formatting.
            String strPrice = "\u00a5" + goodBean.getPayUnitPrice();
            holder.price.setText(strPrice);
        }

        return convertView;
    }

    static class ViewHolder {
        TextView name;
        TextView quantity;
        TextView price;
    }
}
