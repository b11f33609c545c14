/*
 * Draws a single-series bar chart of repair counts, with one bar per store record labelled by
 * getTrueName. Its steps match the received-car helper: an empty-list guard, BarChartUtils
 * styling, spacing sized by count, and a line_blue color.
 */
package com.welnora.vehicle.utils.data.manager.branchshop;

import android.content.Context;

import com.jn.chart.charts.BarChart;
import com.jn.chart.data.BarData;
import com.jn.chart.data.BarDataSet;
import com.jn.chart.data.BarEntry;
import com.jn.chart.interfaces.datasets.IBarDataSet;
import com.welnora.vehicle.R;
import com.welnora.vehicle.model.data.manager.branchshop.BranchShopHomeRsp;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.data.common.BarChartUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店施工chart工具类
 */
public class BSCarRepairBarChartUtils {

    private BarChart mBarChart;
    private Context mContext;

    public BSCarRepairBarChartUtils(Context context, BarChart barChart) {
        this.mBarChart = barChart;
        this.mContext = context;
    }

    /**
     * Does nothing for an empty list, so an earlier chart stays on screen. Otherwise the style is
     * re-applied before the data is replaced.
     */
    public void initBarData(List<BranchShopHomeRsp.DataBean.StatisticsBean.StoreRepairCarDataBean> statisticsBeen) {
        if (ListUtils.isEmpty(statisticsBeen)) {
            return;
        }
        //初始化chart风格
        BarChartUtils.initBarStyle(mBarChart);
        ArrayList<String> xVals = new ArrayList<>();
        ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();
        for (int i = 0; i < statisticsBeen.size(); i++) {
            BranchShopHomeRsp.DataBean.StatisticsBean.StoreRepairCarDataBean repairCarDataBean = statisticsBeen.get(i);
            xVals.add(repairCarDataBean.getTrueName());
            // getRepairCarCount supplies the bar height, and the x index i ties the bar to the
            // label added just above.
            yVals.add(new BarEntry(repairCarDataBean.getRepairCarCount(), i));//y轴数目
        }
        BarDataSet set1;
        // "施工数" names the series in the chart legend.
        set1 = new BarDataSet(yVals, "施工数");
        // Spacing comes from the bar count, so a store list of a different length changes the bar
        // width.
        set1.setBarSpacePercent(BarChartUtils.getChartSpace(statisticsBeen.size()));
        // Every bar uses the single line_blue color, so stores are told apart only by their x
        // labels.
        set1.setColor(mContext.getResources().getColor(R.color.line_blue));
        set1.setValueTextSize(10);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        // xVals and dataSets are combined by position; the loop keeps the labels the same length
        // as the entries.
        BarData data = new BarData(xVals, dataSets);
        mBarChart.setData(data);
        // invalidate makes the chart redraw with the new data.
        mBarChart.invalidate();
    }
}
