/*
 * Binds a list of SuggestImageBean items to image cells, one cell per bean, showing the bean's
 * image or a take-picture placeholder. Taps on a cell's image or its delete icon are not handled
 * here. They are passed by adapter position to the SuggestItemImageListener set on the adapter,
 * and the caller then changes the list it passed in.
 */
package com.welnora.vehicle.ui.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.more.SuggestImageBean;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.image.ImageUtils;

import java.util.List;

public class SuggestImageAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    /**
     * The caller's list is stored by reference, so edits the caller makes to it appear on the next
     * redraw.
     */
    private List<SuggestImageBean> mDataList;
    private SuggestItemImageListener mSuggestItemImageListener;
    private Context mContext;

    public SuggestImageAdapter(Context context, List<SuggestImageBean> dataList) {
        this.mInflater = LayoutInflater.from(context);
        mDataList = dataList;
        this.mContext = context;
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so the view draws no cells instead of throwing.
        if(mDataList == null){
            return 0;
        }
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        // There is no bounds check, so position must be in 0..getCount()-1.
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (convertView == null) {
            vh = new ViewHolder();
            // Inflating with a null parent means the layout params on the item layout's root are
            // not applied to the cell.
            convertView = mInflater.inflate(R.layout.item_suggest_item_image_gv, null);
            vh.addImage = convertView.findViewById(R.id.iv_add_picture);
            vh.deleteImage = convertView.findViewById(R.id.iv_delete_picture);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        SuggestImageBean suggestImageBean = mDataList.get(position);
        // Positions are stored as view tags because recycled views are rebound to other rows, and
        // the click handlers read the tag at click time to report the row currently shown.
        vh.addImage.setTag(position);
        vh.deleteImage.setTag(position);
        ImageUtils.showImage(vh.addImage, suggestImageBean.getUrl(), R.drawable.ic_take_picture_new);
        // When StringUtils.isEmpty reports the url as empty, the slot has no picture. Its delete
        // icon is then hidden and made unclickable, so only the placeholder can be tapped.
        vh.deleteImage.setVisibility(StringUtils.isEmpty(suggestImageBean.getUrl()) ? View.GONE : View.VISIBLE);
        vh.deleteImage.setClickable(!StringUtils.isEmpty(suggestImageBean.getUrl()));

        // New listeners replace the old ones on every bind. Until setSuggestItemImageListener is
        // called, taps do nothing.
        vh.addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                if (mSuggestItemImageListener != null) {
                    mSuggestItemImageListener.onImageClick(position);
                }
            }
        });
        vh.deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                if (mSuggestItemImageListener != null) {
                    mSuggestItemImageListener.onImageDelete(position);
                }
            }
        });
        return convertView;
    }

    /**
     * Kept in the row's tag so recycled rows skip the findViewById lookups.
     */
    static class ViewHolder {
        ImageView addImage;
        ImageView deleteImage;
    }

    public void setSuggestItemImageListener(SuggestItemImageListener SuggestItemImageListener) {
        this.mSuggestItemImageListener = SuggestItemImageListener;
    }

    /**
     * Both callbacks receive the adapter index that was bound to the tapped view.
     */
    public interface SuggestItemImageListener {
        void onImageClick(int position);

        void onImageDelete(int position);
    }


}
