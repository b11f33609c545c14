// Plain stand-in for the com.jn.chart chart library's YAxis (not the library itself).
package com.jn.chart.components;

public class YAxis extends Axis {
}
