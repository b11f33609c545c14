// Plain stand-in for the OXChart library's PieChartLableView (not the library itself): the app
// only places it in a layout and hands it nothing, so it is an empty view.
package com.openxu.cview.chart.piechart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PieChartLableView extends View {

    public PieChartLableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
