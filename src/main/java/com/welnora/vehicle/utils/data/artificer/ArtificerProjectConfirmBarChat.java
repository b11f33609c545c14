/*
 * Fills a bar chart with the real order amount per service type, one bar per item labelled by the
 * service type name. The constructor stores the chart and context. initBarData styles the chart
 * through BarChartUtils, builds one blue data set titled for project work, sets it and redraws.
 */
package com.welnora.vehicle.utils.data.artificer;

import android.content.Context;

import com.jn.chart.charts.BarChart;
import com.jn.chart.data.BarData;
import com.jn.chart.data.BarDataSet;
import com.jn.chart.data.BarEntry;
import com.jn.chart.interfaces.datasets.IBarDataSet;
import com.welnora.vehicle.R;
import com.welnora.vehicle.model.data.artificer.ArtificerProjectRsp;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.data.common.BarChartUtils;

import java.util.ArrayList;
import java.util.List;

public class ArtificerProjectConfirmBarChat
{
	private BarChart mBarChart;
	private Context mContext;
	public ArtificerProjectConfirmBarChat(Context context, BarChart barChart )
	{
		this.mBarChart = barChart;
		this.mContext = context;
	}

	public void initBarData(List<ArtificerProjectRsp.DataBean.StatisticsBean.ServiceSummaryDataBean> serviceData)
	{
		// An empty list returns before any styling, so the chart keeps its earlier state.
		if(ListUtils.isEmpty(serviceData))
			return;

		BarChartUtils.initBarStyle(mBarChart);
		ArrayList<String> xValues = new ArrayList<String>();
		ArrayList<BarEntry> yValues = new ArrayList<BarEntry>();

		for(int i = 0 ; i < serviceData.size() ; i ++)
		{
			ArtificerProjectRsp.DataBean.StatisticsBean.ServiceSummaryDataBean item = serviceData.get(i);
			xValues.add(item.getServiceTypeName());
			// Using i as the bar index aligns each amount with the service type name added at the
			// same position.
			yValues.add(new BarEntry(item.getOrderRealAmount(), i));
		}
		BarDataSet barDataSet = new BarDataSet(yValues, "项目施工");
		// The space between bars is derived from how many service types there are, via
		// BarChartUtils.getChartSpace.
		barDataSet.setBarSpacePercent(BarChartUtils.getChartSpace(serviceData.size()));
		barDataSet.setColor(mContext.getResources().getColor(R.color.line_blue));
		barDataSet.setValueTextSize(10f);
		ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
		dataSets.add(barDataSet);
		BarData data = new BarData(xValues, dataSets);
		mBarChart.setData(data);
		// Redraws the chart after new data is set.
		mBarChart.invalidate();
	}
}
