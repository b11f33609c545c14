/*
 * Feeds a list view with one text cell per string of the given list, reusing recycled cells
 * through a view holder kept in each cell's tag.
 */
package com.welnora.vehicle.ui.querymaster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnora.vehicle.R;

import java.util.List;

/**
 * Left column of the maintenance table: the name of each row, in the same cell layout as the
 * labels of MasterBYRightAdapter so the two sides line up.
 */
public class MasterBYLeftAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    /**
     * Held by reference, so changes the caller makes to the list show once the adapter is
     * notified.
     */
    private List<String> mDatas;

    public MasterBYLeftAdapter(Context context, List<String> datas) {
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
    }

    @Override
    public int getCount() {
        // A null list shows no rows instead of failing.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell is inflated only when none is recycled; its TextView is looked up once and
        // stored in the tag for later reuse.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_baoyang_text, parent, false);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_baoyang);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.nameText.setText(mDatas.get(position));
        return convertView;
    }

    static class ViewHolder {
        TextView nameText;
    }
}
