/*
 * Renders a report item's sub-results as "name:result" cells for the two-column grid built by
 * CheckReportAdapter, coloring each cell by its own detect status and aligning it by column; cell
 * views are recycled through a ViewHolder kept in the view's tag.
 */
package com.welnora.vehicle.ui.report.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.report.ReportItemBean;
import com.welnora.vehicle.utils.StringUtils;

import java.util.List;

public class ReportItemAdapter extends BaseAdapter {

    private List<ReportItemBean.ItemsBean> mDataList;
    private LayoutInflater mInflater;

    private Context mContext;

    public ReportItemAdapter(Context context, List<ReportItemBean.ItemsBean> list) {
        this.mInflater = LayoutInflater.from(context);
        this.mDataList = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // A null list counts as zero cells, so the grid shows nothing instead of failing.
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
        ViewHolder viewHolder;
        // A recycled view already holds its ViewHolder in its tag, so findViewById runs only when
        // a cell is first inflated.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_check_report_gv, parent, false);
            viewHolder.contentView = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ReportItemBean.ItemsBean itemBean = mDataList.get(position);
        viewHolder.contentView.setText(StringUtils.isEmptyInit(itemBean.getItemName()) + ":" +
                StringUtils.isEmptyInit(itemBean.getDetectResult()));

        // Status 3 uses the urgent color and status 2 the warning color; every other status,
        // including 1, falls back to gray.
        if (itemBean.getDetectStatus() == 3) {
            viewHolder.contentView.setTextColor(mContext.getResources().getColor(R.color.urgent_color));
        } else if (itemBean.getDetectStatus() == 2) {
            viewHolder.contentView.setTextColor(mContext.getResources().getColor(R.color.warning_color));
        } else {
            viewHolder.contentView.setTextColor(mContext.getResources().getColor(R.color.gray_66));
        }

        // 两列布局：右列右对齐，左列左对齐
        if (position % 2 == 1) {
            viewHolder.contentView.setGravity(Gravity.RIGHT);
        } else {
            viewHolder.contentView.setGravity(Gravity.LEFT);
        }
        return convertView;
    }

    static class ViewHolder {
        TextView contentView;
    }

}
