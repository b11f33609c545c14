// Plain stand-in for the com.jn.chart chart library's IBarDataSet (not the library itself).
package com.jn.chart.interfaces.datasets;

public interface IBarDataSet extends IDataSet {

    /** Part of each x slot (0 to 100) left empty between bar groups. */
    float getBarSpacePercent();
}
