// Plain stand-in for the com.jn.chart chart library's PieDataSet (not the library itself): the
// slices' values and colors, with the slice gap and selection shift the app sets.
package com.jn.chart.data;

import java.util.List;

public class PieDataSet extends DataSet<Entry> {

    private float mSliceSpace;
    private float mSelectionShift;

    public PieDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    /** Gap between slices, in dp. */
    public void setSliceSpace(float space) {
        mSliceSpace = space;
    }

    public float getSliceSpace() {
        return mSliceSpace;
    }

    /** Kept only: the stand-in chart selects no slice. */
    public void setSelectionShift(float shift) {
        mSelectionShift = shift;
    }
}
