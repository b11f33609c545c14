/*
 * Fills the held pie chart with one slice per service type, sized by that type's real order amount
 * ratio. initPieChartData applies the shared PieChartUtils setup, builds entries and labels in one
 * loop, colors them, sets slice spacing and white value text, then sets the data and redraws.
 */
package com.welnora.vehicle.utils.data.shopmanager;

import android.content.Context;
import android.graphics.Color;

import com.jn.chart.charts.PieChart;
import com.jn.chart.data.Entry;
import com.jn.chart.data.PieData;
import com.jn.chart.data.PieDataSet;
import com.welnora.vehicle.model.data.shopmanager.ShopManagerProjectRsp;
import com.welnora.vehicle.utils.data.common.ChartColorsUtils;
import com.welnora.vehicle.utils.data.common.PieChartUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店管理 项目饼图
 */
public class SMProjectPicChartUtils {

    private PieChart pieChart;
    private Context mContext;

    public SMProjectPicChartUtils(Context mContext, PieChart pieChart) {
        this.pieChart = pieChart;
        this.mContext = mContext;
    }

    /**
     * 初始化饼状数据图
     */
    public void initPieChartData(List<ShopManagerProjectRsp.DataBean.StatisticsBean.ServiceRatioStatisticsDataBean> mData) {
        PieChartUtils.initPieChart(pieChart);
        List<Entry> entries = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // Asking for exactly mData.size() colors gives one color per slice.
        List<Integer> colors = ChartColorsUtils.getColorList(mData.size());

        //饼图数据
        for (int i = 0; i < mData.size(); i++) {
            ShopManagerProjectRsp.DataBean.StatisticsBean.ServiceRatioStatisticsDataBean bean = mData.get(i);
            float income = bean.getOrderRealAmountRatio();
            // The x index i links this slice to names.get(i) in PieData, so both lists must grow
            // in the same order; three rows give indices 0, 1, 2 against three labels.
            entries.add(new Entry(income, i));
            names.add(bean.getServiceTypeName());
        }
        PieDataSet dataSet = new PieDataSet(entries, null);
        dataSet.setColors(colors);

        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(10f);
        PieData data = new PieData(names, dataSet);

        data.setDrawValues(true);
        data.setValueTextSize(12f);
        data.setValueTextColor(Color.WHITE);

        //设置数据
        pieChart.setData(data);
        // invalidate makes the view redraw with the new data at once.
        pieChart.invalidate();
    }
}
