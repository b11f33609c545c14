// Plain stand-in for the com.jn.chart chart library's Legend (not the library itself): the form,
// position and text color of the one row of series names a stand-in chart draws below itself.
package com.jn.chart.components;

import android.graphics.Color;

public class Legend {

    public enum LegendForm {
        SQUARE, LINE
    }

    public enum LegendPosition {
        BELOW_CHART_CENTER
    }

    private LegendForm mForm = LegendForm.SQUARE;
    private LegendPosition mPosition = LegendPosition.BELOW_CHART_CENTER;
    private int mTextColor = Color.BLACK;

    public void setForm(LegendForm form) {
        mForm = form;
    }

    public LegendForm getForm() {
        return mForm;
    }

    public void setPosition(LegendPosition position) {
        mPosition = position;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }
}
