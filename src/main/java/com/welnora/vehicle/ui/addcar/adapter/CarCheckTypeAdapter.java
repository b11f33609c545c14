/*
 * Shows check-type combos in a plain list adapter, one row per AddCarCheckType, with its combo
 * name and a checked or unchecked box chosen from isCheck(). Tapping a row's layout passes that
 * row's index to the one registered OnTypeClickListener. The adapter never changes the checked
 * flags itself, so the listener's owner must update the items and refresh the adapter before the
 * box changes. The list passed in is kept by reference and read on every getCount and getView
 * call.
 */
package com.welnora.vehicle.ui.addcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.addcar.AddCarCheckType;
import com.welnora.vehicle.utils.StringUtils;

import java.util.List;

public class CarCheckTypeAdapter extends BaseAdapter {

    /**
     * Must be non-null, because getCount calls size() on it without a check.
     */
    private List<AddCarCheckType> mDataList;
    private LayoutInflater mInflater;
    /**
     * May stay null, and taps are then ignored.
     */
    private OnTypeClickListener mOnTypeClickListener;

    public CarCheckTypeAdapter(Context context, List<AddCarCheckType> list) {
        this.mInflater = LayoutInflater.from(context);
        this.mDataList = list;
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
        // Ids are just positions, so they move when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A view is inflated only when none is recycled; the holder kept in the view's tag saves
        // the three findViewById lookups on later binds.
        if (convertView == null) {
            holder = new ViewHolder();
            // Passing the parent with attachToRoot false applies the layout's XML layout params
            // without adding the view to the parent.
            convertView = mInflater.inflate(R.layout.view_add_car_check_type, parent, false);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_check_type_name);
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.iv_check);
            holder.checkLayout = (RelativeLayout) convertView.findViewById(R.id.rl_check_type);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AddCarCheckType carCheckType = mDataList.get(position);
        holder.nameText.setText(StringUtils.isEmptyInit(carCheckType.getComboName()));
        // The click handler reads the index back from this tag, so a recycled row reports the
        // position it is bound to now.
        holder.checkLayout.setTag(position);
        holder.checkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = (int) v.getTag();
                if (null != mOnTypeClickListener) {
                    mOnTypeClickListener.onTypeSelected(index);
                }
            }
        });
        // Both branches set an image because a recycled row still shows the previous item's box.
        if (carCheckType.isCheck()) {
            holder.checkIcon.setImageResource(R.drawable.ic_check_box_checked);
        } else {
            holder.checkIcon.setImageResource(R.drawable.ic_check_box_normal);
        }
        return convertView;
    }


    static class ViewHolder {
        TextView nameText;
        ImageView checkIcon;
        RelativeLayout checkLayout;
    }


    /**
     * Receives the list position of the row that was tapped.
     */
    public interface OnTypeClickListener {
        void onTypeSelected(int index);
    }

    public void setOnTypeClickListener(OnTypeClickListener listener) {
        this.mOnTypeClickListener = listener;
    }
}
