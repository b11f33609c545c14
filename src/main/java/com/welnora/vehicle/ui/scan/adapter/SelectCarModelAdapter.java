/*
 * Feeds a list of car models to a list view, showing each item's title and brand image and
 * reporting taps by position. getView reuses rows through a ViewHolder stored in the row's tag.
 * Each row's container carries its position as a tag, which the click handler reads back. A tap
 * goes to the single listener set with setOnCarModelClickListener; taps before one is set are
 * ignored.
 */
package com.welnora.vehicle.ui.scan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.scan.VinCarInfoRsp;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.image.ImageUtils;

import java.util.List;

public class SelectCarModelAdapter extends BaseAdapter {
    /**
     * The list passed to the constructor is stored by reference and read on every getCount and
     * getView call.
     */
    private List<VinCarInfoRsp.CarInfoBean> mDataList;
    private LayoutInflater mInflater;
    private OnCarModelClickListener mOnCarModelClickListener;

    public SelectCarModelAdapter(Context context, List<VinCarInfoRsp.CarInfoBean> dataList) {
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
        // The position doubles as the id, so ids follow list order rather than the items
        // themselves.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflates and looks up child views only for a new row; a recycled row gets its holder
        // back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_vin_car_model, parent, false);

            holder.nameText = convertView.findViewById(R.id.tv_carmodel_name);
            holder.carImage = convertView.findViewById(R.id.iv_car_model);
            holder.container = convertView.findViewById(R.id.ll_car_model);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        VinCarInfoRsp.CarInfoBean carModel = mDataList.get(position);
        holder.nameText.setText(StringUtils.isEmptyInit(carModel.getCarTitle()));
        ImageUtils.showImage(holder.carImage, carModel.getCarBrandImage(), R.drawable.default_loading_image);
        // Stores the position the row is bound to now, so a recycled container reports its new
        // index when tapped.
        holder.container.setTag(position);
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may still be unset, in which case the tap does nothing.
                int position = (int) v.getTag();
                if (mOnCarModelClickListener != null) {
                    mOnCarModelClickListener.onCarModelSelected(position);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView nameText;
        ImageView carImage;
        LinearLayout container;
    }

    public void setOnCarModelClickListener(OnCarModelClickListener onCarModelClickListener) {
        mOnCarModelClickListener = onCarModelClickListener;
    }

    public interface OnCarModelClickListener {
        void onCarModelSelected(int position);
    }
}
