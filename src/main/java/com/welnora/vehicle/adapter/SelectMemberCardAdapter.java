/*
 * Binds member cards from an order detail response to rows showing the card category name and
 * available balance. It passes a tapped row's position to one optional listener. Each row is
 * recycled through a ViewHolder in its tag, and the item layout's tag holds the position the click
 * handler forwards.
 */
package com.welnora.vehicle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.order.OrderDetailRsp;

import java.util.List;

public class SelectMemberCardAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<OrderDetailRsp.DataBean.OrderDetailDataBean.MemberCardsBean> mDataList;
    private OnTaskClickListener mOnTaskClickListener;

    public SelectMemberCardAdapter(Context context, List<OrderDetailRsp.DataBean.OrderDetailDataBean.MemberCardsBean> dataList) {
        this.mInflater = LayoutInflater.from(context);
        this.mDataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
        return null == mDataList ? 0 : mDataList.size();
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
        SelectMemberCardAdapter.ViewHolder holder = null;

        // Inflated only when no recycled row is offered; the holder keeps the three views so
        // rebinding skips lookups.
        if (convertView == null) {
            holder = new SelectMemberCardAdapter.ViewHolder();
            convertView = mInflater.inflate(R.layout.item_select_member_card, parent, false);

            holder.nameText = (TextView) convertView.findViewById(R.id.tv_card_name);
            holder.balanceText = (TextView) convertView.findViewById(R.id.tv_card_balance);
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.ll_card_item);

            convertView.setTag(holder);
        } else {
            holder = (SelectMemberCardAdapter.ViewHolder) convertView.getTag();
        }
        OrderDetailRsp.DataBean.OrderDetailDataBean.MemberCardsBean data = mDataList.get(position);
        holder.nameText.setText(data.getCardCategoryName());
        // A balance of 50 is shown as 可用余额:¥50; the label is prefixed to whatever the getter
        // returns.
        holder.balanceText.setText("可用余额:¥" + data.getCardBalanceAmount());
        // Rewritten on each bind, because the recycled row may have held another card's position.
        holder.itemLayout.setTag(Integer.valueOf(position));
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position comes from the tag rather than the captured argument; with no
                // listener registered, the tap is ignored.
                int pos = (int) view.getTag();
                if (mOnTaskClickListener != null) {
                    mOnTaskClickListener.onCardClick(pos);
                }
            }
        });
        return convertView;
    }

    /**
     * Registers the OnTaskClickListener whose onCardClick gets the tapped position. A later call
     * replaces the earlier listener, and null disables callbacks.
     */
    public void setOnTypeClickListener(SelectMemberCardAdapter.OnTaskClickListener onTaskListener) {
        this.mOnTaskClickListener = onTaskListener;
    }

    public interface OnTaskClickListener {
        void onCardClick(int position);

    }

    static class ViewHolder {
        TextView nameText; //会员卡名称
        TextView balanceText;   //余额
        LinearLayout itemLayout;   //条目布局
    }
}
