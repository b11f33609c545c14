/*
 * Shows the goods picked for a new card, one row per selected item with title, price and quantity,
 * and reports long presses so the host can edit an entry. getView reuses recycled rows through a
 * ViewHolder tag, rebinds the text, and stores the row's position on its item layout. The
 * long-press handler reads that position back and passes it, with the operation type, to the
 * registered CardNGoodListener. Operation type 1 shows every price as zero; other types show the
 * unit price formatted by FloatUtils.
 */
package com.welnora.vehicle.ui.card.adapter;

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
 * 充值卡管理 - 新增充值卡 - 商品选择Adapter
 */

public class CardNGoodsAdapter extends BaseAdapter {

    private List<GoodSelectRsp.DataBean.PageDataBean> mDataList;
    private LayoutInflater mInflater;
    /**
     * Fixed at construction; it sets the price display and is also forwarded to the edit callback.
     */
    private int mOpType;//1 - 赠送

    /**
     * Null until setCardNGoodListener runs; long presses are ignored while it is null.
     */
    private CardNGoodListener mCardNGoodListener;

    public CardNGoodsAdapter(Context context, List<GoodSelectRsp.DataBean.PageDataBean> goodList, int opType) {
        mInflater = LayoutInflater.from(context);
        mDataList = goodList;
        mOpType = opType;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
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
        // Inflates and caches the views only for rows that cannot be recycled; recycled rows give
        // back their holder from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_card_n_goods, parent, false);
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.ll_item);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.quantity = (TextView) convertView.findViewById(R.id.tv_quantity);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GoodSelectRsp.DataBean.PageDataBean goodBean = mDataList.get(position);
        holder.name.setText(goodBean.getGoodsTitle());

        if (mOpType == 1) {
            //赠送
            holder.price.setText("\u00a50.00");
        } else {
            // FloatUtils formats the unit price before the currency sign is put in front.
            String strPrice = "\u00a5" + FloatUtils.formatFloat(goodBean.getPayUnitPrice());
            holder.price.setText(strPrice);
        }

        // The quantity is shown as the getter returns it, so 0 appears as X0 and 5 as X5.
        String strQuantity = "X" + goodBean.getQuantity();
        holder.quantity.setText(strQuantity);

        // Re-tagging on every bind keeps the tag equal to this row's current position when the
        // view is recycled for another item.
        holder.itemLayout.setTag(position);
        holder.itemLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The handler reads the position from the pressed view's tag at press time; a
                // negative value is skipped.
                int pos = (Integer) v.getTag();
                if (pos > -1 && mCardNGoodListener != null) {
                    mCardNGoodListener.onGoodEdit(pos, mOpType);
                }
                // Returning false leaves the long press unconsumed, so the view's other long-click
                // handling can still run.
                return false;
            }
        });

        return convertView;
    }


    public void setCardNGoodListener(CardNGoodListener listener) {
        mCardNGoodListener = listener;
    }

    /**
     * Receives long presses on goods rows; position indexes the adapter's list, and opType is the
     * value given at construction.
     */
    public interface CardNGoodListener {
        /**
         * 新增充值卡 - 商品选项编辑
         *
         * @param position 商品选项位置
         * @param opType   操作类型
         */
        void onGoodEdit(int position, int opType);
    }

    static class ViewHolder {
        LinearLayout itemLayout;
        TextView name;
        TextView price;
        TextView quantity;
    }
}
