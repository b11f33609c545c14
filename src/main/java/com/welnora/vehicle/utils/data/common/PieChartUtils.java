/*
 * Gives a PieChart one fixed look: raw values instead of percentages, highlighting on tap, a 2000
 * ms X animation, a white center hole ringed by a translucent black circle, no slice labels, and a
 * square legend centered below the chart.
 */
package com.welnora.vehicle.utils.data.common;

import android.graphics.Color;

import com.jn.chart.charts.PieChart;
import com.jn.chart.components.Legend;

/**
 * @description // 饼状图通用样式类
 */
public class PieChartUtils {

    /**
     * 饼状图样式
     *
     * @param pieChart 图表
     */
    public static void initPieChart(PieChart pieChart) {
        // 不使用百分比显示数值
        pieChart.setUsePercentValues(false);
        // 点击时高亮扇区
        pieChart.setHighlightPerTapEnabled(true);

        // X方向动画，时长2000毫秒
        pieChart.animateX(2000);

        // 绘制中心孔
        pieChart.setDrawHoleEnabled(true);
        // 此设置为0到100之间
        pieChart.setHoleRadius(28);
        // 中间孔的颜色
        pieChart.setHoleColor(Color.WHITE);

        // 在孔中心绘制文本
        pieChart.setDrawCenterText(true);
        pieChart.setCenterText("");
        pieChart.setCenterTextSize(10f);
        pieChart.setCenterTextColor(Color.RED);

        // 设置半透明圆圈
        pieChart.setTransparentCircleRadius(31);
        // Hole radius 28 and transparent circle radius 31 are both percentages of the pie radius,
        // so the ring shows as a thin band from 28 to 31 percent; an alpha of 50 out of 255 keeps
        // it about 20 percent opaque.
        pieChart.setTransparentCircleColor(Color.BLACK);
        pieChart.setTransparentCircleAlpha(50);

        pieChart.setDescription("");
        // With slice text off, slices are named only through the legend.
        pieChart.setDrawSliceText(false);

        Legend legend = pieChart.getLegend();
        // 设置显示类型，LINE CIRCLE SQUARE EMPTY 等等 多种方式，查看LegendForm 即可
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
    }
}
