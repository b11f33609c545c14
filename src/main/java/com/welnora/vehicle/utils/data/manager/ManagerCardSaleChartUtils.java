/*
 * Plots member card sales and member card recharge amounts as two lines, blue and green, over the
 * names from the sales analysis list. Drawing is handed to the static
 * LineChartManager.initDoubleLineChart once both line names, an empty description and the
 * auto-scale setting are set. An empty list returns before any of this, leaving the chart as it
 * was.
 */
package com.welnora.vehicle.utils.data.manager;

import android.content.Context;

import com.jn.chart.charts.LineChart;
import com.jn.chart.data.Entry;
import com.welnora.vehicle.R;
import com.welnora.vehicle.model.data.manager.ManagerCardSaleRsp;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.data.common.LineChartManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员卡销售与充值折线图
 */

public class ManagerCardSaleChartUtils {

    /**
     * The chart that initCardSaleLineChart configures; the context resolves the two line colors.
     */
    private LineChart mLineChart;
    private Context mContext;

    public ManagerCardSaleChartUtils(LineChart lineChart, Context context) {
        mLineChart = lineChart;
        mContext = context;
    }

    public void initCardSaleLineChart(List<ManagerCardSaleRsp.DataBean.StatisticsBean.SalesAnalysisDataBean> list) {
        ArrayList<String> xValues = new ArrayList<>();
        ArrayList<Entry> yValues1 = new ArrayList<>();
        ArrayList<Entry> yValues2 = new ArrayList<>();

        // The three lists are built first, but nothing reaches the chart when the input is empty.
        if (ListUtils.isEmpty(list)) {
            return;
        }

        int listSize = list.size();
        // One pass fills both series in step, so entry i in each line belongs to the label at
        // index i.
        for (int i = 0; i < listSize; i++) {
            ManagerCardSaleRsp.DataBean.StatisticsBean.SalesAnalysisDataBean data = list.get(i);
            //x轴的值
            String xValue = StringUtils.isEmptyInit(data.getCnName());
            xValues.add(xValue);
            //y轴的值
            Entry yEntry0 = new Entry(data.getMemberCardAmount(), i);
            yValues1.add(yEntry0);
            //y轴的值
            Entry yEntry1 = new Entry(data.getMemberCardChargeAmount(), i);
            yValues2.add(yEntry1);
        }

        // Both names are set through static calls on LineChartManager, and the same two strings
        // are also passed as arguments to initDoubleLineChart below.
        LineChartManager.setLineName("会员卡销售");
        LineChartManager.setLineName1("会员卡充值");
        mLineChart.setDescription("");
        mLineChart.setAutoScaleMinMaxEnabled(false);
        // Sales comes first with blue and recharge second with green, matching the order of the
        // value lists.
        LineChartManager.initDoubleLineChart(mContext,mLineChart, xValues, yValues1, yValues2, "会员卡销售", "会员卡充值",mContext.getResources().getColor(R.color.line_blue),mContext.getResources().getColor(R.color.line_green));

    }
}
