/*
 * Shows each store's detected car count as one blue bar labeled with the company name. initBarData
 * leaves the chart untouched for an empty list. Otherwise it applies the shared style from
 * BarChartUtils, builds a single data set with bar spacing worked out from the store count, and
 * replaces and redraws the chart data.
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
 * Describe:查车
 */

public class CarDetectBarChartManager {
    /**
     * The chart that initBarData fills; the context only resolves the bar color.
     */
    private BarChart mBarChart;
    private Context mContext;

    public CarDetectBarChartManager(Context context, BarChart barChart) {
        mBarChart = barChart;
        mContext = context;
    }

    public void initBarData(List<ManagerHomeRsp.DataBean.StatisticsBean.StoreDetectCarDataBean> list) {

        if (ListUtils.isEmpty(list)) {
            return;
        }
        BarChartUtils.initBarStyle(mBarChart);

        ArrayList<String> xValues = new ArrayList<>();
        ArrayList<BarEntry> yValues1 = new ArrayList<>();

        // Label and entry for element i share index i, so the third store's count is paired with
        // the third company name.
        for (int i = 0; i < list.size(); i++) {
            ManagerHomeRsp.DataBean.StatisticsBean.StoreDetectCarDataBean data = list.get(i);
            xValues.add(data.getCompanyName());
            yValues1.add(new BarEntry(data.getDetectCarCount(), i));
        }

        BarDataSet set1 = new BarDataSet(yValues1, "查车数");
        // Spacing is not fixed; BarChartUtils.getChartSpace computes it from the number of stores
        // and the result is passed as a percent to setBarSpacePercent.
        float space = BarChartUtils.getChartSpace(list.size());
        set1.setBarSpacePercent(space);
        set1.setColor(mContext.getResources().getColor(R.color.line_blue));
        set1.setValueTextSize(10f);

        ArrayList<IBarDataSet> iBarDataSets = new ArrayList<>();
        iBarDataSets.add(set1);

        // Setting new BarData replaces any earlier data, and invalidate asks the view to redraw.
        BarData data = new BarData(xValues, iBarDataSets);
        mBarChart.setData(data);
        mBarChart.invalidate();
    }
}
