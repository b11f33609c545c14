/*
 * Plots one line of real order amounts, with one point per record labelled by cnName. It sets
 * LineChartManager's static line name and then calls initSingleLineChart with the line_blue color.
 */
package com.welnora.vehicle.utils.data.manager.branchshop;

import android.content.Context;

import com.jn.chart.charts.LineChart;
import com.jn.chart.data.Entry;
import com.welnora.vehicle.R;
import com.welnora.vehicle.model.data.manager.branchshop.BranchShopProjectRsp;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.data.common.LineChartManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目统计chart折线
 */
public class BSProjectStatisticChartUtils {

    private LineChart mLineChart;
    private Context mContext;

    public BSProjectStatisticChartUtils(LineChart lineChart, Context context) {
        this.mLineChart = lineChart;
        this.mContext = context;
    }

    /**
     * Builds a single series from the records in list order. Each record gives one label and one
     * point at the same x index.
     */
    public void initCardSaleLineChart(List<BranchShopProjectRsp.DataBean.StatisticsBean.ServiceStatisticsDataBean.StatisticsDataBean> salesAnalysis) {
        ArrayList<String> xValues = new ArrayList<>();//x轴标记
        ArrayList<Entry> yValues = new ArrayList<>();//y点数，也就是数据点的多少

        // An empty list returns early, and the chart is left as it was.
        if (ListUtils.isEmpty(salesAnalysis)) {
            return;
        }
        int size = salesAnalysis.size();
        for (int i = 0; i < size; i++) {
            BranchShopProjectRsp.DataBean.StatisticsBean.ServiceStatisticsDataBean.StatisticsDataBean bean = salesAnalysis.get(i);
            xValues.add(StringUtils.isEmptyInit(bean.getCnName()));
            // getOrderRealAmount is the y value, and i keeps the point aligned with label i.
            yValues.add(new Entry(bean.getOrderRealAmount(), i));
        }
        // This static name is shared across LineChartManager users, so it must be set right before
        // initSingleLineChart for this chart to show "经营分析".
        LineChartManager.setLineName("经营分析");
        mLineChart.setDescription("");
        // Turns off auto-scaling of the axis range before the chart is built.
        mLineChart.setAutoScaleMinMaxEnabled(false);
        LineChartManager.initSingleLineChart(mContext, mLineChart, xValues, yValues, mContext.getResources().getColor(R.color.line_blue));
    }
}
