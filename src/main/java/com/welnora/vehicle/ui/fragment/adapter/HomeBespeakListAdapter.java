/*
 * Shows the reservation list from the home info response, one inflated item_home_bespeak row per
 * ReservationBean. getView reuses recycled rows through a ViewHolder kept in the view tag. It
 * fills the image, plate, brand/model and status name from the bean and its store car info, and
 * stores the row position on the clickable container. A tap is forwarded as that position to the
 * listener set through setOnTypeClickListener, so the caller resolves the bean in its own list.
 * The list passed to the constructor is held by reference, so the caller's changes show up after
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

public class HomeBespeakListAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    /**
     * May be null, which getCount reports as zero rows, so getView is never asked to bind a row.
     */
    private List<HomeInfoRsp.DataBean.ReservationBean> mDataList;
    private OnBespeakClickListener mOnBespeakClickListener;


    public HomeBespeakListAdapter(Context context, List<HomeInfoRsp.DataBean.ReservationBean> list) {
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
        // There is no bounds check; a position at or beyond getCount throws.
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView,ViewGroup parent) {
        HomeBespeakListAdapter.ViewHolder holder;
        // A row is inflated only when no recycled view is offered; the holder then caches the
        // child views so later binds skip findViewById.
        if (null==convertView) {
            holder = new HomeBespeakListAdapter.ViewHolder();
            convertView = mInflater.inflate(R.layout.item_home_bespeak, parent, false);
            //组件赋值
            holder.status = (TextView)convertView.findViewById(R.id.tv_status);
            holder.task = (TextView)convertView.findViewById(R.id.tv_task);
            holder.carNo = (TextView)convertView.findViewById(R.id.tv_car_no);
            holder.carInfo = (TextView)convertView.findViewById(R.id.tv_car_info);
            holder.carImage = (ImageView)convertView.findViewById(R.id.iv_car_img);
            holder.item = (LinearLayout) convertView.findViewById(R.id.ll_item);

            // The holder is stored in the row's tag so the else branch can recover it from a
            // recycled view.
            convertView.setTag(holder);
        } else {
            holder = (HomeBespeakListAdapter.ViewHolder) convertView.getTag();
        }
        //位置对应的Model赋值
        HomeInfoRsp.DataBean.ReservationBean item = mDataList.get(position);
        HomeInfoRsp.DataBean.ReservationBean.StoreCarInfoBeanX carInfo = item.getStoreCarInfo();
        // Image, plate and brand/model are filled from store car info when present and cleared
        // otherwise; the status below is written for every row. The image starts from the
        // layout's placeholder, which stays when there is no brand image.
        holder.carImage.setImageResource(R.drawable.default_loading_image);
        if (null!=carInfo) {
            ImageUtils.showImage(holder.carImage,carInfo.getCarBrandImage());
            holder.carNo.setText(carInfo.getCarNo());
            holder.carInfo.setText(carInfo.getCarBrandName() +" "+carInfo.getCarModel());
        } else {
            holder.carNo.setText("");
            holder.carInfo.setText("");
        }

        holder.status.setText(item.getReservationStatusName());
        //点击事件
        holder.item.setTag(position);
        // The position tag is rewritten on every bind and read back at click time. A recycled row
        // therefore reports the position it is currently bound to, not the one it had when first
        // built.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                // Clicks that arrive before a listener is set are dropped.
                if (null!=mOnBespeakClickListener) {
                    mOnBespeakClickListener.onBespeakClick(position);
                }
            }
        });

        return convertView;
    }

    /**
     * Sets the listener that receives reservation row positions; passing null stops forwarding.
     */
    public void setOnTypeClickListener(OnBespeakClickListener onTaskClickListener) {
        this.mOnBespeakClickListener = onTaskClickListener;
    }

    /**
     * Receives the position of the tapped row, which indexes the list given to the constructor.
     */
    public interface OnBespeakClickListener {
        void onBespeakClick(int position);
    }

    /**
     * Caches one row's child views, looked up once per inflated row and reused on every rebind.
     */
    static class ViewHolder {
        ImageView carImage;
        TextView task;
        TextView carNo;
        TextView carInfo;
        TextView status;
        LinearLayout item;
    }
}
