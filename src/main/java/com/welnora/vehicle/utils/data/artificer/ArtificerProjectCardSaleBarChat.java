/*
 * Fills a bar chart with member-card sale and top-up amounts, one bar per card item labelled by
 * its name. The constructor stores the chart and context. initBarData applies the shared
 * BarChartUtils style, builds a single blue data set, attaches it and redraws.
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

public class ArtificerProjectCardSaleBarChat
{
	private BarChart mBarChart;
	private Context mContext;
	public ArtificerProjectCardSaleBarChat(Context context, BarChart barChart )
	{
		this.mBarChart = barChart;
		this.mContext = context;
	}

	public void initBarData(List<ArtificerProjectRsp.DataBean.StatisticsBean.MemberCardDataBean> cardData)
	{
		// With no items the style is not applied and existing data remains.
		if(ListUtils.isEmpty(cardData))
			return;

		BarChartUtils.initBarStyle(mBarChart);
		ArrayList<String> xValues = new ArrayList<String>();
		ArrayList<BarEntry> yValues = new ArrayList<BarEntry>();

		for(int i = 0 ; i < cardData.size() ; i ++)
		{
			ArtificerProjectRsp.DataBean.StatisticsBean.MemberCardDataBean item = cardData.get(i);
			xValues.add(item.getCnName());
			// Bar x index i ties each amount to the name at the same position in xValues.
			yValues.add(new BarEntry(item.getAmount(), i));
		}
		BarDataSet barDataSet = new BarDataSet(yValues, "会员卡销售充值");
		// Bar spacing comes from the item count via BarChartUtils.getChartSpace, so the gaps
		// change with how many cards are listed.
		barDataSet.setBarSpacePercent(BarChartUtils.getChartSpace(cardData.size()));
		barDataSet.setColor(mContext.getResources().getColor(R.color.line_blue));
		barDataSet.setValueTextSize(10f);
		ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
		dataSets.add(barDataSet);
		BarData data = new BarData(xValues, dataSets);
		mBarChart.setData(data);
		// Requests a redraw so the newly set data appears.
		mBarChart.invalidate();
	}
}
