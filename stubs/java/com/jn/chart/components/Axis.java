// Plain stand-in for the com.jn.chart chart library (not the library itself): the axis settings
// that the x and y axes share and the stand-in charts draw with.
package com.jn.chart.components;

import android.graphics.Color;

public abstract class Axis {

    private boolean mEnabled = true;
    private int mAxisLineColor = Color.GRAY;
    private float mAxisLineWidth = 1f;
    private boolean mDrawGridLines = true;
    private float mAxisMinValue = Float.NaN;
    private float mTextSize = 10f;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    /** Width in dp. */
    public void setAxisLineWidth(float width) {
        mAxisLineWidth = width;
    }

    public float getAxisLineWidth() {
        return mAxisLineWidth;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setAxisMinValue(float min) {
        mAxisMinValue = min;
    }

    /** NaN until a minimum is set. */
    public float getAxisMinValue() {
        return mAxisMinValue;
    }

    /** Size in sp. */
    public void setTextSize(float size) {
        mTextSize = size;
    }

    public float getTextSize() {
        return mTextSize;
    }
}
