// Plain stand-in for the com.jn.chart chart library's ILineDataSet (not the library itself).
package com.jn.chart.interfaces.datasets;

public interface ILineDataSet extends IDataSet {

    int getCircleColor();

    /** Circle radius in dp. */
    float getCircleRadius();

    /** Line width in dp. */
    float getLineWidth();
}
