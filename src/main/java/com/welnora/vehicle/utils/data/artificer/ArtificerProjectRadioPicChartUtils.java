/*
 * Shows each service type's share of the real order amount as a pie chart. The constructor stores
 * the chart and context. initPieChartData applies the PieChartUtils base style, builds one slice
 * per item with a colour from ChartColorsUtils, then sets white value labels and redraws.
 */
package com.welnora.vehicle.utils.data.artificer;

import android.content.Context;
import android.graphics.Color;

import com.jn.chart.charts.PieChart;
import com.jn.chart.data.Entry;
import com.jn.chart.data.PieData;
import com.jn.chart.data.PieDataSet;
import com.welnora.vehicle.model.data.artificer.ArtificerProjectRsp;
import com.welnora.vehicle.utils.data.common.ChartColorsUtils;
import com.welnora.vehicle.utils.data.common.PieChartUtils;

import java.util.ArrayList;
import java.util.List;

public class ArtificerProjectRadioPicChartUtils
{

	private PieChart pieChart;
	private Context mContext;

	public ArtificerProjectRadioPicChartUtils(Context context, PieChart pieChartView)
	{
		this.pieChart = pieChartView;
		this.mContext = context;
	}

	public void initPieChartData(List<ArtificerProjectRsp.DataBean.StatisticsBean.ServiceRatioStatisticsDataBean> ratioData)
	{
		// Unlike the bar charts, there is no empty check, so an empty list still styles the chart
		// and sets data with no slices.
		PieChartUtils.initPieChart(pieChart);
		ArrayList<Entry> entries = new ArrayList<>();
		ArrayList<String> xValues = new ArrayList<>();
		// One colour is requested per item, so slice i takes colorList[i].
		List<Integer> colorList = ChartColorsUtils.getColorList(ratioData.size());
		for (int i = 0; i < ratioData.size(); i++)
		{
			ArtificerProjectRsp.DataBean.StatisticsBean.ServiceRatioStatisticsDataBean item = ratioData.get(i);
			// The ratio is used as the slice value, and the pie draws each slice by its share of
			// the total.
			entries.add(new Entry(item.getOrderRealAmountRatio(), i));
			xValues.add(item.getServiceTypeName());
		}

		// A null label leaves the data set unnamed, and slices are identified by xValues.
		PieDataSet dataSet = new PieDataSet(entries, null);
		dataSet.setColors(colorList);
		//设置pie相邻之间间距
		dataSet.setSliceSpace(3f);
		//设置被选中的pie放大距离
		dataSet.setSelectionShift(10f);
		PieData pieData = new PieData(xValues, dataSet);
		pieData.setDrawValues(true);
		pieData.setValueTextSize(12f);
		pieData.setValueTextColor(Color.WHITE);
		pieChart.setData(pieData);
		pieChart.invalidate();
	}
}
