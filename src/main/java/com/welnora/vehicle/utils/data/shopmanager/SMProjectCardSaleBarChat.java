/*
 * Draws one bar per member-card row for the amount on a supplied BarChart, labelled by each row's
 * getCnName. initBarData styles the chart, builds the labels and amounts in step, places the
 * amounts in a single blue data set and redraws. The constructor only stores the chart and
 * context.
 */
package com.welnora.vehicle.utils.data.shopmanager;

import android.content.Context;

import com.jn.chart.charts.BarChart;
import com.jn.chart.data.BarData;
import com.jn.chart.data.BarDataSet;
import com.jn.chart.data.BarEntry;
import com.jn.chart.interfaces.datasets.IBarDataSet;
import com.welnora.vehicle.R;
import com.welnora.vehicle.model.data.shopmanager.ShopManagerProjectRsp;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.data.common.BarChartUtils;

import java.util.ArrayList;
import java.util.List;

public class SMProjectCardSaleBarChat {
    private BarChart mBarChart;
    private Context mContext;

    public SMProjectCardSaleBarChat(Context context, BarChart barChart) {
        this.mBarChart = barChart;
        this.mContext = context;
    }

    /**
     * An empty list returns before styling, so any previous bars stay visible. Row i gives the
     * label at index i and a bar at x index i; for example, three rows yield three bars at x0 to
     * x2, in list order.
     */
    public void initBarData(List<ShopManagerProjectRsp.DataBean.StatisticsBean.MemberCardDataBean> mDatas) {
        if (ListUtils.isEmpty(mDatas)) return;
        BarChartUtils.initBarStyle(mBarChart);//初始化样式
        ArrayList<String> xValues = new ArrayList<>();
        ArrayList<BarEntry> yValueDetail = new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {
            ShopManagerProjectRsp.DataBean.StatisticsBean.MemberCardDataBean dataBean = mDatas.get(i);
            xValues.add(dataBean.getCnName());
            yValueDetail.add(new BarEntry(dataBean.getAmount(), i));
        }
        // This string is the legend label for the only data set.
        BarDataSet set_ColumnBar_Detail = new BarDataSet(yValueDetail, "会员卡销售充值");
        set_ColumnBar_Detail.setBarSpacePercent(BarChartUtils.getChartSpace(mDatas.size()));//柱子间隔区域(0~100)
        set_ColumnBar_Detail.setColor(mContext.getResources().getColor(R.color.line_blue));
        // The value text size sets the size of the numbers drawn above each bar.
        set_ColumnBar_Detail.setValueTextSize(10f);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set_ColumnBar_Detail);
        BarData mData = new BarData(xValues, dataSets);
        mBarChart.setData(mData);
        // The chart is redrawn only after the new data is set.
        mBarChart.invalidate();
    }
}
