/*
 * Draws three lines over shared x labels from home business rows: the received-car count, the
 * detected-car count and the real sales amount of each row. Every row adds one point to each
 * series at its own index. The three series, their names and three colours are then passed to
 * LineChartManager.initThreeLineChart in a fixed matching order.
 */
package com.welnora.vehicle.utils.data.shopmanager;

import android.content.Context;

import com.jn.chart.charts.LineChart;
import com.jn.chart.data.Entry;
import com.welnora.vehicle.R;
import com.welnora.vehicle.model.data.shopmanager.ShopManagerHomeRsp;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.data.common.LineChartManager;

import java.util.ArrayList;
import java.util.List;

public class SMHomeAnalysisChartUtils {
    private LineChart mLineChart;
    private Context mContext;

    public SMHomeAnalysisChartUtils(LineChart lineChart, Context context) {
        this.mLineChart = lineChart;
        this.mContext = context;
    }

    /**
     * An empty list skips everything, including the static name setters, so the chart is left as
     * it was. Example: two rows give x labels 0 and 1, and each of the three series gets points at
     * x0 and x1.
     */
    public void initCardSaleLineChart(List<ShopManagerHomeRsp.DataBean.StatisticsBean.BusinessAnalysisDataBean> mDatas) {
        ArrayList<String> xValues = new ArrayList<>();
        ArrayList<Entry> mReceiveDataDetail = new ArrayList<>();
        ArrayList<Entry> mDetectDataDetail = new ArrayList<>();
        ArrayList<Entry> mSaleAmountDataDetail = new ArrayList<>();
        if (!ListUtils.isEmpty(mDatas)) {
            int size = mDatas.size();
            for (int i = 0; i < size; i++) {
                ShopManagerHomeRsp.DataBean.StatisticsBean.BusinessAnalysisDataBean dataBean = mDatas.get(i);
                xValues.add(StringUtils.isEmptyInit(dataBean.getCnName()));
                mReceiveDataDetail.add(new Entry(dataBean.getReceiveCarCount(), i));
                mDetectDataDetail.add(new Entry(dataBean.getDetectCarCount(), i));
                mSaleAmountDataDetail.add(new Entry(dataBean.getOrderRealAmount(), i));
            }
            // The line names are set on LineChartManager statically before initThreeLineChart
            // runs, and the same three strings are passed again as arguments.
            LineChartManager.setLineName("接车数");
            LineChartManager.setLineName1("查车数");
            LineChartManager.setLineName2("销售额");
            mLineChart.setDescription("");
            mLineChart.setAutoScaleMinMaxEnabled(false);
            // The colours follow the series order: yellow for the receive series, red for the
            // detect series and green for the sales series.
            LineChartManager.initThreeLineChart(mContext, mLineChart, xValues, mReceiveDataDetail, mDetectDataDetail,
                    mSaleAmountDataDetail, "接车数", "查车数", "销售额", mContext.getResources().getColor(R.color.line_yellow),
                    mContext.getResources().getColor(R.color.line_red), mContext.getResources().getColor(R.color.line_green));
        }
    }
}
