/*
 * Static styling helpers for bar charts: one maps how many bars are shown to a spacing value, the
 * other gives a BarChart a fixed, non-interactive look. The two methods share no state and can be
 * called in any order.
 */
package com.welnora.vehicle.utils.data.common;

import android.graphics.Color;

import com.jn.chart.charts.BarChart;
import com.jn.chart.components.Legend;
import com.jn.chart.components.XAxis;
import com.jn.chart.components.YAxis;

/**
 * @description // 柱状图样式工具类
 */
public class BarChartUtils {

    /**
     * 根据数据设置柱状图的两组柱子之间的距离
     *
     * @param count 横坐标显示的柱子数量
     * @return 下标比例
     */
    public static float getChartSpace(int count) {
        // The value drops by 10 for each extra bar, so one bar (or zero or a negative count) gives
        // 90, three bars give 70 and eight give 20, and any count above eight is capped at 10.
        if (count <= 1) {
            return 90f;
        } else if (count == 2) {
            return 80f;
        } else if (count == 3) {
            return 70f;
        } else if (count == 4) {
            return 60f;
        } else if (count == 5) {
            return 50f;
        } else if (count == 6) {
            return 40f;
        } else if (count == 7) {
            return 30f;
        } else if (count == 8) {
            return 20f;
        } else if (count > 8) {
            return 10f;
        } else {
            return 4f;
        }
    }

    /**
     * Legend squares sit centered below the chart, both axes get gray 1.2-width lines without grid
     * lines, X labels go at the bottom, the left Y axis starts at 0, and the right Y axis is
     * hidden.
     */
    public static void initBarStyle(BarChart chart) {
        chart.setTouchEnabled(false);// 禁止触控

        chart.setDescription("");

        // 设置 X轴 和 Y轴

        Legend mLegend = chart.getLegend();
        mLegend.setForm(Legend.LegendForm.SQUARE);// 设置标示，自定义样式（方框）
        mLegend.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisLineColor(Color.parseColor("#666666"));
        xAxis.setAxisLineWidth(1.2f); // 设置X轴线宽(设置为0则表示不设置)
        xAxis.setDrawGridLines(false);
        xAxis.setEnabled(true);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setAxisLineColor(Color.parseColor("#666666"));
        leftAxis.setAxisLineWidth(1.2f); // 设置Y轴线宽(设置为0则表示不设置)
        leftAxis.setDrawGridLines(false);

        leftAxis.setAxisMinValue(0f); // 设置y轴的最小值(设置为1f，就代表最小为1)
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
    }

}
