/*
 * Shows the goods of one order item as list rows, each with the goods title, the unit price after
 * a "¥" sign and the quantity after an "X". Rows are reused through a ViewHolder kept in the row's
 * tag, so lookups happen only when a row is first inflated.
 */
package com.welnora.vehicle.ui.bespeak.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.bespeak.BespeakDetailRsp;

import java.util.List;

public class BespeakGoodListAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<BespeakDetailRsp.DataBean.OrderGoodsBean> mDataList;

    private int mParentPosition;

    public BespeakGoodListAdapter(Context context, List<BespeakDetailRsp.DataBean.OrderGoodsBean> orderGoodsBeanList, int parentPosition) {
        mInflater = LayoutInflater.from(context);
        mDataList = orderGoodsBeanList;
        mParentPosition = parentPosition;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows instead of failing.
        if (null == mDataList) {
            return 0;
        }
        return mDataList.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = null;
        ViewHolder viewHolder = null;
        // A new row is inflated against the parent for its layout params but not attached, since
        // the ListView adds it itself; the holder is stored as the tag so a recycled row skips
        // findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            itemView = mInflater.inflate(R.layout.item_report_good_list, parent, false);
            viewHolder.tvName = itemView.findViewById(R.id.tv_name);
            viewHolder.tvPrice = itemView.findViewById(R.id.tv_price);
            viewHolder.tvQuantity = itemView.findViewById(R.id.tv_quantity);
            itemView.setTag(viewHolder);
        } else {
            itemView = convertView;
            viewHolder = (ViewHolder) itemView.getTag();
        }
        // All three texts are set on every bind, so a recycled row never keeps an earlier item's
        // values; for example, unit price 12.5 and quantity 2 show as "¥12.5" and "X2".
        BespeakDetailRsp.DataBean.OrderGoodsBean orderGoodsBean = mDataList.get(position);
        viewHolder.tvName.setText(orderGoodsBean.getGoodsTitle());
        viewHolder.tvPrice.setText("¥"+orderGoodsBean.getPayUnitPrice());
        viewHolder.tvQuantity.setText("X"+orderGoodsBean.getGoodsQuantity());

        return itemView;
    }

    static class ViewHolder {
        TextView tvName;
        TextView tvPrice;
        TextView tvQuantity;
    }
}
