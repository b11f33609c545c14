/*
 * Turns per-mechanic statistics into multi-line charts on the LineChart passed to the constructor.
 * Each data record supplies one x-axis label, its cnName, in record order. Each selected artificer
 * becomes one line, whose y values come from the record's value list at that artificer's
 * getPosition() index. The three public methods run the same steps on three record types: Float
 * conversion values and Integer receive and repair counts. Each then hands parallel lists of
 * labels, line names, colors and point sets to LineChartManager.initMoreLineChart.
 */
package com.welnora.vehicle.utils.data.manager.branchshop;

import android.content.Context;

import com.jn.chart.charts.LineChart;
import com.jn.chart.data.Entry;
import com.welnora.vehicle.model.data.common.MoreLineDataBean;
import com.welnora.vehicle.model.data.common.SelectArtificerBean;
import com.welnora.vehicle.model.data.manager.branchshop.BranchShopHomeRsp;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.data.common.ChartColorsUtils;
import com.welnora.vehicle.utils.data.common.LineChartManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 技师分析chart工具类
 */
public class BSArtificerAnlysiscChartUtils {

    /**
     * Set once in the constructor and reconfigured on every init call, so the chart shows
     * whichever method ran last; the context is only forwarded to LineChartManager.
     */
    private LineChart mLineChart;
    private Context mContext;

    public BSArtificerAnlysiscChartUtils(LineChart lineChart, Context context) {
        this.mLineChart = lineChart;
        this.mContext = context;
    }

    /**
     * Builds one line per entry of artificerBeens, which must be non-null because its size() is
     * read before any check. Example: an artificer with position 2 over records whose lists are
     * [5,3,7] and [1,4] yields only Entry(7, 0), because the second list has no index 2. That line
     * then has one point for two x labels.
     */
    public void initConverCarData(List<BranchShopHomeRsp.DataBean.StatisticsBean.MechanicAnalysisDataBean.MechanicConverCarAnalysisDataBean> dataBeens,
                                  List<SelectArtificerBean> artificerBeens) {
        ArrayList<String> xValues = new ArrayList<>();//x轴标记
        ArrayList<String> lineNames = new ArrayList<>();
        List<Integer> ColorR = new ArrayList<>();//每条线的颜色
        ArrayList<MoreLineDataBean> moreLineDataBeens = new ArrayList<>();
        // When ListUtils.isEmpty reports no records, the method returns before touching the chart,
        // so the chart keeps whatever it showed before.
        if (ListUtils.isEmpty(dataBeens)) {
            return;
        }
        int dataCount = dataBeens.size();
        // One color per selected artificer, in the same order as lineNames and moreLineDataBeens,
        // so index j means the same line in all three lists.
        ColorR.addAll(ChartColorsUtils.getColorList(artificerBeens.size()));
        for (int i = 0; i < dataCount; i++) {
            String cnName = dataBeens.get(i).getCnName();
            // Labels are added in record order, so label i belongs to the points created with x
            // index i below.
            xValues.add(StringUtils.isEmptyInit(cnName));
        }
        for (int j = 0; j < artificerBeens.size(); j++) {
            SelectArtificerBean selectArtificerBean = artificerBeens.get(j);
            int position = selectArtificerBean.getPosition();
            MoreLineDataBean multiLineDataBean = new MoreLineDataBean();
            ArrayList<Entry> yValues = new ArrayList<>();
            String name = selectArtificerBean.getName();
            // The line name is added even if this artificer ends up with no points, keeping
            // lineNames the same length as the color list.
            lineNames.add(StringUtils.isEmptyInit(name));
            for (int i = 0; i < dataCount; i++) {
                List<Float> mechanicConverCarData = dataBeens.get(i).getMechanicConverCarData();
                // This loop only checks that position lies inside the list. Any position outside
                // 0..size-1, negative included, adds no point for this record.
                for (int k = 0; k < mechanicConverCarData.size(); k++) {
                    if (position == k) {
                        // The x index is the record index i, not the number of points added so
                        // far, so a skipped record leaves a gap instead of shifting later points
                        // left.
                        yValues.add(new Entry(mechanicConverCarData.get(k), i));
                        break;
                    }
                }
            }
            multiLineDataBean.setyValues(yValues);
            moreLineDataBeens.add(multiLineDataBean);
        }
        // Clears the description text and turns off auto-scaling of the axis range before the
        // chart is built from the parallel lists.
        mLineChart.setDescription("");
        mLineChart.setAutoScaleMinMaxEnabled(false);
        LineChartManager.initMoreLineChart(mContext, mLineChart, xValues, lineNames, ColorR, moreLineDataBeens);
    }

    //接车数
    public void initReceiveCarData(List<BranchShopHomeRsp.DataBean.StatisticsBean.MechanicAnalysisDataBean.MechanicReceiveCarAnalysisDataBean> dataBeens,
                                   List<SelectArtificerBean> artificerBeens) {
        // Same steps as initConverCarData, applied to receive-count records; see that method for
        // how position selects each value.
        ArrayList<String> xValues = new ArrayList<>();//x轴标记
        ArrayList<String> lineNames = new ArrayList<>();
        List<Integer> ColorR = new ArrayList<>();//每条线的颜色
        ArrayList<MoreLineDataBean> moreLineDataBeens = new ArrayList<>();
        if (ListUtils.isEmpty(dataBeens)) {
            return;
        }
        int dataCount = dataBeens.size();
        ColorR.addAll(ChartColorsUtils.getColorList(artificerBeens.size()));
        for (int i = 0; i < dataCount; i++) {
            String cnName = dataBeens.get(i).getCnName();
            xValues.add(StringUtils.isEmptyInit(cnName));
        }
        for (int j = 0; j < artificerBeens.size(); j++) {
            SelectArtificerBean selectArtificerBean = artificerBeens.get(j);
            int position = selectArtificerBean.getPosition();
            MoreLineDataBean multiLineDataBean = new MoreLineDataBean();
            ArrayList<Entry> yValues = new ArrayList<>();
            String name = selectArtificerBean.getName();
            lineNames.add(StringUtils.isEmptyInit(name));
            for (int i = 0; i < dataCount; i++) {
                // Integer values are unboxed and widened to float for Entry, so a null element at
                // the selected index throws NullPointerException.
                List<Integer> mechanicReceiveCarData = dataBeens.get(i).getMechanicReceiveCarData();
                for (int k = 0; k < mechanicReceiveCarData.size(); k++) {
                    if (position == k) {
                        yValues.add(new Entry(mechanicReceiveCarData.get(k), i));
                        break;
                    }
                }
            }
            multiLineDataBean.setyValues(yValues);
            moreLineDataBeens.add(multiLineDataBean);
        }
        mLineChart.setDescription("");
        mLineChart.setAutoScaleMinMaxEnabled(false);
        LineChartManager.initMoreLineChart(mContext, mLineChart, xValues, lineNames, ColorR, moreLineDataBeens);
    }

    //施工数
    public void initRepairCarData(List<BranchShopHomeRsp.DataBean.StatisticsBean.MechanicAnalysisDataBean.MechanicRepairCarAnalysisDataBean> dataBeens,
                                  List<SelectArtificerBean> artificerBeens) {
        ArrayList<String> xValues = new ArrayList<>();//x轴标记
        ArrayList<String> lineNames = new ArrayList<>();
        List<Integer> ColorR = new ArrayList<>();//每条线的颜色
        ArrayList<MoreLineDataBean> moreLineDataBeens = new ArrayList<>();
        if (ListUtils.isEmpty(dataBeens)) {
            return;
        }
        int dataCount = dataBeens.size();
        // Colors are again sized by the artificer count, not the record count.
        ColorR.addAll(ChartColorsUtils.getColorList(artificerBeens.size()));
        for (int i = 0; i < dataCount; i++) {
            String cnName = dataBeens.get(i).getCnName();
            xValues.add(StringUtils.isEmptyInit(cnName));
        }
        for (int j = 0; j < artificerBeens.size(); j++) {
            SelectArtificerBean selectArtificerBean = artificerBeens.get(j);
            int position = selectArtificerBean.getPosition();
            MoreLineDataBean multiLineDataBean = new MoreLineDataBean();
            ArrayList<Entry> yValues = new ArrayList<>();
            String name = selectArtificerBean.getName();
            lineNames.add(StringUtils.isEmptyInit(name));
            for (int i = 0; i < dataCount; i++) {
                // Repair counts follow the same position lookup; a record whose list is shorter
                // than position + 1 contributes no point to that line.
                List<Integer> mechanicRepairCarData = dataBeens.get(i).getMechanicRepairCarData();
                for (int k = 0; k < mechanicRepairCarData.size(); k++) {
                    if (position == k) {
                        yValues.add(new Entry(mechanicRepairCarData.get(k), i));
                        break;
                    }
                }
            }
            multiLineDataBean.setyValues(yValues);
            moreLineDataBeens.add(multiLineDataBean);
        }
        mLineChart.setDescription("");
        mLineChart.setAutoScaleMinMaxEnabled(false);
        LineChartManager.initMoreLineChart(mContext, mLineChart, xValues, lineNames, ColorR, moreLineDataBeens);
    }
}
