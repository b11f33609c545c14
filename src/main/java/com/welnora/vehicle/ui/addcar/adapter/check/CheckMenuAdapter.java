/*
 * Backs a list of text labels in which one row, chosen by index, is drawn as selected with a blue
 * background and white text. Every other row gets a white background and gray text. The selected
 * index starts at 0 and is read only in getView, so setSelectItem shows no change until the list
 * is redrawn.
 */
package com.welnora.vehicle.ui.addcar.adapter.check;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnora.vehicle.R;

import java.util.List;

public class CheckMenuAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;
    /**
     * Index of the highlighted row; it is not checked against the list size, so a value outside
     * 0..count-1 leaves every row unhighlighted.
     */
    private int selectItem = 0;

    public CheckMenuAdapter(Context context, List<String> list) {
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
        return position;
    }

    public int getSelectItem() {
        return selectItem;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {

            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_check_menu, null);
            holder.tv_name = convertView.findViewById(R.id.item_name);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches set background and text color because a recycled row may still carry the
        // selected colors of another position.
        if (position == selectItem) {
            holder.tv_name.setBackgroundColor(context.getResources().getColor(R.color.main_blue));
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.tv_name.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.gray_66));
        }
        holder.tv_name.setText(list.get(position));

        return convertView;
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    static class ViewHolder {
        private TextView tv_name;
    }
}
