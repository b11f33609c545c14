/*
 * Backs a plain ListView of recommended goods for one project of a recommended case, showing each
 * good's name, unit price and quantity. ReportCaseProjectListAdapter creates one for each project
 * row that has goods. Rows are recycled through a ViewHolder kept in the view's tag.
 */
package com.welnora.vehicle.ui.preview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.goods.select.GoodSelectRsp;
import com.welnora.vehicle.utils.project.FloatUtils;

import java.util.List;

/**
 * 推荐案例商品Adapter
 */
public class ReportCaseGoodListAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<GoodSelectRsp.DataBean.PageDataBean> mDataList;
    private int mCasePosition;
    private int mProjectPosition;

    public ReportCaseGoodListAdapter(Context context, List<GoodSelectRsp.DataBean.PageDataBean> dataList, int casePosition, int projectPosition) {
        mInflater = LayoutInflater.from(context);
        mDataList = dataList;
        mCasePosition = casePosition;
        mProjectPosition = projectPosition;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows; getItem and getView index
        // the list directly.
        if (mDataList == null) {
            return 0;
        } else {
            return mDataList.size();
        }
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
        ViewHolder vh;
        if (convertView == null) {
            vh = new ViewHolder();
            // Inflated against the parent with attachToRoot false, so the row keeps its layout
            // params. Views are found once and cached in the holder, which the else branch reads
            // back from the tag.
            convertView = mInflater.inflate(R.layout.item_card_n_goods, parent, false);
            vh.llItem = (LinearLayout) convertView.findViewById(R.id.ll_item);
            vh.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            vh.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            vh.tvQuantity = (TextView) convertView.findViewById(R.id.tv_quantity);

            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        GoodSelectRsp.DataBean.PageDataBean data = mDataList.get(position);
        vh.tvName.setText(data.getGoodsName());
        // The unit price is formatted by FloatUtils after a yuan sign, and the quantity gets an
        // "X" prefix, so a quantity of 2 shows as "X2".
        String price = "¥" + FloatUtils.formatFloat(data.getPayUnitPrice());
        vh.tvPrice.setText(price);
        String quantity = "X" + data.getGoodsQuantity();
        vh.tvQuantity.setText(quantity);

        return convertView;
    }

    static class ViewHolder {

        LinearLayout llItem;

        TextView tvName;
        TextView tvPrice;
        TextView tvQuantity;
    }

}
