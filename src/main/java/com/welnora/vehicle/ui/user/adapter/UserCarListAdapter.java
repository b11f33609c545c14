/*
 * Feeds a ListView with a user's cars, one row per list entry, showing the plate number, the brand
 * name joined to the model, and the brand image. getView inflates item_user_car_list only for a
 * new row and keeps its three views in a ViewHolder stored as the row's tag, so recycled rows skip
 * the lookups.
 */
package com.welnora.vehicle.ui.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.user.UserDetailRsp;
import com.welnora.vehicle.utils.image.ImageUtils;

import java.util.List;

public class UserCarListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference and read on every adapter call; it must not be null, since getCount calls
     * size() on it.
     */
    private List<UserDetailRsp.DataBean.OwnerCarsBean> list;

    public UserCarListAdapter(Context context, List<UserDetailRsp.DataBean.OwnerCarsBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id changes whenever the entries shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is available; otherwise the holder set as the
        // tag below is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_user_car_list, null);
            holder.iv_car_img = (ImageView) convertView.findViewById(R.id.iv_car_img);
            holder.tv_car_no = (TextView) convertView.findViewById(R.id.tv_car_no);
            holder.tv_car_info = (TextView) convertView.findViewById(R.id.tv_car_info);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        UserDetailRsp.DataBean.OwnerCarsBean userCarsBean = list.get(position);
        holder.tv_car_no.setText(userCarsBean.getCarNo());
        // Brand and model are concatenated with no separator, so "Brand" and "S1" display as
        // "BrandS1".
        holder.tv_car_info.setText(userCarsBean.getCarBrandName() + userCarsBean.getCarModel());
        // The image is set on every bind, recycled rows included, with
        // R.drawable.default_loading_image passed alongside the image URL.
        ImageUtils.showImage(holder.iv_car_img, userCarsBean.getCarBrandImage(), R.drawable.default_loading_image);
        return convertView;
    }

    static class ViewHolder {
        private ImageView iv_car_img;
        private TextView tv_car_no;
        private TextView tv_car_info;
    }

}
