/*
 * Adapts a list of item categories into a single-column menu with one text row per category, and
 * highlights the rows whose selected flag is 1. The adapter reads the list it was given on each
 * call and keeps no selection state of its own. A caller changes the highlight by updating the
 * beans and having the list redraw.
 */
package com.welnora.vehicle.ui.project.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.project.ProjectSelectRsp;

import java.util.List;

public class ProjectMenuAdapter extends BaseAdapter {
    private Context context;
    private List<ProjectSelectRsp.DataBean.ItemCategorysBean> list;

    public ProjectMenuAdapter(Context context, List<ProjectSelectRsp.DataBean.ItemCategorysBean> list) {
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered. The holder kept in the view's
        // tag saves repeated findViewById lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_check_menu, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.item_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ProjectSelectRsp.DataBean.ItemCategorysBean bean = list.get(position);

        // Both branches set the background and the text color, because a recycled row keeps
        // whatever colors its previous item left on it.
        if (bean.getItemSelected() == 1) {
            holder.tv_name.setBackgroundColor(context.getResources().getColor(R.color.main_blue));

            holder.tv_name.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.tv_name.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.gray_66));


        }
        holder.tv_name.setText(bean.getItemCategoryName());
        return convertView;
    }

    static class ViewHolder {
        private TextView tv_name;
    }
}
