/*
 * Fills a pie chart with one slice per store record, using getConverCarRatio as the slice value
 * and getTrueName as its label. Slice colors come from ChartColorsUtils, one per record in record
 * order.
 */
package com.welnora.vehicle.utils.data.manager.branchshop;

import android.content.Context;
import android.graphics.Color;

import com.jn.chart.charts.PieChart;
import com.jn.chart.data.Entry;
import com.jn.chart.data.PieData;
import com.jn.chart.data.PieDataSet;
import com.welnora.vehicle.model.data.manager.branchshop.BranchShopHomeRsp;
import com.welnora.vehicle.utils.data.common.ChartColorsUtils;
import com.welnora.vehicle.utils.data.common.PieChartUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店车辆转化占比chart工具类
 */
public class BSCarConverPicChartUtils {


    private PieChart pieChart;
    private Context mContext;

    public BSCarConverPicChartUtils(Context context, PieChart pieChart) {
        this.pieChart = pieChart;
        this.mContext = context;
    }

    /**
     * Unlike the bar and line helpers, this method has no empty check. An empty list still styles
     * the chart and sets data with no slices, and a null list throws at size().
     */
    public void initPieChartData(List<BranchShopHomeRsp.DataBean.StatisticsBean.StoreConverCarDataBean> statisticsBeen) {
        // Styling is applied on every call, before the new data is set.
        PieChartUtils.initPieChart(pieChart);
        ArrayList<Entry> yVals1 = new ArrayList<>();
        ArrayList<String> xVals = new ArrayList<>();
        List<Integer> colorList = ChartColorsUtils.getColorList(statisticsBeen.size());
        for (int i = 0; i < statisticsBeen.size(); i++) {
            BranchShopHomeRsp.DataBean.StatisticsBean.StoreConverCarDataBean storeConverCarDataBean = statisticsBeen.get(i);
            // Slice i, label i and color i all refer to the same record, because the three lists
            // are filled in the same order.
            yVals1.add(new Entry(storeConverCarDataBean.getConverCarRatio(), i));
            xVals.add(storeConverCarDataBean.getTrueName());
        }
        PieDataSet dataSet = new PieDataSet(yVals1, "");
        dataSet.setColors(colorList);
        // Sets a 3f gap between slices and a 10f outward shift for a selected slice.
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(10f);
        // The label list and the data set are joined by index here, so both must have the same
        // length, which the loop above ensures.
        PieData pieData = new PieData(xVals, dataSet);
        pieData.setDrawValues(true); //这一个是设置文字可不可以显示，
        pieData.setValueTextSize(12f);  //这一个是设置文字大小，注意不是字体大小
        pieData.setValueTextColor(Color.WHITE);  //这一个是设置文字颜色
        pieChart.setData(pieData);
        // Without invalidate the new data would not be drawn until the view redraws for some other
        // reason.
        pieChart.invalidate();//刷新视图
    }
}
