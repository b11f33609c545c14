/*
 * Shows the service items of an order as list rows, each with the title, the work amount, a
 * quantity and a nested list of the goods used by that item. The nested list gets a new
 * BespeakGoodListAdapter on every bind, built from the item's goods and the row position, and it
 * is hidden when the item has no goods. Rows are reused through a ViewHolder kept in the row tag.
 */
package com.welnora.vehicle.ui.bespeak.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.bespeak.BespeakDetailRsp;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.widiget.NonScrollListView;

import java.util.List;

public class BespeakProjectListAdapter extends BaseAdapter {
    private List<BespeakDetailRsp.DataBean.OrderItemBean> mDataList;
    private Context context;

    public BespeakProjectListAdapter(Context context, List<BespeakDetailRsp.DataBean.OrderItemBean> orderItemBeans) {
        mDataList = orderItemBeans;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown.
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
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // The row is inflated with no parent, so the root's XML layout params are dropped and
            // the ListView's default params apply.
            convertView = View.inflate(context, R.layout.item_report_project_list, null);
            viewHolder.tvName = convertView.findViewById(R.id.tv_name);
            viewHolder.tvInfo = convertView.findViewById(R.id.tv_info);
            viewHolder.tvQuantity = convertView.findViewById(R.id.tv_quantity);

            viewHolder.slvGoods = convertView.findViewById(R.id.slv_goods);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        BespeakDetailRsp.DataBean.OrderItemBean orderItemBean = mDataList.get(position);
        viewHolder.tvName.setText(orderItemBean.getItemTitle());
        viewHolder.tvInfo.setText("¥" + orderItemBean.getWorkAmount());
        // A quantity of zero or less is shown as 1; for example, 0 gives "X1" and 3 gives "X3".
        viewHolder.tvQuantity.setText("X" + ((orderItemBean.getItemQuantity() > 0) ? orderItemBean.getItemQuantity() : 1));
        List<BespeakDetailRsp.DataBean.OrderGoodsBean> orderGoodsBeanList = orderItemBean.getOrderGoods();
        // When ListUtils.isEmpty reports no goods, the adapter is cleared and the nested list is
        // hidden, so a recycled row does not keep the goods of the item it showed before.
        if (!ListUtils.isEmpty(orderGoodsBeanList)) {
            BespeakGoodListAdapter goodListAdapter = new BespeakGoodListAdapter(context, orderGoodsBeanList, position);
            viewHolder.slvGoods.setAdapter(goodListAdapter);
            viewHolder.slvGoods.setVisibility(View.VISIBLE);
        } else {
            viewHolder.slvGoods.setAdapter(null);
            viewHolder.slvGoods.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        private TextView tvName;
        private TextView tvInfo;
        private TextView tvQuantity;
        private NonScrollListView slvGoods;
    }
}
