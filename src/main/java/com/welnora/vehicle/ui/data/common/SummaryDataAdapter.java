/*
 * Shows summary figures as list rows. Each row has a value, a title, the previous period's value
 * labelled by day, week or month, and a change percentage whose colour and icon follow its sign.
 * The period label depends on mTimeType, which setTimeType sets before rows are bound. The list
 * size is read once in the constructor to decide which rows show a divider, so that choice
 * reflects the list as it was then. Child views are cached per row in a ViewHolder kept as the
 * row's tag.
 */
package com.welnora.vehicle.ui.data.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.data.common.SummaryDataBean;
import com.welnora.vehicle.utils.StringUtils;

import java.util.List;

public class SummaryDataAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<SummaryDataBean> mDatas;
    /**
     * This defaults to 0 until setTimeType is called, and rows already on screen show a change
     * only when they are rebound.
     */
    private int mTimeType;
    /**
     * This is the list size at construction and is not updated if the list changes later.
     */
    private int mTotalSize;
    /**
     * This is the number of complete groups of three, by integer division; for example, 8 items
     * give 2.
     */
    private int mSize;

    public SummaryDataAdapter(Context context, List<SummaryDataBean> data) {
        this.mContext = context;
        this.mDatas = data;
        mInflater = LayoutInflater.from(context);
        mTotalSize = mDatas.size();
        mSize = mTotalSize / 3;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_artificer_home_data, parent, false);
            holder.sum = (TextView) convertView.findViewById(R.id.tv_sum);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.percentIcon = (ImageView) convertView.findViewById(R.id.iv_percent_icon);
            holder.relativePercent = (TextView) convertView.findViewById(R.id.tv_relative_percent);
            holder.lastDay = (TextView) convertView.findViewById(R.id.tv_last_day);
            holder.divider = convertView.findViewById(R.id.view_line);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SummaryDataBean data = mDatas.get(position);
        holder.sum.setText(data.getData());
        holder.title.setText(data.getTitle());
        //时间类型：0 日，1 周，2 月
        if (mTimeType == 0) {
            holder.lastDay.setText("昨日 " + data.getLastData());
        } else if (mTimeType == 1) {
            holder.lastDay.setText("上周 " + data.getLastData());
        } else if (mTimeType == 2) {
            holder.lastDay.setText("上月 " + data.getLastData());
        }
        String relativeRange = StringUtils.isEmptyInitZero(data.getPercent());
        // The icon is made visible first because a recycled row may have been hidden by the zero
        // check below.
        holder.percentIcon.setVisibility(View.VISIBLE);
        // The sign is read from the text alone: "-12%" gets the down colour and icon, while
        // anything else, including "0", gets the up ones.
        if (relativeRange.startsWith("-")) {
            holder.relativePercent.setTextColor(mContext.getResources().getColor(R.color.percent_down));
            holder.percentIcon.setImageResource(R.drawable.ic_percent_down);
        } else {
            holder.relativePercent.setTextColor(mContext.getResources().getColor(R.color.percent_up));
            holder.percentIcon.setImageResource(R.drawable.ic_percent_up);
        }
        //若没有增长百分比，则隐藏增长百分比图标
        if (StringUtils.isZero(relativeRange)) {
            holder.percentIcon.setVisibility(View.GONE);
        }
        holder.relativePercent.setText(relativeRange);
        //位置超出完整三项分组的条目隐藏分割线
        if (mTotalSize > 0) {
            // With 8 items mSize is 2, so positions 0 to 6 keep the divider and position 7 gets
            // INVISIBLE, which keeps its space in the layout. The mTotalSize check above avoids a
            // modulo by zero when the list is empty.
            if (position % mTotalSize <= mSize * 3) {
                holder.divider.setVisibility(View.VISIBLE);
            } else {
                holder.divider.setVisibility(View.INVISIBLE);
            }
        }
        return convertView;
    }

    /**
     * This only stores the value, so rows already shown change only after the adapter is told the
     * data changed.
     */
    public void setTimeType(int timeType) {
        this.mTimeType = timeType;
    }

    //视图容器
    static class ViewHolder {
        TextView title;             //数据标题--->行驶公里数
        TextView sum;               //数据统计--->12000
        ImageView percentIcon;      //百分比图标--->上升下降图标
        TextView relativePercent;   //相对数据变化百分比--->20%
        TextView lastDay;           //上期数据统计--->昨日 5000
        View divider;               //分割线--->view
    }
}
