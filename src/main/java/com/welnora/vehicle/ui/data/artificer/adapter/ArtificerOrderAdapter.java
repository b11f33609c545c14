/*
 * Shows orders as list rows, each with a receive time, an owner head image, a car number, the
 * owner's name and phone, and the amount spent. getView inflates item_artificer_order_list once
 * for each new row and keeps its child views in a ViewHolder stored as the row's tag. On every
 * call, including for recycled rows, it rebinds those views from the order at that position. The
 * constructor stores the caller's list directly, so changes the caller makes show once the adapter
 * is told the data changed.
 */
package com.welnora.vehicle.ui.data.artificer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.data.artificer.ArtificerOrderRsp;
import com.welnora.vehicle.utils.image.ImageUtils;
import com.welnora.vehicle.widiget.CircleImageView;

import java.util.List;

public class ArtificerOrderAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Rows appear in list order, and the position passed to getView, getItem and getItemId indexes
     * straight into this list.
     */
    private List<ArtificerOrderRsp.DataBean.StatisticsBean.OrdersBean> mDatas;

    public ArtificerOrderAdapter(Context context, List<ArtificerOrderRsp.DataBean.StatisticsBean.OrdersBean> data) {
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
        // The row id is the position itself, so an id does not stay with an order when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to reuse. The layout is inflated with
        // attachToRoot false because the ListView attaches the row itself, and each child view is
        // looked up only once.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_artificer_order_list, parent, false);
            holder.receiveDate = (TextView) convertView.findViewById(R.id.tv_receive_date);
            holder.userImg = (CircleImageView) convertView.findViewById(R.id.iv_user_img);
            holder.consumeAmount = (TextView) convertView.findViewById(R.id.tv_consume_amount);
            holder.userInfo = (TextView) convertView.findViewById(R.id.tv_user_info);
            holder.carNo = (TextView) convertView.findViewById(R.id.tv_car_no);
            convertView.setTag(holder);
        } else {
            // A recycled row carries the holder that was set as its tag when it was first
            // inflated.
            holder = (ViewHolder) convertView.getTag();
        }
        ArtificerOrderRsp.DataBean.StatisticsBean.OrdersBean itemData = mDatas.get(position);
        holder.receiveDate.setText("接车时间：" + itemData.getCreatedAt());

        ArtificerOrderRsp.DataBean.StatisticsBean.OrdersBean.StoreCarInfoBean storeCarInfoBean = itemData.getStoreCarInfo();
        // The head image, car number and owner line are filled from store car info, or reset when
        // it is missing.
        if (storeCarInfoBean != null) {
            ImageUtils.showImage(holder.userImg, storeCarInfoBean.getHeadImgUrl());
            holder.carNo.setText(storeCarInfoBean.getCarNo());
            holder.userInfo.setText(storeCarInfoBean.getOwnerName() + "  " + storeCarInfoBean.getCellphone());
        } else {
            // This branch clears each field so a recycled row does not keep the previous order's
            // image, plate or owner text, and the image falls back to ic_user.
            ImageUtils.showImage(holder.userImg, "", R.drawable.ic_user);
            holder.carNo.setText("");
            holder.userInfo.setText("");
        }
        holder.consumeAmount.setText("消费金额：¥" + itemData.getOrderRealAmount());
        return convertView;
    }

    static class ViewHolder {
        TextView receiveDate;   //接车时间
        CircleImageView userImg;
        TextView consumeAmount; //消费金额
        TextView userInfo;      //车主姓名/联系方式
        TextView carNo;         //车牌号
    }
}
