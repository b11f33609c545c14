/*
 * Shows the work-order list of the home info response. Each OrdersBean becomes an item_home_order
 * row with the car image, order number, plate, brand/model and an operation-name status. getView
 * reuses recycled rows through a ViewHolder stored in the view tag. The row position is kept on
 * the clickable container, so a tap reaches the OnOrderClickListener as a position into the
 * constructor's list. That list is held by reference, so the caller's changes show up after
 * notifyDataSetChanged.
 */
package com.welnora.vehicle.ui.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.home.HomeInfoRsp;
import com.welnora.vehicle.utils.image.ImageUtils;

import java.util.List;

/**
 * 工单列表
 */
public class HomeOrderListAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    /**
     * May be null; getCount then reports zero rows.
     */
    private List<HomeInfoRsp.DataBean.OrdersBean> mDataList;
    private OnOrderClickListener mOnOrderClickListener;


    public HomeOrderListAdapter(Context context, List<HomeInfoRsp.DataBean.OrdersBean> list) {
        mInflater = LayoutInflater.from(context);
        mDataList = list;
    }

    @Override
    public int getCount() {
        if(mDataList == null) {
            return 0;
        }
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Throws for a position outside the list; only positions below getCount are valid.
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change whenever rows move.
        return position;
    }

    @Override
    public View getView(int position, View convertView,ViewGroup parent) {
        HomeOrderListAdapter.ViewHolder holder;
        // Inflation and view lookup happen once per new row; the holder is parked in the row's tag
        // and fetched back for recycled rows.
        if (null==convertView) {
            holder = new HomeOrderListAdapter.ViewHolder();
            convertView = mInflater.inflate(R.layout.item_home_order, parent, false);
            //组件赋值
            holder.status = (TextView)convertView.findViewById(R.id.tv_status);
            holder.task = (TextView)convertView.findViewById(R.id.tv_task);
            holder.orderNo = (TextView)convertView.findViewById(R.id.tv_order_no);
            holder.carNo = (TextView)convertView.findViewById(R.id.tv_car_no);
            holder.carInfo = (TextView)convertView.findViewById(R.id.tv_car_info);
            holder.carImage = (ImageView)convertView.findViewById(R.id.iv_car_img);
            holder.item = (LinearLayout) convertView.findViewById(R.id.ll_item);

            convertView.setTag(holder);
        } else {
            holder = (HomeOrderListAdapter.ViewHolder) convertView.getTag();
        }
        //位置对应的Model赋值
        HomeInfoRsp.DataBean.OrdersBean item = mDataList.get(position);
        HomeInfoRsp.DataBean.OrdersBean.StoreCarInfoBean carInfo = item.getStoreCarInfo();
        // Order number, plate and brand/model are set only when store car info exists, otherwise
        // they are cleared; the status from getOptname is set for every row. The car image starts
        // from the layout's placeholder, which stays when there is no brand image.
        holder.carImage.setImageResource(R.drawable.default_loading_image);
        if (null!=carInfo) {
            ImageUtils.showImage(holder.carImage,carInfo.getCarBrandImage());
            // The order number is set inside the car-info branch, so an order without store car
            // info shows an empty order-number line. An order numbered 1001 that has car info
            // shows "工单号：1001".
            holder.orderNo.setText("工单号："+item.getOrderNo());
            holder.carNo.setText(carInfo.getCarNo());
            holder.carInfo.setText(carInfo.getCarBrandName() +" "+carInfo.getCarModel());
        } else {
            holder.orderNo.setText("");
            holder.carNo.setText("");
            holder.carInfo.setText("");
        }

        holder.status.setText(item.getOptname());
        //点击事件
        holder.item.setTag(position);
        // The listener reads the position back from the tag at click time, so a recycled row
        // reports the position it is currently bound to.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                // A tap before setOnOrderClickListener is called is ignored.
                if (null!=mOnOrderClickListener) {
                    mOnOrderClickListener.onOrderClick(position);
                }
            }
        });

        return convertView;
    }

    public void setOnOrderClickListener(OnOrderClickListener onOrderClickListener) {
        this.mOnOrderClickListener = onOrderClickListener;
    }

    /**
     * Receives the tapped row's position, which indexes the list given to the constructor.
     */
    public interface OnOrderClickListener {
        void onOrderClick(int position);
    }

    /**
     * Caches a row's child views, filled once per inflated row.
     */
    static class ViewHolder {
        ImageView carImage;
        TextView task;
        TextView orderNo;
        TextView carNo;
        TextView carInfo;
        TextView status;
        LinearLayout item;
    }
}
