// Plain stand-in for the OXChart library's ChartLable (not the library itself): one line of text
// drawn in the middle of a pie, with its size (px) and color.
package com.openxu.cview.chart.bean;

public class ChartLable {

    private String mText;
    private int mTextSize;
    private int mTextColor;

    public ChartLable(String text, int textSize, int textColor) {
        mText = text;
        mTextSize = textSize;
        mTextColor = textColor;
    }

    public String getText() {
        return mText;
    }

    public int getTextSize() {
        return mTextSize;
    }

    public int getTextColor() {
        return mTextColor;
    }
}
