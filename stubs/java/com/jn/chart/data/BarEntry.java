// Plain stand-in for the com.jn.chart chart library's BarEntry (not the library itself): one bar's
// value at one x index.
package com.jn.chart.data;

public class BarEntry extends Entry {

    public BarEntry(float val, int xIndex) {
        super(val, xIndex);
    }
}
