/*
 * Lists a user's cards in a ListView, one row per entry, showing card number, category name and
 * balance after fixed label prefixes. Views are looked up once when item_user_card_list is
 * inflated and cached in a ViewHolder kept on the row's tag.
 */
package com.welnora.vehicle.ui.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.user.UserDetailRsp;

import java.util.List;

public class UserCardListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Must be non-null; getCount, getItem and getView all read it directly.
     */
    private List<UserDetailRsp.DataBean.OwnerCardsBean> list;

    public UserCardListAdapter(Context context, List<UserDetailRsp.DataBean.OwnerCardsBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id changes whenever the entries shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh row inflates and looks up views; recycled rows fetch the holder from the
        // tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_user_card_list, null);
            holder.tv_card_type = (TextView) convertView.findViewById(R.id.tv_card_type);
            holder.tv_card_no = (TextView) convertView.findViewById(R.id.tv_card_no);
            holder.tv_card_amount = (TextView) convertView.findViewById(R.id.tv_card_amount);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        UserDetailRsp.DataBean.OwnerCardsBean ownerCardsBean = list.get(position);
        // A null entry skips all three setText calls, so the row keeps whatever text it already
        // holds, from inflation or from the item it last showed.
        if (ownerCardsBean != null) {
            holder.tv_card_no.setText("卡号:" + ownerCardsBean.getCardCode());
            holder.tv_card_type.setText("名称:" + ownerCardsBean.getCardCategoryName());
            // The balance is string-concatenated after the currency sign, so a balance of 120.5
            // shows as "余额:¥120.5".
            holder.tv_card_amount.setText("余额:" + "¥" + ownerCardsBean.getBalanceAmount());
        }
        return convertView;
    }

    static class ViewHolder {
        private TextView tv_card_type;
        private TextView tv_card_no;
        private TextView tv_card_amount;
    }

}
