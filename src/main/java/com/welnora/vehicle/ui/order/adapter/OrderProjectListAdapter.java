/*
 * Lists the service projects of an order detail, one row per project with title, work amount and
 * quantity, plus card and amount lines that depend on the screen type. Each project's goods are
 * nested through an OrderGoodListAdapter built on every bind. Two pieces of mutable state steer
 * it: mOpType (0 view, 1 edit), set at construction or through setOpType, and mOrderShowType, set
 * through setOrderShowType. In edit mode the add-goods text is shown, and project and goods long
 * presses reach ProjectEditListener; in view mode both kinds of long press are dropped.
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
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.project.FloatUtils;
import com.welnora.vehicle.widiget.NonScrollListView;

import java.util.List;

public class OrderProjectListAdapter extends BaseAdapter {

    /**
     * Backing list, assigned as given; getCount and getView read it directly.
     */
    private List<OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean> list;
    private Context context;
    /**
     * Read while binding and again inside the long-press listeners, so a change through setOpType
     * affects long presses at once but changes add-goods visibility only after the rows are
     * redrawn.
     */
    private int mOpType = 0;
    private ProjectEditListener mProjectEditListener;
    /**
     * Starts empty, which matches none of the four screen types, so only the base row lines show
     * until setOrderShowType is called.
     */
    private String mOrderShowType = "";

    public interface ProjectEditListener {
        void onProjectEdit(int position);

        void onAddGoods(int position);

        void onGoodEdit(int projectPosition, int position);
    }

    public OrderProjectListAdapter(Context context, List<OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean> list, int opType) {
        this.list = list;
        this.context = context;
        mOpType = opType; //0是查看，1是编辑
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
            // Uses the same row layout as the open-bill project list; that layout also holds the
            // card and amount views used here.
            convertView = View.inflate(context, R.layout.item_open_bill_project_list, null);
            mHolder.tvName = convertView.findViewById(R.id.tv_name);
            mHolder.tvInfo = convertView.findViewById(R.id.tv_info);
            mHolder.tvAddGoods = convertView.findViewById(R.id.tv_add_goods);
            mHolder.tvQuantity = convertView.findViewById(R.id.tv_quantity);

            //卡内项目状态:1是卡内项目，0是非卡内
            mHolder.tv_card_item_info = convertView.findViewById(R.id.tv_card_item_info);
            //项目小计,
            mHolder.tv_project_amount = convertView.findViewById(R.id.tv_project_amount);
            //项目优惠后的金额
            mHolder.tv_real_amount = convertView.findViewById(R.id.tv_real_amount);
            //卡内抵扣
            mHolder.tv_card_pay_amount = convertView.findViewById(R.id.tv_card_pay_amount);

            //子列表
            mHolder.ll_item = convertView.findViewById(R.id.ll_item);
            mHolder.slvGoods = convertView.findViewById(R.id.slv_goods);

            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean itemBean = list.get(position);
        mHolder.tvName.setText(itemBean.getItemTitle());
        mHolder.tvInfo.setText("¥" + FloatUtils.formatFloat(itemBean.getWorkAmount())); //工项金额
        // A quantity of zero or below is shown as one, so 0 gives "x1" and 2 gives "x2".
        mHolder.tvQuantity.setText(itemBean.getItemQuantity() <= 0 ? "x1" : "x" + itemBean.getItemQuantity());

        // Only edit mode shows the add-goods entry; in view mode it is GONE and so cannot receive
        // taps.
        if (mOpType == 1) {
            mHolder.tvAddGoods.setVisibility(View.VISIBLE);
        } else {
            mHolder.tvAddGoods.setVisibility(View.GONE);
        }

        //卡内项目状态:1是卡内项目，0是非卡内
        mHolder.tv_card_item_info.setVisibility(View.GONE);
        // These views are reset on each bind because showCardProject only ever makes the card
        // line visible.
        mHolder.tv_project_amount.setVisibility(View.GONE);
        mHolder.tv_card_pay_amount.setVisibility(View.GONE);
        mHolder.tv_real_amount.setVisibility(View.GONE);

        // Each screen type shows more lines: repairOrder only the card tag; settleOrder adds a
        // subtotal from totalAmount; payOrder and doneOrder show a subtotal from realAmount, the
        // card deduction and the amount payable from payAmount. payOrder also puts held, deducted
        // and remaining-pay figures in the card tag.
        if ("repairOrder".equals(mOrderShowType)) {
            showCardProject(itemBean.getIsCardItem(), mHolder.tv_card_item_info, "卡内项目");
        } else if ("settleOrder".equals(mOrderShowType)) { //去结算
            showCardProject(itemBean.getIsCardItem(), mHolder.tv_card_item_info, "卡内项目");
            mHolder.tv_project_amount.setVisibility(View.VISIBLE);
            mHolder.tv_project_amount.setText("小计：¥" + FloatUtils.formatFloat(itemBean.getTotalAmount()));
        } else if ("payOrder".equals(mOrderShowType)) { //去支付
            showCardProject(itemBean.getIsCardItem(), mHolder.tv_card_item_info,
                    "卡内项目数：x" + itemBean.getCardItemQuantity() + "，本次抵扣：x" + itemBean.getCardPayItemQuantity()
                            + "，还需支付：¥" + FloatUtils.formatFloat(itemBean.getItemPayAmount()));
            mHolder.tv_project_amount.setVisibility(View.VISIBLE);
            mHolder.tv_card_pay_amount.setVisibility(View.VISIBLE);
            mHolder.tv_real_amount.setVisibility(View.VISIBLE);

            mHolder.tv_project_amount.setText("小计：¥" + FloatUtils.formatFloat(itemBean.getRealAmount()));
            // The card deduction line stays only when cardAmount is positive: 0 hides it, and 20
            // shows "卡内抵扣：¥" followed by 20 as formatted by FloatUtils.
            if (itemBean.getCardAmount() > 0) {
                mHolder.tv_card_pay_amount.setVisibility(View.VISIBLE);
                mHolder.tv_card_pay_amount.setText("卡内抵扣：¥" + FloatUtils.formatFloat(itemBean.getCardAmount()));
            } else {
                mHolder.tv_card_pay_amount.setVisibility(View.GONE);
            }
            mHolder.tv_real_amount.setText("应付：¥" + FloatUtils.formatFloat(itemBean.getPayAmount()));
        } else if ("doneOrder".equals(mOrderShowType)) {
            showCardProject(itemBean.getIsCardItem(), mHolder.tv_card_item_info,
                    "本次抵扣：x" + itemBean.getCardPayItemQuantity());
            mHolder.tv_project_amount.setVisibility(View.VISIBLE);
            mHolder.tv_card_pay_amount.setVisibility(View.VISIBLE);
            mHolder.tv_real_amount.setVisibility(View.VISIBLE);

            mHolder.tv_project_amount.setText("小计：¥" + FloatUtils.formatFloat(itemBean.getRealAmount()));
            // Same rule as on payOrder: a positive card amount keeps the deduction line, and zero
            // or less hides it.
            if (itemBean.getCardAmount() > 0) {
                mHolder.tv_card_pay_amount.setVisibility(View.VISIBLE);
                mHolder.tv_card_pay_amount.setText("卡内抵扣：¥" + FloatUtils.formatFloat(itemBean.getCardAmount()));
            } else {
                mHolder.tv_card_pay_amount.setVisibility(View.GONE);
            }
            mHolder.tv_real_amount.setText("应付：¥" + FloatUtils.formatFloat(itemBean.getPayAmount()));
        }

        //设置子列表数据
        List<OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean.OrderGoodsBean> itemGoodsBeanList = itemBean.getOrderGoods();
        if (!ListUtils.isEmpty(itemGoodsBeanList)) {
            // The child gets the current mOpType, this row's position as its parent position and
            // the screen type, so its goods lines follow the same screen as the project rows.
            OrderGoodListAdapter cardGoodListAdapter = new OrderGoodListAdapter(context, itemGoodsBeanList, mOpType, position,
                    StringUtils.isEmptyInit(mOrderShowType));

            //子列表的长按监听，注意：是子列表的长按
            cardGoodListAdapter.setGoodEditListener(new OrderGoodListAdapter.GoodEditListener() {
                @Override
                public void onGoodEdit(int projectPosition, int position) {
                    // Checked when the press happens, so goods long presses are dropped in view
                    // mode even if the child adapter was built while in edit mode.
                    if (mOpType == 0) {
                        return;
                    }
                    mProjectEditListener.onGoodEdit(projectPosition, position);
                }
            });

            mHolder.slvGoods.setAdapter(cardGoodListAdapter);
            mHolder.slvGoods.setVisibility(View.VISIBLE);
        } else {
            mHolder.slvGoods.setAdapter(null);
            mHolder.slvGoods.setVisibility(View.GONE);
        }

        //长按监听，注意：是大列表的长按
        mHolder.ll_item.setTag(position);
        mHolder.ll_item.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // View mode ignores the long press; otherwise the tag gives the position this
                // recycled row was last bound to, and returning false leaves the press unconsumed.
                if (mOpType == 0) {
                    return false;
                }
                int position = (int) v.getTag();
                if (mProjectEditListener != null) {
                    mProjectEditListener.onProjectEdit(position);
                }
                return false;
            }
        });

        mHolder.tvAddGoods.setTag(position);
        mHolder.tvAddGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag was set just above on this bind, so the reported position is the project
                // currently shown in the row.
                int position = (int) v.getTag();
                if (mProjectEditListener != null) {
                    mProjectEditListener.onAddGoods(position);
                }
            }
        });
        return convertView;
    }

    /**
     * Shows the line and sets its text only for card projects (flag 1) and never hides it, so
     * getView hides it before calling this.
     */
    private void showCardProject(int isCardItem, TextView tvCardItemInfo, String info) {
        if (isCardItem == 1) {
            tvCardItemInfo.setVisibility(View.VISIBLE);
            tvCardItemInfo.setText(info);
        }
    }

    public void setOpType(int mOpType) {
        this.mOpType = mOpType;
    }

    /**
     * Takes effect when the rows are next bound; that is also when the value reaches the newly
     * built goods adapters.
     */
    public void setOrderShowType(String showType) {
        mOrderShowType = StringUtils.isEmptyInit(showType);
    }

    static class ViewHolder {
        private TextView tvName, tvInfo, tvAddGoods, tvQuantity, tv_card_item_info,
                tv_project_amount, tv_real_amount, tv_card_pay_amount;
        private NonScrollListView slvGoods;
        private LinearLayout ll_item;
    }

    public void setProjectEditListener(ProjectEditListener mProjectEditListener) {
        this.mProjectEditListener = mProjectEditListener;
    }
}
