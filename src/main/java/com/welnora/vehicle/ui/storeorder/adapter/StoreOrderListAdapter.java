/*
 * Binds each StoreOrderListBean to an order card showing order number, creation time, status, a
 * nested non-scrolling list of order lines, action buttons and the real amount. Order type 2 fills
 * the nested list with card lines through StoreOrderCardListAdapter, and every other type fills it
 * with goods lines through StoreOrderGoodListAdapter. Because convert runs again on recycled
 * holders, each view whose visibility depends on the item is reset before that item's data decides
 * it. The show, cancel and opt buttons are registered as child clicks, so the host's child-click
 * listener gets them with the item position.
 */
package com.welnora.vehicle.ui.storeorder.adapter;

import android.support.annotation.Nullable;
import android.widget.BaseAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.RBaseViewHolder;
import com.welnora.vehicle.model.storeorder.StoreOrderCardBean;
import com.welnora.vehicle.model.storeorder.StoreOrderGoodBean;
import com.welnora.vehicle.model.storeorder.StoreOrderListBean;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.widiget.NonScrollListView;

import java.util.List;

public class StoreOrderListAdapter extends BaseQuickAdapter<StoreOrderListBean, RBaseViewHolder> {
    public StoreOrderListAdapter(int layoutResId, @Nullable List<StoreOrderListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RBaseViewHolder helper, final StoreOrderListBean item) {
        helper.setText(R.id.tv_order_num, "订单编号:" + item.getOrderNo());// 订单编号
        helper.setText(R.id.tv_order_date, "下单时间:" + item.getCreatedAt());// 创建时间
        helper.setText(R.id.tv_status, item.getOrderStatusName());// 订单-状态
        NonScrollListView listView = helper.getView(R.id.listview);
        BaseAdapter adapter;
        // In this class setGone with false hides the view and true shows it. The nested list
        // starts hidden and is shown only when the chosen line list has entries.
        helper.setGone(R.id.listview, false);
        // Type 2 picks card lines. Any other value, including an unknown type, is bound as goods.
        if (item.getOrderType() == 2) {  // 次卡
            List<StoreOrderCardBean> cardList = item.getOrderCard();
            if (ListUtils.isEmpty(cardList)) {
                helper.setGone(R.id.listview, false);
                // Clearing the adapter stops a recycled card from still showing the previous
                // order's lines.
                listView.setAdapter(null);
            } else {
                helper.setGone(R.id.listview, true);
                // A new nested adapter is made on every bind, wrapping the bean's card list
                // directly.
                adapter = new StoreOrderCardListAdapter(mContext, cardList);
                listView.setAdapter(adapter);
            }
        } else {    // 商品
            List<StoreOrderGoodBean> goodList = item.getOrderGoods();
            if (ListUtils.isEmpty(goodList)) {
                helper.setGone(R.id.listview, false);
                listView.setAdapter(null);
            } else {
                helper.setGone(R.id.listview, true);
                adapter = new StoreOrderGoodListAdapter(mContext, goodList);
                listView.setAdapter(adapter);
            }
        }
        // These reset the action area to its default for each bind: the bar is hidden, tv_show is
        // visible, and cancel and opt stay hidden unless optShow flags them.
        helper.setGone(R.id.ll_opt, false);
        helper.setGone(R.id.tv_show, true);
        helper.setGone(R.id.tv_opt, false);
        helper.setGone(R.id.tv_cancel, false);
        StoreOrderListBean.OptShowBean optShow = item.getOptShow();  //状态 1显示
        if (optShow != null) {
            // Only a flag of exactly 1 shows the button. Its label falls back to the default text
            // when the given name is empty.
            if (optShow.getIsShowCancel() == 1) {    //取消订单
                helper.setGone(R.id.tv_cancel, true);
                helper.setText(R.id.tv_cancel, StringUtils.isEmptyDefault(optShow.getCancelName(), "取消订单"));
            }
            if (optShow.getIsShowPaid() == 1) {      //核算
                helper.setGone(R.id.tv_opt, true);
                helper.setText(R.id.tv_opt, StringUtils.isEmptyDefault(optShow.getOptName(), "核算"));
            }
            // The bar is shown whenever optShow is present, even when neither flag equals 1.
            helper.setGone(R.id.ll_opt, true);
        }
        helper.setText(R.id.tv_amount, "合计:¥" + item.getRealAmount());// 实收金额
        // tv_show is registered on every bind, even when the bar holding it stays hidden.
        helper.addOnClickListener(R.id.tv_show);
        helper.addOnClickListener(R.id.tv_cancel);
        helper.addOnClickListener(R.id.tv_opt);
    }
}
