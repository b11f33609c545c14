// Plain stand-in for the com.jn.chart chart library (not the library itself): what the stand-in
// charts read from any data set to draw it.
package com.jn.chart.interfaces.datasets;

import com.jn.chart.data.Entry;

public interface IDataSet {

    String getLabel();

    int getEntryCount();

    Entry getEntryForIndex(int index);

    /** The color for the entry at index; colors repeat when there are fewer colors than entries. */
    int getColor(int index);

    boolean isDrawValuesEnabled();

    float getValueTextSize();

    int getValueTextColor();
}
