/*
 * Shows a list of search types by name and reports a tapped row through OnSearchTypeClickListener
 * instead of the ListView's item click. Each row's container holds its GoodSearchTypeBean as a
 * tag, and the click handler, rebuilt on every bind, reads the tag and passes the bean on. A null
 * data list shows as an empty list.
 */
package com.welnora.vehicle.ui.querymaster.adapter.good;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.querymaster.good.GoodSearchTypeBean;

import java.util.List;

public class SelectSearchTypeAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<GoodSearchTypeBean> mDataList;

    public SelectSearchTypeAdapter(Context context, List<GoodSearchTypeBean> dataList) {
        mInflater = LayoutInflater.from(context);
        this.mDataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, but getItem and getView themselves do not check for
        // null.
        return mDataList == null ? 0 : mDataList.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view = null;
        if (convertView == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_select_search_type, parent, false);
            holder.tvName = (TextView) view.findViewById(R.id.tv_name);
            holder.llItem = (LinearLayout) view.findViewById(R.id.ll_item);
            view.setTag(holder);
        } else {// 如果convertView不为空 则复用convertView 不再创建新的View
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        GoodSearchTypeBean typeBean = mDataList.get(position);
        holder.tvName.setText(typeBean.getName());

        // Keeping the bean on the container's tag means the click reports the type the row shows
        // now, even after the view has been recycled.
        holder.llItem.setTag(typeBean);
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodSearchTypeBean bean = (GoodSearchTypeBean) v.getTag();
                // The bean is not checked for null, and only an unset listener stops the call.
                if (mOnSearchTypeClickListener != null) {
                    mOnSearchTypeClickListener.onTypeSelected(bean);
                }
            }
        });

        return view;
    }

    static class ViewHolder {
        TextView tvName;
        LinearLayout llItem;
    }

    /**
     * Receives the chosen type's bean. The adapter keeps no selection state of its own.
     */
    public interface OnSearchTypeClickListener {
        void onTypeSelected(GoodSearchTypeBean bean);
    }

    private OnSearchTypeClickListener mOnSearchTypeClickListener;

    public void setOnSearchTypeClickListener(OnSearchTypeClickListener listener) {
        this.mOnSearchTypeClickListener = listener;
    }

}
