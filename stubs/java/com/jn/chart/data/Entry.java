// Plain stand-in for the com.jn.chart chart library's Entry (not the library itself): one value at
// one x index (the position of its label in the chart data's x values).
package com.jn.chart.data;

public class Entry {

    private float mVal;
    private int mXIndex;

    public Entry(float val, int xIndex) {
        mVal = val;
        mXIndex = xIndex;
    }

    public float getVal() {
        return mVal;
    }

    public int getXIndex() {
        return mXIndex;
    }
}
