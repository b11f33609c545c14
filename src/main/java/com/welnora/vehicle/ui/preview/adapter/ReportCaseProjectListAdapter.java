/*
 * Lists the recommended projects of one case; each row shows the project name, its work amount, a
 * quantity and a nested list of its recommended goods. ReportCaseListAdapter builds one per case
 * and passes the case index. That index goes, together with the project position, to each
 * ReportCaseGoodListAdapter. Rows reuse views through a ViewHolder stored in the view's tag.
 */
package com.welnora.vehicle.ui.preview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.goods.select.GoodSelectRsp;
import com.welnora.vehicle.model.project.ProjectSelectRsp;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.project.FloatUtils;
import com.welnora.vehicle.widiget.NonScrollListView;

import java.util.List;

/**
 * 推荐案例项目Adapter
 */
public class ReportCaseProjectListAdapter extends BaseAdapter {
    private List<ProjectSelectRsp.DataBean.PageDataBean> list;
    private Context context;
    private int mCasePosition;


    public ReportCaseProjectListAdapter(Context context, List<ProjectSelectRsp.DataBean.PageDataBean> list, int casePosition) {
        this.list = list;
        this.context = context;
        this.mCasePosition = casePosition;
    }

    @Override
    public int getCount() {
        // The list must be non-null; ReportCaseListAdapter only creates this adapter for a
        // non-empty project list.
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
        ViewHolder vh = null;
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_report_case_project_list, null);
            vh.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            vh.tvInfo = (TextView) convertView.findViewById(R.id.tv_info);
            vh.tvAddGoods = (TextView) convertView.findViewById(R.id.tv_add_goods);
            vh.tvQuantity = (TextView) convertView.findViewById(R.id.tv_quantity);
            vh.ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
            vh.slvGoods = (NonScrollListView) convertView.findViewById(R.id.slv_goods);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        ProjectSelectRsp.DataBean.PageDataBean data = list.get(position);
        vh.tvName.setText(data.getItemName());
        // The price shown is the project's work amount, formatted by FloatUtils after a yuan sign.
        String price = "¥" + FloatUtils.formatFloat(data.getWorkAmount());
        vh.tvInfo.setText(price);
        // A quantity of zero or below is shown as 1, so 0 gives "X1" and 3 gives "X3".
        String quantity = "X" + (data.getItemQuantity() <= 0 ? 1 : data.getItemQuantity());
        vh.tvQuantity.setText(quantity);

        List<GoodSelectRsp.DataBean.PageDataBean> mData = data.getRecommendGoods();

        // A row with goods gets a new goods adapter. Otherwise the adapter is cleared and the list
        // hidden, so a recycled row does not keep the previous project's goods.
        if (!ListUtils.isEmpty(mData)) {
            ReportCaseGoodListAdapter temp = new ReportCaseGoodListAdapter(context, mData,
                    mCasePosition, position);
            vh.slvGoods.setAdapter(temp);
            vh.slvGoods.setVisibility(View.VISIBLE);
        } else {
            vh.slvGoods.setAdapter(null);
            vh.slvGoods.setVisibility(View.GONE);
        }

        return convertView;
    }


    static class ViewHolder {

        private LinearLayout ll_item;
        private TextView tvName;
        private TextView tvInfo;
        private TextView tvAddGoods;
        private TextView tvQuantity;

        private NonScrollListView slvGoods;

    }

}
