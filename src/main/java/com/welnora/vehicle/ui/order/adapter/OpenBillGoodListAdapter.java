/*
 * Adapter for a flat list of goods under one parent item. It uses the same row layout as
 * CaseGoodListAdapter: title, pay unit price after a ¥ sign, and quantity. It keeps a single
 * parent position. A long press on a row reports that parent position and the row's position to
 * its CardNGoodListener.
 */
package com.welnora.vehicle.ui.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.goods.select.GoodSelectRsp;
import com.welnora.vehicle.utils.project.FloatUtils;

import java.util.List;

/**
 * 工程下面的商品列表
 *
 */
public class OpenBillGoodListAdapter extends BaseAdapter {

    private LayoutInflater mInflater;

    private List<GoodSelectRsp.DataBean.PageDataBean> mDataList;
    private CardNGoodListener mCardNGoodListener;
    /**
     * Index of the owning item in the caller's list; it is fixed for this adapter's lifetime and
     * sent with every good event.
     */
    private int mParentPosition;

    public OpenBillGoodListAdapter(Context context, List<GoodSelectRsp.DataBean.PageDataBean> dataList, int parentPosition) {
        mInflater = LayoutInflater.from(context);
        mDataList = dataList;
        mParentPosition = parentPosition;
    }

    @Override
    public int getCount() {
        // A null data list counts as empty instead of throwing.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Object getItem(int i) {
        return mDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;

        // Reuses rows: the holder is cached in the row's tag, so views are looked up once per
        // inflated row.
        if (convertView == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_card_n_goods, parent, false);
            holder.llItem = (LinearLayout) view.findViewById(R.id.ll_item);
            holder.tvName = (TextView) view.findViewById(R.id.tv_name);
            holder.tvPrice = (TextView) view.findViewById(R.id.tv_price);
            holder.tvQuantity = (TextView) view.findViewById(R.id.tv_quantity);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        GoodSelectRsp.DataBean.PageDataBean goodsBean = mDataList.get(position);
        holder.tvName.setText(goodsBean.getGoodsTitle());
        holder.tvPrice.setText("\u00a5" + FloatUtils.formatFloat(goodsBean.getPayUnitPrice()));
        holder.tvQuantity.setText("X" + goodsBean.getQuantity());

        // The position is stored as a tag, so a recycled row reports the item it now shows.
        holder.llItem.setTag(Integer.valueOf(position));   //设置Tag 当前项
        holder.llItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                int goodPosition = (int) view.getTag();
                // With no listener set, the press is ignored.
                if (goodPosition > -1 && mCardNGoodListener != null) {
                    mCardNGoodListener.onGoodEdit(mParentPosition, goodPosition);
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        return view;
    }

    static class ViewHolder {
        LinearLayout llItem;
        TextView tvName;
        TextView tvPrice;
        TextView tvQuantity;
    }

    /**
     * Optional; set it before the list is shown so that long presses are reported.
     */
    public void setCardNGoodListener(CardNGoodListener cardNGoodListener) {
        mCardNGoodListener = cardNGoodListener;
    }

    public interface CardNGoodListener {
        void onGoodEdit(int parentPosition, int goodPosition);   //商品条目上移除|添加商品
    }
}
