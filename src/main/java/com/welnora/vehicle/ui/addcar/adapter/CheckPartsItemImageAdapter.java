/*
 * Fills a grid of photo slots for a check item: each CheckItemImageBean's url is loaded into a
 * slot through ImageUtils together with the take-picture drawable, and the slot's delete button
 * shows only when the url is non-empty. Taps on the image and on the delete button go to one
 * CheckItemImageListener as onImageClick or onImageDelete with the slot index. The adapter never
 * edits the list, so the owner changes the beans and refreshes the grid.
 */
package com.welnora.vehicle.ui.addcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.carcheck.CheckItemImageBean;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.image.ImageUtils;

import java.util.List;

public class CheckPartsItemImageAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * May be null: getCount then returns 0, so getItem and getView are not called for it.
     */
    private List<CheckItemImageBean> mDataList;
    private CheckItemImageListener mCheckItemImageListener;

    /**
     * The list is stored as given, so changes to it show up after a notify call.
     */
    public CheckPartsItemImageAdapter(Context context, List<CheckItemImageBean> mDataList) {
        this.mInflater = LayoutInflater.from(context);
        this.mDataList = mDataList;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        if (mDataList == null) {
            return 0;
        } else {
            return mDataList.size();
        }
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
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_check_item_image_gv, null);
            holder.addPictureIcon = (ImageView) convertView.findViewById(R.id.iv_add_picture);
            holder.deletePictureIcon = (ImageView) convertView.findViewById(R.id.iv_delete_picture);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CheckItemImageBean itemImageBean = mDataList.get(position);
        // Both icons carry the position in their tags, so their click handlers report the slot
        // this view is bound to now, even after recycling.
        holder.addPictureIcon.setTag(position);
        holder.deletePictureIcon.setTag(position);
        ImageUtils.showImage(holder.addPictureIcon, itemImageBean.getUrl(), R.drawable.ic_take_picture_new);
        // Worked case: a bean with url "" hides delete with GONE, and one with a url shows it.
        holder.deletePictureIcon.setVisibility(StringUtils.isEmpty(itemImageBean.getUrl()) ? View.GONE : View.VISIBLE);
        holder.deletePictureIcon.setClickable(StringUtils.isEmpty(itemImageBean.getUrl()) ? false : true);
        // New listeners are attached on every bind and replace those left from the view's previous
        // slot.
        holder.addPictureIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = (int) v.getTag();
                if (null != mCheckItemImageListener) {
                    mCheckItemImageListener.onImageClick(index);
                }
            }
        });
        holder.deletePictureIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = (int) v.getTag();
                if (null != mCheckItemImageListener) {
                    mCheckItemImageListener.onImageDelete(index);
                }
            }
        });
        return convertView;
    }


    static class ViewHolder {
        ImageView addPictureIcon;
        ImageView deletePictureIcon;
    }

    /**
     * Both methods get the slot's index in mDataList.
     */
    public interface CheckItemImageListener {
        void onImageClick(int index);

        void onImageDelete(int index);
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setCheckItemImageListener(CheckItemImageListener listener) {
        this.mCheckItemImageListener = listener;
    }
}
