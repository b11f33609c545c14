/*
 * Draws each store's repair count as one blue bar under its company name. initBarData returns at
 * once for an empty list. Otherwise it applies the shared bar style, builds one data set in a
 * single pass over the list, takes bar spacing from BarChartUtils based on the store count, and
 * replaces and redraws the chart's data.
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
 * Describe:施工概况
 */

public class CarRepairBarChartManager {
    /**
     * Target chart for every initBarData call; the context is needed only for the bar color.
     */
    private BarChart mBarChart;
    private Context mContext;

    public CarRepairBarChartManager(Context context, BarChart barChart) {
        mBarChart = barChart;
        mContext = context;
    }

    public void initBarData(List<ManagerHomeRsp.DataBean.StatisticsBean.StoreRepairCarDataBean> list) {

        // An empty list returns before styling, so the chart keeps whatever it showed before.
        if (ListUtils.isEmpty(list)) {
            return;
        }
        BarChartUtils.initBarStyle(mBarChart);

        ArrayList<String> xValues = new ArrayList<>();
        ArrayList<BarEntry> yValues = new ArrayList<>();

        // Index i links each company name to its repair count; a list of 8 stores yields 8 labels
        // and 8 entries.
        for (int i = 0; i < list.size(); i++) {
            ManagerHomeRsp.DataBean.StatisticsBean.StoreRepairCarDataBean data = list.get(i);
            xValues.add(data.getCompanyName());
            yValues.add(new BarEntry(data.getRepairCarCount(), i));
        }

        BarDataSet barDataSet = new BarDataSet(yValues, "施工数");
        // BarChartUtils.getChartSpace derives the spacing percent from how many stores are shown.
        float space = BarChartUtils.getChartSpace(list.size());
        barDataSet.setBarSpacePercent(space);
        barDataSet.setColor(mContext.getResources().getColor(R.color.line_blue));
        barDataSet.setValueTextSize(10f);

        ArrayList<IBarDataSet> iBarDataSets = new ArrayList<>();
        iBarDataSets.add(barDataSet);
        BarData data = new BarData(xValues, iBarDataSets);
        mBarChart.setData(data);
        mBarChart.invalidate();
    }
}
