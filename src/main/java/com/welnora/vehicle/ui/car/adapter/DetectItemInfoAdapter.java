/*
 * ListView adapter for detection results: each row shows an item name and its result text, with
 * the result coloured by detection status. Rows are recycled through a ViewHolder kept in the
 * view's tag. The holder also keeps the result view's colours from the layout, so a row can be put
 * back to them.
 */
package com.welnora.vehicle.ui.car.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.carcheck.DetectInfoBean;
import com.welnora.vehicle.utils.StringUtils;

import java.util.List;

public class DetectItemInfoAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<DetectInfoBean> mDataList;

    private Context mContext;

    public DetectItemInfoAdapter(Context context, List<DetectInfoBean> dataList) {
        mInflater = LayoutInflater.from(context);
        mDataList = dataList;
        mContext = context;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_detect_info, parent, false);
            viewHolder.itemName = (TextView) convertView.findViewById(R.id.tv_item_name);
            viewHolder.itemResult = (TextView) convertView.findViewById(R.id.tv_item_result);
            // Captured right after inflation, before any status colour is applied, so it holds the
            // layout's own colours for later reuse.
            viewHolder.defaultResultColors = viewHolder.itemResult.getTextColors();

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        DetectInfoBean bean = mDataList.get(position);

        // Status 3 maps to bad_color, 2 to warning_color and 1 to green. Any other value, e.g. 0,
        // restores defaultResultColors, which also undoes a colour left on a recycled row.
        int detectStatus = bean.getDetectStatus();
        // 1：良好；2：普通；3：不良
        if (detectStatus == 3) {  // 不良
            viewHolder.itemResult.setTextColor(mContext.getResources().getColor(R.color.bad_color));
        } else if (detectStatus == 2) { // 普通
            viewHolder.itemResult.setTextColor(mContext.getResources().getColor(R.color.warning_color));
        } else if (detectStatus == 1) { // 良好
            viewHolder.itemResult.setTextColor(mContext.getResources().getColor(R.color.green));
        } else {
            viewHolder.itemResult.setTextColor(viewHolder.defaultResultColors);
        }

        // The name goes through isEmptyDefault with "-" as the default argument, while the result
        // text goes through isEmptyInit.
        viewHolder.itemName.setText(StringUtils.isEmptyDefault(bean.getItemName(), "-"));
        viewHolder.itemResult.setText(StringUtils.isEmptyInit(bean.getDetectItem()));

        return convertView;
    }

    static class ViewHolder {
        TextView itemName;
        TextView itemResult;
        ColorStateList defaultResultColors;
    }

}
