/*
 * Gives line charts one shared base style and fills them with one, two, three, four or any number
 * of data sets. Each public init method first calls initDataStyle, then builds one LineDataSet per
 * series, using a single color for line, circles and value labels along with the same text size,
 * circle radius and line width. It wraps the sets with the X labels in a LineData, sets that on
 * the chart, starts the animations and invalidates the chart. Four static label fields are shared:
 * the two-, three- and four-line methods write them, and initSingleLineChart reads lineName as its
 * series label.
 */
package com.welnora.vehicle.utils.data.common;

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
import com.welnora.vehicle.model.data.common.MoreLineDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 折线图样式公共类
 */
public class LineChartManager {

    /**
     * Static and shared by every chart: initSingleLineChart labels its series with whatever was
     * last stored here, including a name left by an earlier multi-line chart, and the field is
     * null until something sets it.
     */
    private static String lineName;
    /**
     * Written with the second series name by the two-, three- and four-line methods; lineName2 and
     * lineName3 receive the third and fourth names the same way.
     */
    private static String lineName1;
    private static String lineName2;
    private static String lineName3;

    /**
     * Base style used by every chart here: touch and scaling are off, the legend uses squares
     * centered below the chart, both axes have gray 1.0-width lines with grid lines, labels are
     * size 10, and the right Y axis is hidden.
     */
    private static void initDataStyle(Context ctx, LineChart lineChart, int legendTextColor) {
        lineChart.setTouchEnabled(false);// 设置是否可以触摸
        lineChart.setScaleEnabled(false);// 设置能否缩放（放大缩小）

        // 设置 X轴 以及 Y轴
        // 设置图例
        Legend lineChartLegend = lineChart.getLegend();
        lineChartLegend.setForm(Legend.LegendForm.SQUARE);
        lineChartLegend.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        // 0 keeps the library's default legend text color; only initSingleLineChart passes a real
        // color, so its legend text matches its line. Since 0 equals Color.TRANSPARENT, a fully
        // transparent legend color cannot be requested this way.
        if (legendTextColor != 0) {
            lineChartLegend.setTextColor(legendTextColor);
        }

        // 设置X轴样式
        XAxis lineChartXAxis = lineChart.getXAxis();

        lineChartXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        lineChartXAxis.setAxisLineColor(Color.parseColor("#666666"));
        lineChartXAxis.setAxisLineWidth(1.0f); // 设置X轴线宽(设置为0则表示不设置)
        lineChartXAxis.setDrawGridLines(true);
        lineChartXAxis.setAxisMinValue(0f);// 设置x轴的最小值
        lineChartXAxis.setEnabled(true);// 设置是否可见

        // With clipping avoidance off, the first and last X labels stay centered on their points
        // even if that cuts them off at the chart edges.
        lineChartXAxis.setAvoidFirstLastClipping(false);
        lineChartXAxis.setSpaceBetweenLabels(0); // 设置X轴坐标之间的最小间隔
        lineChartXAxis.setTextSize(10f);// 设置字体大小为10dp

        // 设置Y轴样式
        YAxis lineChartLeftYAxis = lineChart.getAxisLeft();

        lineChartLeftYAxis.setAxisLineColor(Color.parseColor("#666666"));
        lineChartLeftYAxis.setAxisLineWidth(1.0f); // 设置Y轴线宽(设置为0则表示不设置)

        // Pins the Y range to start at 0 instead of the library's automatic minimum.
        lineChartLeftYAxis.setAxisMinValue(0f);// 设置y轴的最小值(设置为1f，就代表最小为1)
        lineChartLeftYAxis.setTextSize(10f);// 设置字体大小
        lineChartLeftYAxis.setDrawGridLines(true);

        // 右侧y轴
        YAxis lineChartRightYAxis = lineChart.getAxisRight();
        lineChartRightYAxis.setEnabled(false);// 设置是否可见
    }

    /**
     * Draws two series with caller-chosen colors, using xValues as the X axis labels; as a side
     * effect the two names are stored in lineName and lineName1.
     */
    public static void initDoubleLineChart(Context ctx, LineChart lineChart, ArrayList<String> xValues, ArrayList<Entry> firstYValues, ArrayList<Entry> secondYValues, String firstName, String secondName
            , int firstColor, int secondColor) {
        // 初始化基本样式
        initDataStyle(ctx, lineChart, 0);

        LineDataSet firstYValueSet = new LineDataSet(firstYValues, firstName);

        // 线的颜色
        firstYValueSet.setColor(firstColor);
        // 圆圈的颜色
        firstYValueSet.setCircleColor(firstColor);

        // Values are drawn on each point at size 12 in the series' own color, so each label
        // matches its line.
        firstYValueSet.setDrawValues(true);
        // 设置折线图上面数据量的字体大小
        firstYValueSet.setValueTextSize(12f);// 设置字体大小
        firstYValueSet.setCircleRadius(3.6F);
        firstYValueSet.setValueTextColor(firstColor);
        firstYValueSet.setLineWidth(1.8f);// 设置线宽
        // Stores the first name in the static field that initSingleLineChart reads, so a later
        // single-line chart without its own setLineName call is labeled with this name.
        setLineName(firstName);

        LineDataSet secondYValueSet = new LineDataSet(secondYValues, secondName);
        // 线的颜色
        secondYValueSet.setColor(secondColor);
        // 圆圈的颜色
        secondYValueSet.setCircleColor(secondColor);
        secondYValueSet.setDrawValues(true);
        secondYValueSet.setValueTextSize(12f);// 设置字体大小
        secondYValueSet.setCircleRadius(3.6F);
        secondYValueSet.setValueTextColor(secondColor);
        secondYValueSet.setLineWidth(1.8f);// 设置线宽
        setLineName1(secondName);

        ArrayList<ILineDataSet> dataSetList = new ArrayList<>();
        dataSetList.add(firstYValueSet);
        dataSetList.add(secondYValueSet);

        // The sets are added in argument order, so the legend lists the series in that order.
        LineData lineData = new LineData(xValues, dataSetList);
        lineChart.setData(lineData);

        // 展示动画效果
        lineChart.animateY(1000, Easing.EasingOption.Linear);// 设置Y轴的动画
        lineChart.animateX(1000, Easing.EasingOption.Linear);// 设置X轴的动画

        // 刷新
        lineChart.invalidate();
    }

    /**
     * Same steps as the two-line version plus a third series; the names are stored in lineName,
     * lineName1 and lineName2.
     */
    public static void initThreeLineChart(Context ctx, LineChart lineChart, ArrayList<String> xValues, ArrayList<Entry> firstYValues, ArrayList<Entry> secondYValues, ArrayList<Entry> thirdYValues,
                                          String firstName, String secondName, String thirdName, int firstColor, int secondColor, int thirdColor) {
        // 初始化基本样式
        initDataStyle(ctx, lineChart, 0);

        LineDataSet firstYValueSet = new LineDataSet(firstYValues, firstName);

        // 线的颜色
        firstYValueSet.setColor(firstColor);
        // 圆圈的颜色
        firstYValueSet.setCircleColor(firstColor);

        firstYValueSet.setDrawValues(true);
        // 设置折线图上面数据量的字体大小
        firstYValueSet.setValueTextSize(12f);// 设置字体大小
        firstYValueSet.setCircleRadius(3.6F);
        firstYValueSet.setValueTextColor(firstColor);
        firstYValueSet.setLineWidth(1.8f);// 设置线宽
        setLineName(firstName);

        LineDataSet secondYValueSet = new LineDataSet(secondYValues, secondName);
        // 线的颜色
        secondYValueSet.setColor(secondColor);
        // 圆圈的颜色
        secondYValueSet.setCircleColor(secondColor);
        secondYValueSet.setDrawValues(true);
        secondYValueSet.setValueTextSize(12f);// 设置字体大小
        secondYValueSet.setCircleRadius(3.6F);
        secondYValueSet.setValueTextColor(secondColor);
        secondYValueSet.setLineWidth(1.8f);// 设置线宽
        setLineName1(secondName);

        LineDataSet thirdYValueSet = new LineDataSet(thirdYValues, thirdName);
        // 线的颜色
        thirdYValueSet.setColor(thirdColor);
        // 圆圈的颜色
        thirdYValueSet.setCircleColor(thirdColor);
        thirdYValueSet.setDrawValues(true);
        thirdYValueSet.setValueTextSize(12f);// 设置字体大小
        thirdYValueSet.setCircleRadius(3.6F);
        thirdYValueSet.setValueTextColor(thirdColor);
        thirdYValueSet.setLineWidth(1.8f);// 设置线宽
        setLineName2(thirdName);

        ArrayList<ILineDataSet> dataSetList = new ArrayList<>();
        dataSetList.add(firstYValueSet);
        dataSetList.add(secondYValueSet);
        dataSetList.add(thirdYValueSet);

        LineData lineData = new LineData(xValues, dataSetList);
        lineChart.setData(lineData);

        // 展示动画效果
        lineChart.animateY(1000, Easing.EasingOption.Linear);// 设置Y轴的动画
        lineChart.animateX(1000, Easing.EasingOption.Linear);// 设置X轴的动画

        // 刷新
        lineChart.invalidate();
    }

    /**
     * Unlike the two- and three-line versions, takes no colors: the four series are blue, dark
     * gray, light green and orange from fixed hex values, in argument order, and their names go to
     * lineName through lineName3.
     */
    public static void initFourLineChart(Context ctx, LineChart lineChart, ArrayList<String> xValues,
                                         ArrayList<Entry> firstYValues, ArrayList<Entry> secondYValues, ArrayList<Entry> thirdYValues, ArrayList<Entry> fourthValues,
                                         String firstName, String secondName, String thirdName, String fourthName) {
        // 初始化基本样式
        initDataStyle(ctx, lineChart, 0);

        LineDataSet firstYValueSet = new LineDataSet(firstYValues, firstName);

        // 线的颜色
        firstYValueSet.setColor(Color.parseColor("#2E8EFF"));
        // 圆圈的颜色
        firstYValueSet.setCircleColor(Color.parseColor("#2E8EFF"));

        firstYValueSet.setDrawValues(true);
        // 设置折线图上面数据量的字体大小
        firstYValueSet.setValueTextSize(12f);// 设置字体大小
        firstYValueSet.setCircleRadius(3.6F);
        firstYValueSet.setValueTextColor(Color.parseColor("#2E8EFF"));
        firstYValueSet.setLineWidth(1.8f);// 设置线宽
        setLineName(firstName);

        LineDataSet secondYValueSet = new LineDataSet(secondYValues, secondName);
        // 线的颜色
        secondYValueSet.setColor(Color.parseColor("#585858"));
        // 圆圈的颜色
        secondYValueSet.setCircleColor(Color.parseColor("#585858"));
        secondYValueSet.setDrawValues(true);
        secondYValueSet.setValueTextSize(12f);// 设置字体大小
        secondYValueSet.setCircleRadius(3.6F);
        secondYValueSet.setValueTextColor(Color.parseColor("#585858"));
        secondYValueSet.setLineWidth(1.8f);// 设置线宽
        setLineName1(secondName);


        LineDataSet thirdYValueSet = new LineDataSet(thirdYValues, thirdName);
        // 线的颜色
        thirdYValueSet.setColor(Color.parseColor("#8FEC7C"));
        // 圆圈的颜色
        thirdYValueSet.setCircleColor(Color.parseColor("#8FEC7C"));
        thirdYValueSet.setDrawValues(true);
        thirdYValueSet.setValueTextSize(12f);// 设置字体大小
        thirdYValueSet.setCircleRadius(3.6F);
        thirdYValueSet.setValueTextColor(Color.parseColor("#8FEC7C"));
        thirdYValueSet.setLineWidth(1.8f);// 设置线宽
        setLineName2(thirdName);


        LineDataSet fourthYValueSet = new LineDataSet(fourthValues, fourthName);
        // 线的颜色
        fourthYValueSet.setColor(Color.parseColor("#F5A15B"));
        // 圆圈的颜色
        fourthYValueSet.setCircleColor(Color.parseColor("#F5A15B"));
        fourthYValueSet.setDrawValues(true);
        fourthYValueSet.setValueTextSize(12f);// 设置字体大小
        fourthYValueSet.setCircleRadius(3.6F);
        fourthYValueSet.setValueTextColor(Color.parseColor("#F5A15B"));
        fourthYValueSet.setLineWidth(1.8f);// 设置线宽
        setLineName3(fourthName);


        ArrayList<ILineDataSet> dataSetList = new ArrayList<>();
        dataSetList.add(firstYValueSet);
        dataSetList.add(secondYValueSet);
        dataSetList.add(thirdYValueSet);
        dataSetList.add(fourthYValueSet);

        LineData lineData = new LineData(xValues, dataSetList);
        lineChart.setData(lineData);

        // 展示动画效果
        lineChart.animateY(1000, Easing.EasingOption.Linear);// 设置Y轴的动画
        lineChart.animateX(1000, Easing.EasingOption.Linear);// 设置X轴的动画

        // 刷新
        lineChart.invalidate();
    }

    /**
     * Builds one series per element of beans, labeling series i with sets.get(i) and coloring it
     * with colorList.get(i), so sets and colorList need at least beans.size() entries or get
     * throws IndexOutOfBoundsException. ChartColorsUtils.getColorList(beans.size()) returns a
     * color list of exactly that size. An empty beans list gives a chart with X labels but no
     * series, and the static name fields are left untouched.
     */
    public static void initMoreLineChart(Context ctx, LineChart lineChart, ArrayList<String> xValues,
                                         List<String> sets, List<Integer> colorList, List<MoreLineDataBean> beans) {
        // 初始化基本样式
        initDataStyle(ctx, lineChart, 0);
        // 设置数据
        ArrayList<ILineDataSet> dataSetList = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {

            ArrayList<Entry> yValues = beans.get(i).getyValues();

            LineDataSet dataSet = new LineDataSet(yValues, sets.get(i));

            int color = colorList.get(i);
            // 线的颜色
            dataSet.setColor(color);
            // 圆圈的颜色
            dataSet.setCircleColor(color);

            dataSet.setDrawValues(true);
            // 设置折线图上面数据量的字体大小
            dataSet.setValueTextSize(12f);// 设置字体大小
            dataSet.setCircleRadius(3.6F);
            dataSet.setValueTextColor(color);
            dataSet.setLineWidth(1.8f);// 设置线宽

            dataSetList.add(dataSet);
        }
        LineData lineData = new LineData(xValues, dataSetList);
        lineChart.setData(lineData);
        // 展示动画效果
        lineChart.animateY(1000, Easing.EasingOption.Linear);// 设置Y轴的动画
        lineChart.animateX(1000, Easing.EasingOption.Linear);// 设置X轴的动画
        // 刷新
        lineChart.invalidate();
    }

    /**
     * Labels the series with the static lineName, not a parameter, so callers set it with
     * setLineName first. The color is also passed to initDataStyle so the legend text takes the
     * line color; a color of 0 leaves the default legend color.
     */
    public static void initSingleLineChart(Context ctx, LineChart lineChart, ArrayList<String> xValues, ArrayList<Entry> yValues, int color) {
        initDataStyle(ctx, lineChart, color);

        LineDataSet yValueSet = new LineDataSet(yValues, lineName);

        // 线的颜色
        yValueSet.setColor(color);
        // 圆圈的颜色
        yValueSet.setCircleColor(color);

        yValueSet.setDrawValues(true);
        // 设置折线图上面数据量的字体大小
        yValueSet.setValueTextSize(12f);// 设置字体大小
        yValueSet.setCircleRadius(3.6F);
        yValueSet.setValueTextColor(color);
        yValueSet.setLineWidth(1.8f);// 设置线宽

        ArrayList<ILineDataSet> dataSetList = new ArrayList<>();
        dataSetList.add(yValueSet);

        LineData lineData = new LineData(xValues, dataSetList);
        lineChart.setData(lineData);

        // 展示动画效果
        lineChart.animateY(1000, Easing.EasingOption.Linear);// 设置Y轴的动画
        lineChart.animateX(1000, Easing.EasingOption.Linear);// 设置X轴的动画

        // 刷新
        lineChart.invalidate();
    }


    /**
     * Sets the label read by initSingleLineChart; the multi-line methods also call this and
     * overwrite it with their first series name.
     */
    public static void setLineName(String lineName) {
        LineChartManager.lineName = lineName;
    }

    /**
     * Each of setLineName1 to setLineName3 replaces one static field shared by every chart, so the
     * latest call wins.
     */
    public static void setLineName1(String lineName1) {
        LineChartManager.lineName1 = lineName1;
    }

    public static void setLineName2(String lineName2) {
        LineChartManager.lineName2 = lineName2;
    }

    public static void setLineName3(String lineName3) {
        LineChartManager.lineName3 = lineName3;
    }
}
