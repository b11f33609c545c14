/*
 * Draws real order amount per service type as one blue bar series, labeled by service type name
 * rather than by store. initBarData returns for an empty list. Otherwise it applies the shared bar
 * style, builds one data set in a single pass, takes spacing from BarChartUtils based on the
 * number of service types, and replaces and redraws the chart data.
 */
package com.welnora.vehicle.utils.data.manager;

import android.content.Context;

import com.jn.chart.charts.BarChart;
import com.jn.chart.data.BarData;
import com.jn.chart.data.BarDataSet;
import com.jn.chart.data.BarEntry;
import com.jn.chart.interfaces.datasets.IBarDataSet;
import com.welnora.vehicle.R;
import com.welnora.vehicle.model.data.manager.ManagerProjectRsp;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.data.common.BarChartUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目区区域施工分析柱状图
 */

public class MPProjectConfirmBarChartUtils {

    /**
     * The chart this helper fills; the context only resolves the bar color.
     */
    private BarChart mBarChart;
    private Context mContext;

    public MPProjectConfirmBarChartUtils(Context context, BarChart barChart) {
        mBarChart = barChart;
        mContext = context;
    }

    public void initBarData(List<ManagerProjectRsp.DataBean.StatisticsBean.ServiceSummaryDataBean> list) {

        // An empty list ends the call before any styling, so the previous chart content stays.
        if (ListUtils.isEmpty(list)) {
            return;
        }
        BarChartUtils.initBarStyle(mBarChart);

        ArrayList<String> xValues = new ArrayList<>();
        ArrayList<BarEntry> yValues1 = new ArrayList<>();

        // Index i pairs each service type name with its real order amount; 3 service types give 3
        // labels and 3 bars.
        for (int i = 0; i < list.size(); i++) {
            ManagerProjectRsp.DataBean.StatisticsBean.ServiceSummaryDataBean data = list.get(i);
            xValues.add(data.getServiceTypeName());
            yValues1.add(new BarEntry(data.getOrderRealAmount(), i));
        }

        BarDataSet set1 = new BarDataSet(yValues1, "项目施工");
        // The spacing percent is derived from the number of service types through
        // BarChartUtils.getChartSpace.
        float space = BarChartUtils.getChartSpace(list.size());
        set1.setBarSpacePercent(space);
        set1.setColor(mContext.getResources().getColor(R.color.line_blue));
        set1.setValueTextSize(10f);

        ArrayList<IBarDataSet> iBarDataSets = new ArrayList<>();
        iBarDataSets.add(set1);

        BarData data = new BarData(xValues, iBarDataSets);
        mBarChart.setData(data);
        mBarChart.invalidate();
    }

}
