/*
 * Plots real order amount per entry of the project statistics list as a single blue line, with the
 * entry's name on the x axis. Building the chart is handed to the static
 * LineChartManager.initSingleLineChart once the line name, empty description and auto-scale
 * setting are in place. An empty list leaves the chart unchanged.
 */
package com.welnora.vehicle.utils.data.manager;

import android.content.Context;

import com.jn.chart.charts.LineChart;
import com.jn.chart.data.Entry;
import com.welnora.vehicle.R;
import com.welnora.vehicle.model.data.manager.ManagerProjectRsp;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.data.common.LineChartManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:项目统计管理
 */

public class MProjectStatisticChartUtils {

    private LineChart mLineChart;
    private Context mContext;

    /**
     * Arguments come as chart then context, the reverse of the bar chart managers.
     */
    public MProjectStatisticChartUtils(LineChart lineChart, Context context) {
        mLineChart = lineChart;
        mContext = context;
    }

    public void initCardSaleLineChart(List<ManagerProjectRsp.DataBean.StatisticsBean.ServiceStatisticsDataBean.StatisticsDataBean> list) {
        ArrayList<String> xValues = new ArrayList<>();
        ArrayList<Entry> yValues = new ArrayList<>();

        // The lists above are created before this check; on an empty list the method returns
        // without touching the chart.
        if (ListUtils.isEmpty(list)) {
            return;
        }

        int listSize = list.size();
        // Each element adds one x label, passed through StringUtils.isEmptyInit, and one entry at
        // the same index i.
        for (int i = 0; i < listSize; i++) {
            ManagerProjectRsp.DataBean.StatisticsBean.ServiceStatisticsDataBean.StatisticsDataBean data = list.get(i);
            //x轴的值
            String xValue = StringUtils.isEmptyInit(data.getCnName());
            xValues.add(xValue);
            //y轴的值
            Entry yEntry0 = new Entry(data.getOrderRealAmount(), i);
            yValues.add(yEntry0);
        }

        // setLineName is a static call on LineChartManager, so the name it sets is not held by
        // mLineChart; it is set here before initSingleLineChart runs.
        LineChartManager.setLineName("经营分析");
        mLineChart.setDescription("");
        mLineChart.setAutoScaleMinMaxEnabled(false);
        LineChartManager.initSingleLineChart(mContext, mLineChart, xValues, yValues, mContext.getResources().getColor(R.color.line_blue));

    }
}
