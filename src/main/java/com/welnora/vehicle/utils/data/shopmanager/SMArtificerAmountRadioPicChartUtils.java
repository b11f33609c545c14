/*
 * Fills a pie chart with each technician's share of real sales. initPieChartData resets the chart
 * through PieChartUtils, turns row i into slice i with the technician name at the same index, and
 * colours the slices from a list requested for the row count. It then sets white value text and
 * redraws.
 */
package com.welnora.vehicle.utils.data.shopmanager;

import android.content.Context;
import android.graphics.Color;

import com.jn.chart.charts.PieChart;
import com.jn.chart.data.Entry;
import com.jn.chart.data.PieData;
import com.jn.chart.data.PieDataSet;
import com.welnora.vehicle.model.data.shopmanager.ShopManagerArtificerRsp;
import com.welnora.vehicle.utils.data.common.ChartColorsUtils;
import com.welnora.vehicle.utils.data.common.PieChartUtils;

import java.util.ArrayList;
import java.util.List;

public class SMArtificerAmountRadioPicChartUtils {
    private PieChart pieChart;
    private Context mContext;

    public SMArtificerAmountRadioPicChartUtils(Context context, PieChart pieChart) {
        this.pieChart = pieChart;
        this.mContext = context;
    }

    /**
     * No empty check is made here. An empty list still installs an empty data set, and a null list
     * fails at list.size() when the colours are requested.
     */
    public void initPieChartData(List<ShopManagerArtificerRsp.DataBean.StatisticsBean.StoreRealAmountRatioDataBean> list) {
        PieChartUtils.initPieChart(pieChart);//图表初始化
        ArrayList<Entry> entries = new ArrayList<>();
        ArrayList<String> mTitle = new ArrayList<>();
        List<Integer> colors = ChartColorsUtils.getColorList(list.size());
        for (int i = 0; i < list.size(); i++) {
            ShopManagerArtificerRsp.DataBean.StatisticsBean.StoreRealAmountRatioDataBean dataBean = list.get(i);
            entries.add(new Entry(dataBean.getOrderRealAmountRatio(), i));
            mTitle.add(dataBean.getTrueName());
        }
        // The data set gets no label of its own; slice names come from mTitle, which is passed to
        // PieData.
        PieDataSet dataSet = new PieDataSet(entries, null);
        dataSet.setColors(colors);//设置图表中扇形的颜色
        dataSet.setSliceSpace(3f);//间隔3f
        dataSet.setSelectionShift(10f);//选中态多出的长度
        // mTitle and entries are filled in the same loop, so mTitle.get(i) names the slice built
        // from row i.
        PieData data = new PieData(mTitle, dataSet);
        data.setDrawValues(true);//设置显示具体信息
        data.setValueTextSize(12f);
        // White value text is drawn on top of the coloured slices.
        data.setValueTextColor(Color.WHITE);
        pieChart.setData(data);
        pieChart.invalidate();
    }
}
