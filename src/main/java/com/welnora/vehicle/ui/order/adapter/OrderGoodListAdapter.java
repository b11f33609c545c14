/*
 * Shows the goods of one order project as rows with name, unit price, quantity and, for card
 * goods, an extra line whose text depends on which order screen is showing. The parent project's
 * position and the screen type are fixed when the adapter is built, so the parent adapter creates
 * one instance per project row. A long press on a goods row reports the parent position and the
 * goods position through GoodEditListener.
 */
package com.welnora.vehicle.ui.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.order.OrderDetailRsp;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.project.FloatUtils;

import java.util.List;

public class OrderGoodListAdapter extends BaseAdapter {
    private List<OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean.OrderGoodsBean> list;
    private Context context;
    private int mOpType = 0;
    /**
     * Position of the owning project row in the parent list, passed back unchanged with every
     * goods edit event.
     */
    private int mParentPosition;
    /**
     * Compared in getView against repairOrder, settleOrder, payOrder and doneOrder; any other
     * value leaves the card line hidden.
     */
    private String mOrderShowType = "";
    private GoodEditListener mGoodEditListener;

    public interface GoodEditListener {
        void onGoodEdit(int projectPosition, int position);
    }

    public OrderGoodListAdapter(Context context, List<OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean.OrderGoodsBean> list,
                                int opType, int parentPosition, String orderShowType) {
        this.list = list;
        this.context = context;
        this.mOpType = opType;
        mParentPosition = parentPosition;
        mOrderShowType = StringUtils.isEmptyInit(orderShowType);
    }

    /**
     * Shows the view and sets its text only for card goods (flag 1) and never hides it, which is
     * why getView hides the line first on each bind.
     */
    private void showCardGood(int isCardGoods, TextView tvCardItemInfo, String title) {
        if (isCardGoods == 1) {
            tvCardItemInfo.setVisibility(View.VISIBLE);
            tvCardItemInfo.setText(title);
        }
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_order_detail_good_list, null);
            mHolder.llItem = convertView.findViewById(R.id.ll_item);
            mHolder.tvName = convertView.findViewById(R.id.tv_name);
            mHolder.tvPrice = convertView.findViewById(R.id.tv_price);
            mHolder.tvQuantity = convertView.findViewById(R.id.tv_quantity);
            mHolder.tvCardItemInfo = convertView.findViewById(R.id.tv_card_item_info);

            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean.OrderGoodsBean itemBean = list.get(position);
        mHolder.tvName.setText(itemBean.getGoodsTitle()); //商品名称
        mHolder.tvPrice.setText("¥" + FloatUtils.formatFloat(itemBean.getPayUnitPrice())); //商品单价
        mHolder.tvQuantity.setText("X" + itemBean.getGoodsQuantity()); //商品数量

        //卡内项目状态:1是卡内商品，0是非卡内
        mHolder.tvCardItemInfo.setVisibility(View.GONE);
        // Example: on payOrder, a card good with 5 held, 2 deducted and 30 left to pay shows
        // "卡内商品数：x5，本次抵扣：x2，还需支付：¥" followed by 30 as formatted by FloatUtils; repairOrder and
        // settleOrder only show the fixed label.
        if ("repairOrder".equals(mOrderShowType) || "settleOrder".equals(mOrderShowType)) {
            showCardGood(itemBean.getIsCardGoods(), mHolder.tvCardItemInfo, "卡内商品");
        } else if ("payOrder".equals(mOrderShowType)) {
            showCardGood(itemBean.getIsCardGoods(), mHolder.tvCardItemInfo,
                    "卡内商品数：x" + itemBean.getCardGoodsQuantity() + "，本次抵扣：x" + itemBean.getCardPayGoodsQuantity()
                            + "，还需支付：¥" + FloatUtils.formatFloat(itemBean.getGoodsPayAmount()));
        } else if ("doneOrder".equals(mOrderShowType)) {
            showCardGood(itemBean.getIsCardGoods(), mHolder.tvCardItemInfo, "本次抵扣：x" + itemBean.getCardPayGoodsQuantity());
        }

        //长按监听
        mHolder.llItem.setTag(position);
        // The tag is set on each bind, so the listener reports the position this recycled row
        // currently shows.
        mHolder.llItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = (int) v.getTag();
                // Only non-negative positions are reported, and only while a listener is set;
                // returning false leaves the long press unconsumed.
                if (position > -1 && mGoodEditListener != null) {
                    mGoodEditListener.onGoodEdit(mParentPosition, position);
                }
                return false;
            }
        });
        return convertView;
    }

    public void setOpType(int mOpType) {
        this.mOpType = mOpType;
    }

    /**
     * Holds one row's views; it is stored as the row's tag when the row is first inflated.
     */
    static class ViewHolder {
        LinearLayout llItem;
        TextView tvName, tvQuantity, tvPrice, tvCardItemInfo;
    }

    public void setGoodEditListener(GoodEditListener mGoodEditListener) {
        this.mGoodEditListener = mGoodEditListener;
    }
}
