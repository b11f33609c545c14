/*
 * Renders recommended cases; each row shows a subtotal and a nested non-scrolling list of the
 * case's recommended projects. PreviewReportListAdapter creates it with a one-element list holding
 * the checked case, so one row is drawn there. Each bind hands the row's projects to a new
 * ReportCaseProjectListAdapter, which in turn nests goods lists.
 */
package com.welnora.vehicle.ui.preview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.project.CaseListBean;
import com.welnora.vehicle.model.project.ProjectSelectRsp;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.project.FloatUtils;
import com.welnora.vehicle.widiget.NonScrollListView;

import java.util.List;

/**
 * 推荐案例Adapter
 */
public class ReportCaseListAdapter extends BaseAdapter {
    private List<CaseListBean> list;
    private Context context;

    public ReportCaseListAdapter(Context context, List<CaseListBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The list must be non-null, since it is sized with no null check.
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
            convertView = View.inflate(context, R.layout.item_report_case_list, null);
            vh.tv_total_amount = (TextView) convertView.findViewById(R.id.tv_total_amount);
            vh.slv_project = (NonScrollListView) convertView.findViewById(R.id.slv_project);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // The subtotal is shown only when the case has projects, formatted by FloatUtils after the
        // "小计：¥" label; with no projects it is hidden.
        CaseListBean caseListBean = list.get(position);
        List<ProjectSelectRsp.DataBean.PageDataBean> listData = caseListBean.getRecommendItems();
        if (ListUtils.isEmpty(listData)) {
            //无项目，隐藏已选择项目头部
            vh.tv_total_amount.setVisibility(View.GONE);
        } else {
            vh.tv_total_amount.setVisibility(View.VISIBLE);
            vh.tv_total_amount.setText("小计：¥" + FloatUtils.formatFloat(caseListBean.getCaseTotalAmount()));
        }
        // temp stays null for a case without projects, so setting it clears any project list left
        // in a recycled row.
        ReportCaseProjectListAdapter temp = null;
        if (!ListUtils.isEmpty(listData)) {
            if (ListUtils.isEmpty(listData)) {
                vh.tv_total_amount.setVisibility(View.GONE);
                return convertView;
            }
            // The row position is passed on as the case index; with the one-element list from
            // PreviewReportListAdapter it is 0.
            temp = new ReportCaseProjectListAdapter(context, listData, position);
        }
        vh.slv_project.setAdapter(temp);
        return convertView;
    }

    static class ViewHolder {
        private TextView tv_total_amount;
        private NonScrollListView slv_project;
    }

}
