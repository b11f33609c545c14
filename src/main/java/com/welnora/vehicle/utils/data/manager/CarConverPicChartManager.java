/*
 * Turns the store conversion list into a pie chart where each store is one slice, sized by its
 * conversion ratio and named by its company name. initPieChartData applies the shared pie styling
 * from PieChartUtils, builds entries and names in one pass, then sets and redraws the data.
 */
package com.welnora.vehicle.utils.data.manager;

import android.content.Context;
import android.graphics.Color;

import com.jn.chart.charts.PieChart;
import com.jn.chart.data.Entry;
import com.jn.chart.data.PieData;
import com.jn.chart.data.PieDataSet;
import com.welnora.vehicle.model.data.manager.ManagerHomeRsp;
import com.welnora.vehicle.utils.data.common.ChartColorsUtils;
import com.welnora.vehicle.utils.data.common.PieChartUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店车辆转化率饼图
 */

public class CarConverPicChartManager {

    private PieChart pieChart;
    private Context mContext;

    public CarConverPicChartManager(Context context, PieChart pieChart) {
        this.pieChart = pieChart;
        this.mContext = context;
    }

    public void initPieChartData(List<ManagerHomeRsp.DataBean.StatisticsBean.StoreConverCarDataBean> list) {

        // Styling is applied before the data is built, on every call.
        PieChartUtils.initPieChart(pieChart);

        ArrayList<Entry> yVals1 = new ArrayList<>();
        ArrayList<String> xVals = new ArrayList<>();
        // ChartColorsUtils is asked for exactly as many colors as there are slices, so a list of 6
        // stores gets a list of 6 colors.
        List<Integer> colors = ChartColorsUtils.getColorList(list.size());
        for (int i = 0; i < list.size(); i++) {
            ManagerHomeRsp.DataBean.StatisticsBean.StoreConverCarDataBean data = list.get(i);
            yVals1.add(new Entry(data.getConverCarRatio(), i));
            xVals.add(data.getCompanyName());
        }
        // The data set label is empty; the slices are named through xVals instead.
        PieDataSet dataSet = new PieDataSet(yVals1, "");
        dataSet.setColors(colors);
        dataSet.setSliceSpace(3);
        dataSet.setSelectionShift(10f);

        PieData data = new PieData(xVals, dataSet);
        // Values are drawn on the slices at text size 12 in white.
        data.setDrawValues(true);
        data.setValueTextSize(12);
        data.setValueTextColor(Color.WHITE);
        pieChart.setData(data);
        pieChart.invalidate();
    }
}
