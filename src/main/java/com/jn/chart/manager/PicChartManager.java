/*
 * Sets up the look of a supplied pie chart and fills it with a fixed four-slice data set.
 * initPieChart styles the center hole, the center text and the translucent ring, and starts a 2000
 * ms X animation. initPieChartData builds the values, colors and labels and then asks for a
 * redraw. Both methods act on the chart given to the constructor.
 */
package com.jn.chart.manager;

import android.graphics.Color;

import com.jn.chart.charts.PieChart;
import com.jn.chart.data.Entry;
import com.jn.chart.data.PieData;
import com.jn.chart.data.PieDataSet;

import java.util.ArrayList;
import java.util.List;

public class PicChartManager {
    private PieChart pieChart;

    public PicChartManager(PieChart pieChart) {
        this.pieChart = pieChart;
    }

    public void initPieChart() {
        // With percent values off, slices show raw values such as 12 and 30 instead of their share
        // of the total of 92.
        pieChart.setUsePercentValues(false);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.animateX(2000);
        pieChart.setDrawHoleEnabled(true);

        //内圆半径
        pieChart.setHoleRadius(28f);
        //内圆颜色
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setDrawCenterText(true);
        //内圆中心文字内容
        pieChart.setCenterText("Test");
        //内圆中心文章大小
        pieChart.setCenterTextSize(10);
        //内圆中心文章的颜色
        pieChart.setCenterTextColor(Color.RED);

        //半透明边界半径
        pieChart.setTransparentCircleRadius(31f);
        //半透明边界颜色
        pieChart.setTransparentCircleColor(Color.BLACK);
        //设置透明度
        pieChart.setTransparentCircleAlpha(50);

    }

    public void initPieChartData() {
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        // The second argument is the slice index, which pairs each value with the label and color
        // at the same position.
        yVals1.add(new Entry(12, 0));
        yVals1.add(new Entry(30, 1));
        yVals1.add(new Entry(30, 2));
        yVals1.add(new Entry(20, 3));
        // The data set is built without a label.
        PieDataSet dataSet = new PieDataSet(yVals1, null);
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(10f);
        List<Integer> integerList = new ArrayList<Integer>();
        integerList.add(Color.parseColor("#f17548"));
        integerList.add(Color.parseColor("#FF9933"));
        integerList.add(Color.YELLOW);
        integerList.add(Color.RED);
        dataSet.setColors(integerList);

        ArrayList<String> xVals = new ArrayList<String>();
        xVals.add("111");
        xVals.add("222");
        xVals.add("333");
        xVals.add("444");
        PieData pieData=new PieData(xVals,dataSet);
        pieData.setDrawValues(true);
        pieData.setValueTextSize(12f);
        pieData.setValueTextColor(Color.BLUE);
        pieChart.setData(pieData);
        pieChart.invalidate();  //更新视图


    }
}
