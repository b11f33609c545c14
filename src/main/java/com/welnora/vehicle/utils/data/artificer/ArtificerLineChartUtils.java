/*
 * Turns a list of business-analysis items into a four-line chart: sales amount, cars received,
 * average order value and member-card amount, each plotted against the item's name on the x axis.
 * The constructor keeps the chart and context. initLineChart builds four parallel entry lists in
 * one pass, sets the line names on LineChartManager, then hands everything to initFourLineChart.
 */
package com.welnora.vehicle.utils.data.artificer;

import android.content.Context;

import com.jn.chart.charts.LineChart;
import com.jn.chart.data.Entry;
import com.welnora.vehicle.model.data.artificer.ArtificerHomeRsp;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.data.common.LineChartManager;

import java.util.ArrayList;
import java.util.List;

public class ArtificerLineChartUtils
{
	private LineChart mLineChart;
	private Context mContext;

	public ArtificerLineChartUtils(LineChart lineChart, Context context)
	{
		this.mLineChart = lineChart;
		this.mContext = context;
	}

	public void initLineChart(List<ArtificerHomeRsp.DataBean.StatisticsBean.BusinessAnalysisDataBean> listLineChart)
	{
		ArrayList<String> xAxisValues = new ArrayList<>();
		ArrayList<Entry> yAxisAmounts = new ArrayList<>();
		ArrayList<Entry> carAmounts = new ArrayList<>();
		ArrayList<Entry> singleOrderAmounts = new ArrayList<>();
		ArrayList<Entry> cardSaleAmounts = new ArrayList<>();
		// With an empty list nothing is configured, so whatever the chart showed before stays on
		// screen.
		if(!ListUtils.isEmpty(listLineChart))
		{
			int size = listLineChart.size();
			for(int i = 0 ; i < size; i++)
			{
				ArtificerHomeRsp.DataBean.StatisticsBean.BusinessAnalysisDataBean item = listLineChart.get(i);
				xAxisValues.add(StringUtils.isEmptyInit(item.getCnName()));
				// Each entry's x index is its position i. All four series share these indexes, so
				// item 0's values all sit under xAxisValues[0].
				yAxisAmounts.add(new Entry(item.getOrderRealAmount(),i));
				carAmounts.add(new Entry(item.getReceiveCarCount(),i));
				singleOrderAmounts.add(new Entry(item.getOrderAtv(),i));
				cardSaleAmounts.add(new Entry(item.getMemberCardAmount(),i));
			}
			// The static name setters are called before initFourLineChart, which also receives the
			// same four labels as arguments.
			LineChartManager.setLineName("销售额");
			LineChartManager.setLineName1("接车数");
			LineChartManager.setLineName2("客单价");
			LineChartManager.setLineName3("会员卡");
			mLineChart.setDescription("");
			// Turning auto-scaling off stops the y-axis range from being recomputed from the
			// visible points whenever the viewport changes.
			mLineChart.setAutoScaleMinMaxEnabled(false);
			LineChartManager.initFourLineChart(mContext, mLineChart,xAxisValues, yAxisAmounts, carAmounts, singleOrderAmounts,cardSaleAmounts, "销售额","接车数", "客单价","会员卡");
		}
	}
}
