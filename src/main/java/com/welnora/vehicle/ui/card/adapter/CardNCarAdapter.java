/*
 * Adapts a list of CardNCarBean entries to a ListView, one row per entry. getView inflates
 * item_card_n_car when no recycled row is available. It keeps the brand icon, plate number, delete
 * and brand views in a ViewHolder stored as the row's tag, and takes that holder back from the tag
 * on recycled rows. The row count follows the list passed to the constructor, and null counts as
 * zero rows.
 */
package com.welnora.vehicle.ui.card.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.card.CardNCarBean;

import java.util.List;

/**
 * 充值卡管理 - 新增充值卡 - 车辆列表Adapter
 */

public class CardNCarAdapter extends BaseAdapter {

    /**
     * Kept by reference from the constructor, so the caller's later changes to this list appear
     * after notifyDataSetChanged.
     */
    private List<CardNCarBean> mDataList;
    private LayoutInflater mInflater;

    /**
     * Set through setCardNGoodListener; it stays null until that method runs.
     */
    private CardNCarListener mCardNCarListener;

    public CardNCarAdapter(Context context, List<CardNCarBean> consumeList) {
        mInflater = LayoutInflater.from(context);
        mDataList = consumeList;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows instead of an exception.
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
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_card_n_car, parent, false);
            holder.brandIcon = (ImageView) convertView.findViewById(R.id.iv_car_brand);
            holder.carNo = (TextView) convertView.findViewById(R.id.tv_car_no);
            holder.deleteView = (TextView) convertView.findViewById(R.id.tv_delete);
            holder.brand = (TextView) convertView.findViewById(R.id.tv_car_brand);

            convertView.setTag(holder);
        } else {
            // Relies on the tag set when this row was first inflated by the branch above.
            holder = (ViewHolder) convertView.getTag();
        }

        return convertView;
    }


    public void setCardNGoodListener(CardNCarListener listener) {
        mCardNCarListener = listener;
    }

    /**
     * Callback type for car-row events; it declares no methods.
     */
    public interface CardNCarListener {

    }

    static class ViewHolder {
        ImageView brandIcon;
        TextView carNo;
        TextView deleteView;
        TextView brand;
    }
}
