/*
 * Shows the number of cars received by each store in the area as one blue bar per company name.
 * initBarData skips an empty list; otherwise it applies the shared style from BarChartUtils,
 * builds a single series whose spacing depends on the store count, and replaces and redraws the
 * chart data.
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
 * Describe:商户首页，区域内接车数
 */

public class MHCarReceiveBarChartManager {
    /**
     * The chart filled on each initBarData call; the context only supplies the bar color.
     */
    private BarChart mBarChart;
    private Context mContext;

    public MHCarReceiveBarChartManager(Context context, BarChart barChart) {
        mBarChart = barChart;
        mContext = context;
    }

    public void initBarData(List<ManagerHomeRsp.DataBean.StatisticsBean.StoreReceiveCarDataBean> list) {

        // Returning here leaves both the chart's style and its data untouched for an empty list.
        if (ListUtils.isEmpty(list)) {
            return;
        }
        BarChartUtils.initBarStyle(mBarChart);

        ArrayList<String> xValues = new ArrayList<>();
        ArrayList<BarEntry> yValues = new ArrayList<>();

        // Each element adds one company label and one received car count at the same index i.
        for (int i = 0; i < list.size(); i++) {
            ManagerHomeRsp.DataBean.StatisticsBean.StoreReceiveCarDataBean data = list.get(i);
            xValues.add(data.getCompanyName());
            yValues.add(new BarEntry(data.getReceiveCarCount(), i));
        }

        BarDataSet barDataSet = new BarDataSet(yValues, "接车数");
        // Bar spacing comes from BarChartUtils.getChartSpace, computed from the list size.
        float space = BarChartUtils.getChartSpace(list.size());
        barDataSet.setBarSpacePercent(space);
        barDataSet.setColor(mContext.getResources().getColor(R.color.line_blue));
        barDataSet.setValueTextSize(10f);

        ArrayList<IBarDataSet> iBarDataSets = new ArrayList<>();
        iBarDataSets.add(barDataSet);
        // The new BarData replaces the old, and invalidate asks the chart to redraw.
        BarData data = new BarData(xValues, iBarDataSets);
        mBarChart.setData(data);
        mBarChart.invalidate();
    }
}
