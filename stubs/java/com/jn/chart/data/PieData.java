// Plain stand-in for the com.jn.chart chart library's PieData (not the library itself): the slice
// labels and the one slice set; the value-text settings go to that set.
package com.jn.chart.data;

import java.util.Collections;
import java.util.List;

public class PieData extends ChartData<PieDataSet> {

    public PieData(List<String> xVals, PieDataSet dataSet) {
        super(xVals, Collections.singletonList(dataSet));
    }

    public PieDataSet getDataSet() {
        return getDataSets().get(0);
    }

    public void setDrawValues(boolean enabled) {
        getDataSet().setDrawValues(enabled);
    }

    public void setValueTextSize(float size) {
        getDataSet().setValueTextSize(size);
    }

    public void setValueTextColor(int color) {
        getDataSet().setValueTextColor(color);
    }
}
