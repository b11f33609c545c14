/*
 * Plots one line per selected technician across the rows of three kinds of analysis data. Each of
 * the three methods uses the rows' names as x labels. For every entry in mCheckedArtificer, it
 * takes that technician's column, given by getPosition, out of each row's per-technician value
 * list. The series, line names and a colour list sized to the selection go together to
 * LineChartManager.initMoreLineChart, index-aligned so that position i in each list describes the
 * same line. The three methods differ only in the row type and in the getter that supplies the
 * value lists.
 */
package com.welnora.vehicle.utils.data.shopmanager;

import android.content.Context;

import com.jn.chart.charts.LineChart;
import com.jn.chart.data.Entry;
import com.welnora.vehicle.model.data.common.MoreLineDataBean;
import com.welnora.vehicle.model.data.common.SelectArtificerBean;
import com.welnora.vehicle.model.data.shopmanager.ShopManagerArtificerRsp;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.data.common.ChartColorsUtils;
import com.welnora.vehicle.utils.data.common.LineChartManager;

import java.util.ArrayList;
import java.util.List;

public class SMArtificerAnlysiscChartUtils {
    private LineChart mLineChart;
    private Context mContext;

    public SMArtificerAnlysiscChartUtils(LineChart mLineChart, Context mContext) {
        this.mLineChart = mLineChart;
        this.mContext = mContext;
    }

    /**
     * When mDatas is empty nothing is drawn and the chart keeps its previous content;
     * mCheckedArtificer is only read after that check.
     */
    public void initConverCarData(List<ShopManagerArtificerRsp.DataBean.StatisticsBean.MechanicAnalysisDataBean.MechanicConverCarAnalysisDataBean> mDatas,
                                  List<SelectArtificerBean> mCheckedArtificer) {
        ArrayList<String> xValues = new ArrayList<>();
        ArrayList<String> valueLineName = new ArrayList<>();
        List<Integer> colours = new ArrayList<>();
        ArrayList<MoreLineDataBean> moreLineList = new ArrayList<>();
        if (!ListUtils.isEmpty(mDatas)) {
            int size = mDatas.size();
            // One colour is requested per selected technician, so colours.get(i),
            // valueLineName.get(i) and moreLineList.get(i) all refer to the same line.
            colours.addAll(ChartColorsUtils.getColorList(mCheckedArtificer.size()));//动态获取所有颜色
            for (int i = 0; i < size; i++) {
                xValues.add(StringUtils.isEmptyInit(mDatas.get(i).getCnName()));
            }
            // Each selected technician becomes one series, and its position is used as an index
            // into every row's value list.
            for (int i = 0; i < mCheckedArtificer.size(); i++) {
                SelectArtificerBean selectArtificer = mCheckedArtificer.get(i);
                int position = selectArtificer.getPosition();
                MoreLineDataBean moreLineBean = new MoreLineDataBean();
                ArrayList<Entry> yValuesWelding1 = new ArrayList<>();
                valueLineName.add(StringUtils.isEmptyInit(selectArtificer.getName()));
                for (int j = 0; j < size; j++) {
                    List<Float> mechanicCarCountList = mDatas.get(j).getMechanicConverCarData();
                    // The scan over k adds at most one point per row, namely the value where k
                    // equals position. A row whose list is too short for that position gets no
                    // point at its x index. Example: position 1 with rows [3,5], [2,7] and [4]
                    // gives entries (5 at x0) and (7 at x1) and leaves a gap at x2.
                    for (int k = 0; k < mechanicCarCountList.size(); k++) {
                        if (position == k) yValuesWelding1.add(new Entry(mechanicCarCountList.get(k), j));
                    }
                }
                moreLineBean.setyValues(yValuesWelding1);
                moreLineList.add(moreLineBean);
            }
            // The description text is cleared and y-axis auto-scaling is turned off before the
            // chart manager builds the lines.
            mLineChart.setDescription("");
            mLineChart.setAutoScaleMinMaxEnabled(false);
            LineChartManager.initMoreLineChart(mContext, mLineChart, xValues, valueLineName, colours, moreLineList);
        }
    }

    /**
     * Same flow as initConverCarData, but the values come from getMechanicReceiveCarData as
     * Integers, which are unboxed and widened to float for Entry.
     */
    public void initReceiveCarData(List<ShopManagerArtificerRsp.DataBean.StatisticsBean.MechanicAnalysisDataBean.MechanicReceiveCarAnalysisDataBean> mDatas,
                                   List<SelectArtificerBean> mCheckedArtificer) {
        ArrayList<String> xValues = new ArrayList<>();
        ArrayList<String> valueLineName = new ArrayList<>();
        List<Integer> colours = new ArrayList<>();
        ArrayList<MoreLineDataBean> moreLineList = new ArrayList<>();
        if (!ListUtils.isEmpty(mDatas)) {
            int size = mDatas.size();
            colours.addAll(ChartColorsUtils.getColorList(mCheckedArtificer.size()));//动态获取所有颜色
            for (int i = 0; i < size; i++) {
                xValues.add(StringUtils.isEmptyInit(mDatas.get(i).getCnName()));
            }
            for (int i = 0; i < mCheckedArtificer.size(); i++) {
                SelectArtificerBean selectArtificer = mCheckedArtificer.get(i);
                int position = selectArtificer.getPosition();
                MoreLineDataBean moreLineBean = new MoreLineDataBean();
                ArrayList<Entry> yValuesWelding1 = new ArrayList<>();
                valueLineName.add(StringUtils.isEmptyInit(selectArtificer.getName()));
                for (int j = 0; j < size; j++) {
                    List<Integer> mechanicCarCountList = mDatas.get(j).getMechanicReceiveCarData();
                    for (int k = 0; k < mechanicCarCountList.size(); k++) {
                        // Only the column that matches the technician's position is plotted, so
                        // each row yields at most one point for this line.
                        if (position == k) {
                            yValuesWelding1.add(new Entry(mechanicCarCountList.get(k), j));
                        }
                    }
                }
                moreLineBean.setyValues(yValuesWelding1);
                moreLineList.add(moreLineBean);
            }
            mLineChart.setDescription("");
            mLineChart.setAutoScaleMinMaxEnabled(false);
            LineChartManager.initMoreLineChart(mContext, mLineChart, xValues, valueLineName, colours, moreLineList);
        }
    }

    /**
     * Same flow again, using getMechanicRepairCarData. An empty mCheckedArtificer still reaches
     * initMoreLineChart, with empty name, colour and series lists.
     */
    public void initRepairCarData(List<ShopManagerArtificerRsp.DataBean.StatisticsBean.MechanicAnalysisDataBean.MechanicRepairCarAnalysisDataBean> mDatas,
                                  List<SelectArtificerBean> mCheckedArtificer) {
        ArrayList<String> xValues = new ArrayList<>();
        ArrayList<String> valueLineName = new ArrayList<>();
        List<Integer> colours = new ArrayList<>();
        ArrayList<MoreLineDataBean> moreLineList = new ArrayList<>();
        if (!ListUtils.isEmpty(mDatas)) {
            int size = mDatas.size();
            colours.addAll(ChartColorsUtils.getColorList(mCheckedArtificer.size()));//动态获取所有颜色
            for (int i = 0; i < size; i++) {
                xValues.add(StringUtils.isEmptyInit(mDatas.get(i).getCnName()));
            }
            for (int i = 0; i < mCheckedArtificer.size(); i++) {
                SelectArtificerBean selectArtificer = mCheckedArtificer.get(i);
                int position = selectArtificer.getPosition();
                MoreLineDataBean moreLineBean = new MoreLineDataBean();
                ArrayList<Entry> yValuesWelding1 = new ArrayList<>();
                valueLineName.add(StringUtils.isEmptyInit(selectArtificer.getName()));
                for (int j = 0; j < size; j++) {
                    // Each row carries its own list with one value per technician. Position picks
                    // a column in that list, not a row.
                    List<Integer> mechanicCarCountList = mDatas.get(j).getMechanicRepairCarData();
                    for (int k = 0; k < mechanicCarCountList.size(); k++) {
                        if (position == k) {
                            yValuesWelding1.add(new Entry(mechanicCarCountList.get(k), j));
                        }
                    }
                }
                moreLineBean.setyValues(yValuesWelding1);
                moreLineList.add(moreLineBean);
            }
            mLineChart.setDescription("");
            mLineChart.setAutoScaleMinMaxEnabled(false);
            LineChartManager.initMoreLineChart(mContext, mLineChart, xValues, valueLineName, colours, moreLineList);
        }
    }
}
