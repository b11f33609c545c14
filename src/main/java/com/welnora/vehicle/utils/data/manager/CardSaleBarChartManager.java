/*
 * Draws member card sales and member card recharge amounts per store as two bar series, green and
 * blue, over the company names. initBarData returns for an empty list; otherwise it applies the
 * shared bar style, builds both series in one pass, and replaces and redraws the chart's data.
 */
package com.welnora.vehicle.utils.data.manager;

import android.content.Context;

import com.jn.chart.charts.BarChart;
import com.jn.chart.data.BarData;
import com.jn.chart.data.BarDataSet;
import com.jn.chart.data.BarEntry;
import com.jn.chart.interfaces.datasets.IBarDataSet;
import com.welnora.vehicle.R;
import com.welnora.vehicle.model.data.manager.ManagerHomeRsp;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.data.common.BarChartUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:会员卡销售与充值柱状图
 */

public class CardSaleBarChartManager {

    /**
     * The chart that receives both series; the context resolves the two series colors.
     */
    private BarChart mBarChart;
    private Context mContext;

    public CardSaleBarChartManager(Context context, BarChart barChart) {
        mBarChart = barChart;
        mContext = context;
    }

    public void initBarData(List<ManagerHomeRsp.DataBean.StatisticsBean.StoreCardDataBean> list) {

        // ListUtils.isEmpty ends the call before any styling or data change.
        if (ListUtils.isEmpty(list)) {
            return;
        }
        BarChartUtils.initBarStyle(mBarChart);

        ArrayList<String> xValues = new ArrayList<>();
        ArrayList<BarEntry> yValues1 = new ArrayList<>();
        ArrayList<BarEntry> yValues2 = new ArrayList<>();

        // Element i fills the label and one entry in each series at index i, keeping both series
        // aligned to the same store.
        for (int i = 0; i < list.size(); i++) {
            ManagerHomeRsp.DataBean.StatisticsBean.StoreCardDataBean data = list.get(i);
            xValues.add(data.getCompanyName());
            yValues1.add(new BarEntry(data.getMemberCardAmount(), i));
            yValues2.add(new BarEntry(data.getMemberCardChargeAmount(), i));
        }

        BarDataSet set1 = new BarDataSet(yValues1, "会员卡销售");
        // Spacing here is computed directly rather than through BarChartUtils: twice the store
        // count as a percent, so 5 stores give 10 and 30 stores give 60.
        set1.setBarSpacePercent(list.size() * 2);
        set1.setValueTextSize(10f);
        set1.setColor(mContext.getResources().getColor(R.color.line_green));
        // The recharge series uses the same spacing formula as the sales series.
        BarDataSet set2 = new BarDataSet(yValues2, "会员卡充值");
        set2.setBarSpacePercent(list.size() * 2);
        set2.setColor(mContext.getResources().getColor(R.color.line_blue));
        set2.setValueTextSize(10f);

        // Sales is added before recharge, which sets the order of the two sets in BarData.
        ArrayList<IBarDataSet> iBarDataSets = new ArrayList<>();
        iBarDataSets.add(set1);
        iBarDataSets.add(set2);

        BarData data = new BarData(xValues, iBarDataSets);
        mBarChart.setData(data);
        mBarChart.invalidate();
    }

}
