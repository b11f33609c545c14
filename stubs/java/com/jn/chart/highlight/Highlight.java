// Plain stand-in for the com.jn.chart chart library's Highlight (not the library itself). The app
// only names it as a parameter type of MarkerView.refreshContent; the stand-in charts highlight
// nothing, so it holds nothing.
package com.jn.chart.highlight;

public class Highlight {
}
