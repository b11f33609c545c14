/*
 * Draws a three-line chart of sales amount, cars received and order count for each
 * business-analysis item, labelled by item name on the x axis. The constructor stores the chart
 * and context. initLineChart fills three parallel entry lists, sets the line names on
 * LineChartManager, then calls initThreeLineChart with the labels and three colour resources.
 */
package com.welnora.vehicle.utils.data.artificer;

import android.content.Context;

import com.jn.chart.charts.LineChart;
import com.jn.chart.data.Entry;
import com.welnora.vehicle.R;
import com.welnora.vehicle.model.data.artificer.ArtificerOrderRsp;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.data.common.LineChartManager;

import java.util.ArrayList;
import java.util.List;

public class ArtificerOrderLineChartUtils
{
	private LineChart mLineChart;
	private Context mContext;

	public ArtificerOrderLineChartUtils(LineChart lineChart, Context context)
	{
		this.mLineChart = lineChart;
		this.mContext = context;
	}

	public void initLineChart(List<ArtificerOrderRsp.DataBean.StatisticsBean.BusinessAnalysisDataBean> listLineChart)
	{
		ArrayList<String> xAxisValues = new ArrayList<>();
		ArrayList<Entry> yAxisAmounts = new ArrayList<>();
		ArrayList<Entry> carAmounts = new ArrayList<>();
		ArrayList<Entry> countAmounts = new ArrayList<>();
		// An empty list skips all setup, leaving any previous chart content in place.
		if(!ListUtils.isEmpty(listLineChart))
		{
			int size = listLineChart.size();
			for(int i = 0 ; i < size; i++)
			{
				ArtificerOrderRsp.DataBean.StatisticsBean.BusinessAnalysisDataBean item = listLineChart.get(i);
				xAxisValues.add(StringUtils.isEmptyInit(item.getCnName()));
				// The shared index i keeps each item's three values aligned under the same x
				// label. For example, the third item's amount, car count and order count are all
				// at x index 2.
				yAxisAmounts.add(new Entry(item.getOrderRealAmount(),i));
				carAmounts.add(new Entry(item.getReceiveCarCount(),i));
				countAmounts.add(new Entry(item.getOrderCount(),i));
			}
			LineChartManager.setLineName("销售额");
			LineChartManager.setLineName1("接车数");
			LineChartManager.setLineName2("订单数");
			mLineChart.setDescription("");
			mLineChart.setAutoScaleMinMaxEnabled(false);
			// The colours line_yellow, line_red and line_green follow the labels in the same order
			// as the three series: sales, cars, orders.
			LineChartManager.initThreeLineChart(mContext, mLineChart,xAxisValues, yAxisAmounts, carAmounts, countAmounts, "销售额","接车数", "订单数",mContext.getResources().getColor(R.color.line_yellow),mContext.getResources().getColor(R.color.line_red),mContext.getResources().getColor(R.color.line_green));
		}
	}
}
