/*
 * Backs a grid of maintenance items, one cell per item, showing the item's name and a price cell
 * whose content depends on the item's flags. Cells are recycled through a ViewHolder stored as the
 * view tag, so each bind first resets the price cell's listener, tag and color. It then picks one
 * of three states: no price, several prices (tappable, opening MaintenanceMorePriceActivity for
 * the item), or a single inline price. The clicked item reaches the handler through the price
 * view's tag, not through a captured position.
 */
package com.welnora.vehicle.ui.querymaster.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.querymaster.MaintenancePriceBean;
import com.welnora.vehicle.ui.querymaster.MaintenanceMorePriceActivity;
import com.welnora.vehicle.utils.ListUtils;

import java.util.List;

public class MaintenancePriceItemAdapter extends BaseAdapter
{
    /**
     * Used for color lookups and as the context that starts the detail activity from a click.
     */
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Held by reference; getCount reads its size on each call, so a null list fails on the first
     * getCount.
     */
    private List<MaintenancePriceBean.ItemsBean> mDataList;

    private IMaintenancePriceItem mIMaintenancePriceItem;

    public MaintenancePriceItemAdapter(Context context, List<MaintenancePriceBean.ItemsBean> datas)
    {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDataList = datas;
    }

    @Override
    public int getCount()
    {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position)
    {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The position serves as the id, so ids change when the list contents shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder;
        if (convertView == null)
        {
            // Passing the parent with attach false applies the grid's layout params without adding
            // the view twice.
            convertView = mInflater.inflate(R.layout.item_maintenance_price_item, parent, false);
            viewHolder = new ViewHolder();

            viewHolder.itemName = (TextView) convertView.findViewById(R.id.tv_item_name);
            viewHolder.price = (TextView) convertView.findViewById(R.id.tv_item_price);

            convertView.setTag(viewHolder);
        } else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        MaintenancePriceBean.ItemsBean itemsBean = mDataList.get(position);
        viewHolder.itemName.setText(itemsBean.getItemName());

        // Cleared because a recycled cell may still carry the listener from an earlier multi-price
        // item.
        viewHolder.price.setOnClickListener(null);
        viewHolder.price.setTag(itemsBean);
        // main_orange is the default color; only the multi-price state changes it, to orange_home.
        viewHolder.price.setTextColor(mContext.getResources().getColor(R.color.main_orange));

        // A flag of 0 shows a fixed no-price text and leaves the cell without a click action.
        if (itemsBean.getIsShowPriceData() == 0)
        {
            viewHolder.price.setText("暂无");
        } else
        {
            int isMultiData = itemsBean.getIsMultiData();
            if (isMultiData == 1)  //多条数据
            {
                viewHolder.price.setText("查看价格");
                viewHolder.price.setTextColor(mContext.getResources().getColor(R.color.orange_home));

                viewHolder.price.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Reads the item from the tag set during this bind, so the click opens the
                        // item currently shown even after the cell is recycled.
                        final MaintenancePriceBean.ItemsBean itemsBean1 = (MaintenancePriceBean.ItemsBean) v.getTag();
                        if (itemsBean1 != null)
                        {
                            Intent intent = new Intent(mContext, MaintenanceMorePriceActivity.class);
                            Bundle bundle = new Bundle();
                            // The whole item is passed under the key "priceBean". That key has to
                            // match what the detail activity reads.
                            bundle.putSerializable("priceBean", itemsBean1);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }
                    }
                });

            } else //单条数据
            {

                // Emptied first. Text is set only when there is exactly one price entry, so an
                // empty list, or two or more entries without the multi flag, leaves a blank cell.
                viewHolder.price.setText("");
                List<MaintenancePriceBean.ItemsBean.PriceDataBean> priceDataBeans = itemsBean.getPriceData();
                if (!ListUtils.isEmpty(priceDataBeans))
                {
                    int size = priceDataBeans.size();
                    if (size == 1)
                    {
                        MaintenancePriceBean.ItemsBean.PriceDataBean priceDataBean = priceDataBeans.get(0);
                        // For example, price 80, quantity 1 and unit "set" give ¥80x1set.
                        viewHolder.price.setText(new StringBuffer()
                                .append("¥")
                                .append(priceDataBean.getItemPrice())
                                .append("x")
                                .append(priceDataBean.getItemQuantity())
                                .append(priceDataBean.getItemUnit())
                                .toString());
                    }
                }
            }
        }

        return convertView;
    }

    public void setIMaintenancePriceItem(IMaintenancePriceItem IMaintenancePriceItem)
    {
        mIMaintenancePriceItem = IMaintenancePriceItem;
    }

    /**
     * Caches the two text views found once per inflated cell.
     */
    static class ViewHolder
    {
        TextView itemName;
        TextView price;
    }

    public interface IMaintenancePriceItem
    {
        void onShowMorePrice(MaintenancePriceBean.ItemsBean itemsBean);
    }
}
