/*
 * Supplies a ListView with one row per StoreOrderGoodBean, filling the goods-row layout with the
 * goods title, pay unit price, quantity and image. The count, item and row binding all index into
 * the list passed to the constructor. A row is inflated only when the list view offers no recycled
 * one. Its child views are then found once and kept in a ViewHolder set as the row's tag, so later
 * binds of that row skip the lookups.
 */
package com.welnora.vehicle.ui.storeorder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.storeorder.StoreOrderGoodBean;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.image.ImageUtils;

import java.util.List;

public class StoreOrderGoodListAdapter extends BaseAdapter {
    /**
     * Held by reference, so the rows reflect whatever this list contains when the list view asks
     * for them.
     */
    private List<StoreOrderGoodBean> mDataList;
    private Context mContext;
    private LayoutInflater mInflater;
    private int mLevel;

    public StoreOrderGoodListAdapter(Context context, List<StoreOrderGoodBean> dataList) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mDataList = dataList;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they describe a slot in the list and not a particular
        // product.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View itemView;
        // Fresh rows get their ViewHolder built and tagged. A recycled row must be one inflated
        // here so that its tag casts to ViewHolder.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Passing the parent without attaching lets the row's layout params resolve while the
            // ListView keeps control of adding it.
            itemView = mInflater.inflate(R.layout.item_store_good_list, parent, false);
            viewHolder.nameText = (TextView) itemView.findViewById(R.id.tv_good_name);
            viewHolder.priceText = (TextView) itemView.findViewById(R.id.tv_good_price);
            viewHolder.quantityText = (TextView) itemView.findViewById(R.id.tv_good_quantity);
            viewHolder.imageView = (ImageView) itemView.findViewById(R.id.iv_good_image);
            itemView.setTag(viewHolder);
        } else {
            itemView = convertView;
            viewHolder = (ViewHolder) convertView.getTag();
        }

        StoreOrderGoodBean item = mDataList.get(position);
        viewHolder.nameText.setText(item.getGoodsTitle());
        // The unit price actually paid is shown after the yuan sign, e.g. 12.5 shows "¥12.5", and
        // a quantity of 3 shows "x3".
        viewHolder.priceText.setText("¥" + item.getPayUnitPrice());
        viewHolder.quantityText.setText("x" + item.getGoodsQuantity());
        String image = item.getGoodsImage();
        // An empty image URL falls back to the placeholder drawable; any other value is passed to
        // ImageUtils to load.
        if (StringUtils.isEmpty(image)) {
            viewHolder.imageView.setImageResource(R.drawable.default_loading_image);
        } else {
            ImageUtils.showImage(viewHolder.imageView, image);
        }
        return itemView;
    }

    /**
     * Static holder for the row's name, price, quantity and image views, reused each time the row
     * is rebound.
     */
    static class ViewHolder {
        TextView nameText;
        TextView priceText;
        TextView quantityText;
        ImageView imageView;
    }
}
