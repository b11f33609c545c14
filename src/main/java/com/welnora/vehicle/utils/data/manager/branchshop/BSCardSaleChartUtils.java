/*
 * Plots member-card sales and member-card top-ups as two lines over the same x labels, one point
 * per record. It sets LineChartManager's static line names and then calls initDoubleLineChart with
 * both series, their names, and the colors line_blue and line_green.
 */
package com.welnora.vehicle.utils.data.manager.branchshop;

import android.content.Context;

import com.jn.chart.charts.LineChart;
import com.jn.chart.data.Entry;
import com.welnora.vehicle.R;
import com.welnora.vehicle.model.data.manager.branchshop.BranchShopCardSaleRsp;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.data.common.LineChartManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员卡销售chart工具类
 */
public class BSCardSaleChartUtils {

    private LineChart mLineChart;
    private Context mContext;

    public BSCardSaleChartUtils(LineChart lineChart, Context context) {
        this.mLineChart = lineChart;
        this.mContext = context;
    }

    /**
     * Both series are filled in one loop, so they always hold the same number of points as there
     * are labels.
     */
    public void initCardSaleLineChart(List<BranchShopCardSaleRsp.DataBean.StatisticsBean.SalesAnalysisDataBean> salesAnalysis) {
        ArrayList<String> xValues = new ArrayList<>();//x轴标记
        ArrayList<Entry> yValues = new ArrayList<>();//y点数，也就是数据点的多少
        ArrayList<Entry> yValues1 = new ArrayList<>();//y点数，也就是数据点的多少

        // An empty list returns before any chart call, so the chart keeps its previous content.
        if (ListUtils.isEmpty(salesAnalysis)) {
            return;
        }
        int size = salesAnalysis.size();
        for (int i = 0; i < size; i++) {
            BranchShopCardSaleRsp.DataBean.StatisticsBean.SalesAnalysisDataBean bean = salesAnalysis.get(i);
            xValues.add(StringUtils.isEmptyInit(bean.getCnName()));
            // getMemberCardAmount feeds the first line and getMemberCardChargeAmount the second.
            // Both use x index i, so the two points of a record sit above the same label.
            yValues.add(new Entry(bean.getMemberCardAmount(), i));
            yValues1.add(new Entry(bean.getMemberCardChargeAmount(), i));
        }
        // setLineName and setLineName1 are static, so the names are shared with every other user
        // of LineChartManager. They must be set before initDoubleLineChart, and a later caller
        // that sets its own names replaces them.
        LineChartManager.setLineName("会员卡销售");
        LineChartManager.setLineName1("会员卡充值");
        mLineChart.setDescription("");
        mLineChart.setAutoScaleMinMaxEnabled(false);
        // Series order matters: the first list gets "会员卡销售" and line_blue, and the second gets
        // "会员卡充值" and line_green.
        LineChartManager.initDoubleLineChart(mContext, mLineChart, xValues, yValues, yValues1, "会员卡销售", "会员卡充值",
                mContext.getResources().getColor(R.color.line_blue), mContext.getResources().getColor(R.color.line_green));
    }
}
