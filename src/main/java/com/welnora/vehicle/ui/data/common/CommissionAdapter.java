/*
 * Lists commission records, one row each, showing the order number, order type, order amount and
 * commission amount, and passes a tapped record to a listener. getView inflates
 * item_commission_list for new rows, caches the child views in a ViewHolder tagged on the row, and
 * rebinds every field from the record at that position. The record is also stored as the tag of
 * the row's commission layout. The click handler reads it back from the clicked view and hands it
 * to the listener set through setCommissionClickListener, if one has been set.
 */
package com.welnora.vehicle.ui.data.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.data.common.CommissionBean;
import com.welnora.vehicle.utils.StringUtils;

import java.util.List;

public class CommissionAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<CommissionBean> mDatas;
    /**
     * This is optional and is read only when a click happens, so it can be set before or after the
     * adapter is attached.
     */
    private CommissionClickListener mCommissionClickListener;

    public void setCommissionClickListener(CommissionClickListener commissionClickListener) {
        this.mCommissionClickListener = commissionClickListener;
    }

    public CommissionAdapter(Context context, List<CommissionBean> data) {
        this.mContext = context;
        this.mDatas = data;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_commission_list, parent, false);
            holder.orderNo = (TextView) convertView.findViewById(R.id.tv_order_no);
            holder.orderType = (TextView) convertView.findViewById(R.id.tv_order_type);
            holder.orderAmount = (TextView) convertView.findViewById(R.id.tv_order_amount);
            holder.commissionAmount = (TextView) convertView.findViewById(R.id.tv_commission_amount);
            holder.commissionLayout = (LinearLayout) convertView.findViewById(R.id.ll_commission);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CommissionBean commission = mDatas.get(position);
        holder.orderNo.setText("订单编号：" + commission.getOrderNo());
        // When a card type exists, the type line joins card type and order type with "-"; for
        // example, card "A" and order "B" give "A-B". With no card type only the order type shows,
        // or "-" if that is empty too.
        String orderTypeFlag = StringUtils.isEmptyInit(commission.getCardTypeMsg());
        if (!StringUtils.isEmpty(orderTypeFlag)) {
            orderTypeFlag += "-" + StringUtils.isEmptyInit(commission.getOrderTypeMsg());
            holder.orderType.setText(orderTypeFlag);
        } else {
            holder.orderType.setText(StringUtils.isEmptyDefault(commission.getOrderTypeMsg(), "-"));
        }
        holder.orderAmount.setText("金额：¥" + commission.getOrderAmount());
        holder.commissionAmount.setText("提成金额：¥" + commission.getCommissionAmount());

        // Tagging the record on the layout ties each click to the record currently bound, even
        // after the row is recycled for another position.
        holder.commissionLayout.setTag(commission);
        // A new handler is set on each bind and replaces the one from the previous bind.
        holder.commissionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommissionBean commissionBean = (CommissionBean) v.getTag();
                // Clicks do nothing while no listener has been set.
                if (commissionBean != null && mCommissionClickListener != null) {
                    mCommissionClickListener.onCommissionClick(commissionBean);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView orderNo;           //订单编号
        TextView orderType;         //订单类型
        TextView orderAmount;       //订单金额
        TextView commissionAmount;  //提成金额
        LinearLayout commissionLayout;
    }

    public interface CommissionClickListener {
        void onCommissionClick(CommissionBean data);
    }
}
