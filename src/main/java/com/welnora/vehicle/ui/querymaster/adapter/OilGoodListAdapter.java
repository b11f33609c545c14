/*
 * Shows a list of EngineOilListBean goods in a ListView, with the title as text and getFileName as
 * the image source loaded by Picasso. Views are cached in a ViewHolder stored in the row tag. Each
 * bind tags the row layout with its bean and attaches a click handler. The handler reads that tag
 * and passes the bean to the OnGoodItemClickListener, if one has been set.
 */
package com.welnora.vehicle.ui.querymaster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.querymaster.OilDetailRsp.DataBean.EngineOilListBean;
import com.welnora.vehicle.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class OilGoodListAdapter extends BaseAdapter {

    /**
     * Optional, so clicks are dropped while it is null. It can be set or replaced at any time
     * because the handler reads it on each click.
     */
    private OnGoodItemClickListener onItemClick;

    public void setOnItemClick(OnGoodItemClickListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Held by reference; call notifyDataSetChanged after changing it.
     */
    private List<EngineOilListBean> mDatas;
    private LayoutInflater mInflater;


    public OilGoodListAdapter(Context context, List<EngineOilListBean> mData) {
        this.mDatas = mData;
        this.mInflater = LayoutInflater.from(context);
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
        // The id is just the position, so it is not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // With a null parent, the root's layout params from the XML are not applied.
            convertView = mInflater.inflate(R.layout.item_oil_goods_list, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.iv_goods_image);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_goods_name);
            holder.unitView = (TextView) convertView.findViewById(R.id.tv_goods_unit);
            holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.rl_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        EngineOilListBean detail = mDatas.get(position);
        // The title goes through StringUtils.isEmptyDefault with "-" as the fallback.
        holder.nameView.setText(StringUtils.isEmptyDefault(detail.getTitle(), "-"));
        // Picasso only loads when a file name is present; otherwise any pending load is cancelled
        // and the layout's empty image is shown again.
        if (!StringUtils.isEmpty(detail.getFileName())) {
            Picasso.get().load(detail.getFileName()).into(holder.imageView);
        } else {
            Picasso.get().cancelRequest(holder.imageView);
            holder.imageView.setImageResource(R.drawable.ic_empty_image);
        }
        // The bean is read back from the tag when clicked, so a recycled row always reports the
        // item it is currently bound to.
        holder.itemLayout.setTag(detail);
        // A new listener replaces the previous one on every bind.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EngineOilListBean detail = (EngineOilListBean) v.getTag();
                // Both checks are needed: the listener may not be set, and the tag could be
                // absent.
                if (onItemClick != null && detail != null) {
                    onItemClick.onItemclick(detail);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        ImageView imageView;
        TextView nameView;
        TextView unitView;
        RelativeLayout itemLayout;
    }

    /**
     * Implemented by the screen to receive the tapped oil item.
     */
    public interface OnGoodItemClickListener {
        void onItemclick(EngineOilListBean data);
    }
}
