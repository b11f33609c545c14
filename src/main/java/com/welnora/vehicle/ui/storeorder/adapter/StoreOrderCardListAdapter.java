/*
 * Supplies a ListView with one row per StoreOrderCardBean, filling the shared goods-row layout
 * with the card's category name, amount, quantity and image. getCount, getItem and getView all
 * read the list given to the constructor, so rows follow that list's order and size. getView
 * inflates a row and looks up its child views only when no recycled row is offered, and caches
 * them in a ViewHolder stored as the row's tag.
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
import com.welnora.vehicle.model.storeorder.StoreOrderCardBean;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.image.ImageUtils;

import java.util.List;

public class StoreOrderCardListAdapter extends BaseAdapter {
    /**
     * Kept as passed in with no copy, so every position the list view asks for is an index into
     * this list.
     */
    private List<StoreOrderCardBean> mDataList;
    private Context mContext;
    private LayoutInflater mInflater;
    private int mLevel;

    public StoreOrderCardListAdapter(Context context, List<StoreOrderCardBean> dataList) {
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
        // The position doubles as the id, so ids only stay tied to a card while the list is not
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View itemView;
        // A recycled convertView is expected to carry the ViewHolder tag set below, which holds
        // for rows this adapter inflated.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // attachToRoot is false because the ListView adds the row itself, while the parent
            // still supplies the layout params.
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

        StoreOrderCardBean item = mDataList.get(position);
        viewHolder.nameText.setText(item.getCardCategoryName());
        // The amount is appended as it is to the yuan sign, e.g. 30 shows "¥30", and a quantity of
        // 2 shows "x2".
        viewHolder.priceText.setText("¥" + item.getAmount());
        viewHolder.quantityText.setText("x" + item.getQuantity());
        String image = item.getCardImage();
        // An empty image URL gets the default placeholder; otherwise ImageUtils loads the URL into
        // the row's image view.
        if (StringUtils.isEmpty(image)) {
            viewHolder.imageView.setImageResource(R.drawable.default_loading_image);
        } else {
            ImageUtils.showImage(viewHolder.imageView, image);
        }
        return itemView;
    }

    /**
     * Caches the row's four child views. Because the class is static, it keeps no reference to the
     * adapter.
     */
    static class ViewHolder {
        TextView nameText;
        TextView priceText;
        TextView quantityText;
        ImageView imageView;
    }
}
