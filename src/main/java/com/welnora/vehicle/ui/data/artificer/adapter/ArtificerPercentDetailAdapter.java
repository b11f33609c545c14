/*
 * Backs a list of commission detail rows with an untyped list of items. For a new row, getView
 * inflates item_artificer_percent_detail_list, finds its six text views once and keeps them in a
 * ViewHolder stored as the row's tag. For a reused row it reads that holder back from the tag. The
 * count, item and id all come from the list passed to the constructor.
 */
package com.welnora.vehicle.ui.data.artificer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnora.vehicle.R;

import java.util.List;

public class ArtificerPercentDetailAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Items are plain Objects, and getItem returns them as given without a cast.
     */
    private List<Object> mDatas;

    public ArtificerPercentDetailAdapter(Context context, List<Object> data) {
        this.mContext = context;
        this.mDatas = data;
        mInflater = LayoutInflater.from(context);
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
        // For a new row, the layout is inflated without attaching it to the parent, and the child
        // views are cached so later calls skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_artificer_percent_detail_list, parent, false);
            holder.orderNo = (TextView) convertView.findViewById(R.id.tv_order_no);
            holder.totalAmount = (TextView) convertView.findViewById(R.id.tv_total_amount);
            holder.percentName = (TextView) convertView.findViewById(R.id.tv_percent_name);
            holder.carNo = (TextView) convertView.findViewById(R.id.tv_car_no);
            holder.amount = (TextView) convertView.findViewById(R.id.tv_amount);
            holder.takeAmount = (TextView) convertView.findViewById(R.id.tv_take_amount);
            convertView.setTag(holder);
        } else {
            // For a reused row, the holder from its first inflation is read back from the tag.
            holder = (ViewHolder) convertView.getTag();
        }
        return convertView;
    }

    static class ViewHolder {
        TextView orderNo;       //订单号
        TextView totalAmount;   //订单总金额
        TextView percentName;   //提成人
        TextView carNo;         //车牌号
        TextView amount;        //订单金额
        TextView takeAmount;    //提成金额
    }
}
