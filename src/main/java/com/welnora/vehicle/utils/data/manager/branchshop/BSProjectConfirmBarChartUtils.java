/*
 * Draws a single-series bar chart of real order amounts per service type, labelled by
 * getServiceTypeName. Its steps are the same as the store bar helpers: an empty-list guard,
 * BarChartUtils styling, spacing sized by count, and a line_blue color.
 */
package com.welnora.vehicle.utils.data.manager.branchshop;

import android.content.Context;

import com.jn.chart.charts.BarChart;
import com.jn.chart.data.BarData;
import com.jn.chart.data.BarDataSet;
import com.jn.chart.data.BarEntry;
import com.jn.chart.interfaces.datasets.IBarDataSet;
import com.welnora.vehicle.R;
import com.welnora.vehicle.model.data.manager.branchshop.BranchShopProjectRsp;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.data.common.BarChartUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店实收chart工具类
 */
public class BSProjectConfirmBarChartUtils {

    private BarChart mBarChart;
    private Context mContext;

    public BSProjectConfirmBarChartUtils(Context context, BarChart barChart) {
        this.mBarChart = barChart;
        this.mContext = context;
    }

    /**
     * Returns without touching the chart when the list is empty. Otherwise it restyles the chart
     * and replaces its data with one bar per service summary record.
     */
    public void initBarData(List<BranchShopProjectRsp.DataBean.StatisticsBean.ServiceSummaryDataBean> statisticsBeen) {
        if (ListUtils.isEmpty(statisticsBeen)) {
            return;
        }
        //初始化chart风格
        BarChartUtils.initBarStyle(mBarChart);
        ArrayList<String> xVals = new ArrayList<>();
        ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();
        for (int i = 0; i < statisticsBeen.size(); i++) {
            BranchShopProjectRsp.DataBean.StatisticsBean.ServiceSummaryDataBean serviceSummaryDataBean = statisticsBeen.get(i);
            xVals.add(serviceSummaryDataBean.getServiceTypeName());
            // getOrderRealAmount gives the bar height, and x index i ties it to the service type
            // name added at the same step.
            yVals.add(new BarEntry(serviceSummaryDataBean.getOrderRealAmount(), i));//y轴数目
        }
        BarDataSet set1;
        // The series is labelled "项目施工" in the legend, even though the bars show
        // getOrderRealAmount values.
        set1 = new BarDataSet(yVals, "项目施工");
        // Bar spacing is derived from the number of service types.
        set1.setBarSpacePercent(BarChartUtils.getChartSpace(statisticsBeen.size()));
        set1.setColor(mContext.getResources().getColor(R.color.line_blue));
        set1.setValueTextSize(10);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        // Labels and the single data set are paired by index.
        BarData data = new BarData(xVals, dataSets);
        mBarChart.setData(data);
        // Redraws the chart so the replaced data shows.
        mBarChart.invalidate();
    }
}
