/*
 * Fills a bar chart with three series for each business analysis entry: received cars, detected
 * cars and real order amount, each in its own color. The caller builds it with a context and the
 * chart, then calls initBarData whenever data arrives. Shared styling comes from BarChartUtils,
 * and each call replaces the chart's data and redraws it.
 */
package com.welnora.vehicle.utils.data.manager;

import android.content.Context;

import com.jn.chart.charts.BarChart;
import com.jn.chart.data.BarData;
import com.jn.chart.data.BarDataSet;
import com.jn.chart.data.BarEntry;
import com.jn.chart.interfaces.datasets.IBarDataSet;
import com.welnora.vehicle.R;
import com.welnora.vehicle.model.data.manager.ManagerHomeRsp;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.data.common.BarChartUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 经营分析柱状图
 */
public class BusinessAnalysBarChartManager {

    /**
     * The chart whose data every initBarData call replaces; the context is used only to resolve
     * colors.
     */
    private BarChart mBarChart;
    private Context mContext;

    public BusinessAnalysBarChartManager(Context context, BarChart barChart) {
        mBarChart = barChart;
        mContext = context;
    }

    public void initBarData(List<ManagerHomeRsp.DataBean.StatisticsBean.BusinessAnalysisDataBean> list) {

        // When ListUtils reports the list empty, the method returns before styling, leaving the
        // chart as it was.
        if (ListUtils.isEmpty(list)) {
            return;
        }
        BarChartUtils.initBarStyle(mBarChart);

        ArrayList<String> xValues = new ArrayList<>();
        ArrayList<BarEntry> yValues1 = new ArrayList<>();
        ArrayList<BarEntry> yValues2 = new ArrayList<>();
        ArrayList<BarEntry> yValues3 = new ArrayList<>();

        // One pass builds all three series in step. Element i gives the label and one entry in
        // each series at index i, so a list of 4 yields 4 labels and 4 entries per series.
        for (int i = 0; i < list.size(); i++) {
            ManagerHomeRsp.DataBean.StatisticsBean.BusinessAnalysisDataBean data = list.get(i);
            xValues.add(data.getCnName());
            yValues1.add(new BarEntry(data.getReceiveCarCount(), i));
            yValues2.add(new BarEntry(data.getDetectCarCount(), i));
            yValues3.add(new BarEntry(data.getOrderRealAmount(), i));
        }

        BarDataSet set1 = new BarDataSet(yValues1, "接车数");
        set1.setColor(mContext.getResources().getColor(R.color.line_green));
        BarDataSet set2 = new BarDataSet(yValues2, "查车数");
        set2.setColor(mContext.getResources().getColor(R.color.line_blue));
        BarDataSet set3 = new BarDataSet(yValues3, "销售额");
        set3.setColor(mContext.getResources().getColor(R.color.line_yellow_light));

        ArrayList<IBarDataSet> iBarDataSets = new ArrayList<>();
        iBarDataSets.add(set1);
        iBarDataSets.add(set2);
        iBarDataSets.add(set3);

        // Three sets over one label list; the order they were added, set1 then set2 then set3, is
        // the order they hold in BarData.
        BarData data = new BarData(xValues, iBarDataSets);
        mBarChart.setData(data);
        mBarChart.invalidate();
    }
}
