/*
 * Configures and fills line charts from lists of x labels and Entry series, with one, two or four
 * lines per chart. Each public init method first applies a shared axis and legend style through
 * one of the two private style helpers. It then builds one LineDataSet per series with its color,
 * point radius, value text and line width, wraps them with the x labels in a LineData, hands that
 * to the chart, starts a one-second linear animation and calls invalidate. Series names are also
 * kept in static fields shared by every caller, and the single-line chart takes its legend label
 * from the first of them instead of from an argument.
 */
package com.jn.chart.manager;

import android.content.Context;
import android.graphics.Color;

import com.jn.chart.animation.Easing;
import com.jn.chart.charts.LineChart;
import com.jn.chart.components.Legend;
import com.jn.chart.components.XAxis;
import com.jn.chart.components.YAxis;
import com.jn.chart.data.Entry;
import com.jn.chart.data.LineData;
import com.jn.chart.data.LineDataSet;
import com.jn.chart.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;

public class LineChartManager {

    /**
     * These names are shared by every chart and every call; lineName starts as null and is set by
     * setLineName or by the double and four-line methods, so the single-line label depends on
     * which of those ran last.
     */
    private static String lineName, lineName1, lineName2, lineName3;

    /**
     * Applies the style shared by the single and double line charts: a fixed, non-interactive
     * chart with square legend keys below it, a bottom x axis with grid lines, and only a left y
     * axis.
     */
    private static void initDataStyle(Context con, LineChart mChart, int tt) {
        // 不可触摸 不缩放
        mChart.setTouchEnabled(false);
        mChart.setScaleEnabled(false);
        // 图例样式
        Legend legend = mChart.getLegend();
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        // A tt of 0 keeps the legend's current text color; initSingleLineChart passes its line
        // color here, so a red series gets red legend text, while initDoubleLineChart passes 0.
        if (tt != 0) {
            legend.setTextColor(tt);
        }
        // X轴设置显示位置在底部
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisLineColor(Color.parseColor("#666666"));
        xAxis.setAxisLineWidth(1);
        xAxis.setDrawGridLines(true);
        // x轴最小值
        xAxis.setAxisMinValue(0f);
        xAxis.setEnabled(true);
        xAxis.setAvoidFirstLastClipping(false);
        // 设置Label间距
        xAxis.setSpaceBetweenLabels(0);
        xAxis.setTextSize(10);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setAxisLineColor(Color.parseColor("#666666"));
        leftAxis.setAxisLineWidth(1);
        leftAxis.setAxisMinValue(0f);
        leftAxis.setTextSize(10);
        leftAxis.setDrawGridLines(true);
        YAxis rightAxis = mChart.getAxisRight();
        // With the right axis off, values are read against the left axis alone.
        rightAxis.setEnabled(false);
    }

    /**
     * Uses the same settings as initDataStyle except that legend keys are drawn as short lines
     * instead of squares; only the four-line chart uses it.
     */
    private static void initDataStyleType2(Context con, LineChart mChart, int tt) {
        // 不可触摸 不缩放
        mChart.setTouchEnabled(false);
        mChart.setScaleEnabled(false);
        // 图例样式
        Legend legend = mChart.getLegend();
        legend.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        if (tt != 0) {
            legend.setTextColor(tt);
        }
        legend.setForm(Legend.LegendForm.LINE);
        // X轴设置显示位置在底部
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisLineColor(Color.parseColor("#666666"));
        xAxis.setAxisLineWidth(1);
        xAxis.setDrawGridLines(true);
        // x轴最小值
        xAxis.setAxisMinValue(0f);
        xAxis.setEnabled(true);
        xAxis.setAvoidFirstLastClipping(false);
        // 设置Label间距
        xAxis.setSpaceBetweenLabels(0);
        xAxis.setTextSize(10);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setAxisLineColor(Color.parseColor("#666666"));
        leftAxis.setAxisLineWidth(1);
        leftAxis.setAxisMinValue(0f);
        leftAxis.setTextSize(10);
        leftAxis.setDrawGridLines(true);
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * Draws one series in iColor, used for the line, the points, the value text and the legend
     * text. The legend label is the static lineName, so call setLineName first; otherwise the
     * label is whatever name the last double or four-line call stored, or null if none did.
     */
    public static void initSingleLineChart(Context con, LineChart mChart, ArrayList<String> xValues,
            ArrayList<Entry> yValues, int iColor) {
        initDataStyle(con, mChart, iColor);
        LineDataSet set1 = new LineDataSet(yValues, lineName);
        set1.setColor(iColor);
        set1.setCircleColor(iColor);
        set1.setDrawValues(true);
        set1.setValueTextSize(12);
        // 圆点半径
        set1.setCircleRadius(3.6f);
        // 设置数值文字颜色
        set1.setValueTextColor(iColor);
        set1.setLineWidth(1.8f);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the datasets
        // create a data object with the datasets
        LineData data = new LineData(xValues, dataSets);
        mChart.setData(data);
        // Both animations last 1000 ms with linear easing and start after setData, so they animate
        // the data just set; invalidate then asks for a redraw.
        mChart.animateY(1000, Easing.EasingOption.Linear);
        mChart.animateX(1000, Easing.EasingOption.Linear);
        mChart.invalidate();
    }

    /**
     * Draws two series, each in its own color for line, points and value text. The legend text
     * color stays unchanged because 0 is passed to the style helper.
     */
    public static void initDoubleLineChart(Context con, LineChart mChart, ArrayList<String> xValues,
            ArrayList<Entry> yValues, ArrayList<Entry> yValues1, String lineName, String receipName,
            int iColor, int receipColor) {
        initDataStyle(con, mChart, 0);
        LineDataSet set1 = new LineDataSet(yValues, lineName);
        set1.setColor(iColor);
        set1.setCircleColor(iColor);
        set1.setDrawValues(true);
        set1.setValueTextSize(12);
        // 圆点半径
        set1.setCircleRadius(3.6f);
        // 设置数值文字颜色
        set1.setValueTextColor(iColor);
        // 设置点线粗细
        set1.setLineWidth(1.8f);
        // Storing the name here means a later initSingleLineChart call labels its line with this
        // name unless setLineName is called in between.
        setLineName(lineName);

        LineDataSet set2 = new LineDataSet(yValues1, receipName);
        set2.setColor(receipColor);
        set2.setCircleColor(receipColor);
        set2.setDrawValues(true);
        set2.setValueTextSize(12);
        // 圆点半径
        set2.setCircleRadius(3.6f);
        // 设置数值文字颜色
        set2.setValueTextColor(receipColor);
        // 设置点线粗细
        set2.setLineWidth(1.8f);
        setLineName1(receipName);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the datasets
        dataSets.add(set2);
        // create a data object with the datasets
        LineData data = new LineData(xValues, dataSets);
        mChart.setData(data);
        mChart.animateY(1000, Easing.EasingOption.Linear);
        mChart.animateX(1000, Easing.EasingOption.Linear);
        mChart.invalidate();
    }

    /**
     * Draws four series in fixed colors chosen by position, so the caller picks only the data and
     * the four names. The names label the series in argument order and are copied into the four
     * static name fields.
     */
    public static void initFourLineChart(Context con, LineChart mChart, ArrayList<String> xValues,
            ArrayList<Entry> yValues, ArrayList<Entry> yValues1, ArrayList<Entry> yValues2, ArrayList<Entry> yValues3,
            String lineName, String receipName, String t3, String t4) {
        initDataStyleType2(con, mChart, 0);
        LineDataSet set1 = new LineDataSet(yValues, lineName);
        set1.setColor(Color.parseColor("#2E8EFF"));
        set1.setCircleColor(Color.parseColor("#2E8EFF"));
        set1.setDrawValues(true);
        set1.setValueTextSize(12);
        // 圆点半径
        set1.setCircleRadius(3.6f);
        // 设置数值文字颜色
        set1.setValueTextColor(Color.parseColor("#2E8EFF"));
        // 设置点线粗细
        set1.setLineWidth(1.8f);
        setLineName(lineName);

        LineDataSet set2 = new LineDataSet(yValues1, receipName);
        set2.setColor(Color.parseColor("#585858"));
        set2.setCircleColor(Color.parseColor("#585858"));
        set2.setDrawValues(true);
        set2.setValueTextSize(12);
        // 圆点半径
        set2.setCircleRadius(3.6f);
        // 设置数值文字颜色
        set2.setValueTextColor(Color.parseColor("#585858"));
        // 设置点线粗细
        set2.setLineWidth(1.8f);
        setLineName1(receipName);

        LineDataSet set3 = new LineDataSet(yValues2, t3);
        set3.setColor(Color.parseColor("#8FEC7C"));
        set3.setCircleColor(Color.parseColor("#8FEC7C"));
        set3.setDrawValues(true);
        set3.setValueTextSize(12);
        // 圆点半径
        set3.setCircleRadius(3.6f);
        // 设置数值文字颜色
        set3.setValueTextColor(Color.parseColor("#8FEC7C"));
        // 设置点线粗细
        set3.setLineWidth(1.8f);
        setLineName2(t3);

        LineDataSet set4 = new LineDataSet(yValues3, t4);
        set4.setColor(Color.parseColor("#F5A15B"));
        set4.setCircleColor(Color.parseColor("#F5A15B"));
        set4.setDrawValues(true);
        set4.setValueTextSize(12);
        // 圆点半径
        set4.setCircleRadius(3.6f);
        // 设置数值文字颜色
        set4.setValueTextColor(Color.parseColor("#F5A15B"));
        // 设置点线粗细
        set4.setLineWidth(1.8f);

        setLineName3(t4);

        // Series are added in argument order, so yValues always gets the first color and yValues3
        // the last.
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the datasets
        dataSets.add(set2);
        dataSets.add(set3); // add the datasets
        dataSets.add(set4);
        // create a data object with the datasets
        LineData data = new LineData(xValues, dataSets);
        mChart.setData(data);
        mChart.animateY(1000, Easing.EasingOption.Linear);
        mChart.animateX(1000, Easing.EasingOption.Linear);
        mChart.invalidate();
    }

    /**
     * Sets the label that initSingleLineChart uses for its next chart; initDoubleLineChart and
     * initFourLineChart overwrite it with their first name.
     */
    public static void setLineName(String name) {
        lineName = name;
    }

    /**
     * The double and four-line methods store their second series name through this setter.
     */
    public static void setLineName1(String name1) {
        lineName1 = name1;
    }

    public static void setLineName2(String name2) {
        lineName2 = name2;
    }

    public static void setLineName3(String name3) {
        lineName3 = name3;
    }
}
