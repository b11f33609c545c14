/*
 * Stand-in for the FlycoTabLayout library's segment control: a row of equal tabs, the selected
 * one filled, that reports taps to its OnTabSelectListener. The first tab starts selected.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SegmentTabLayout extends LinearLayout {

    private static final int COLOR_ACCENT = 0xFF1E88E5;

    private OnTabSelectListener mListener;
    private int mCurrentTab;

    /**
     * This stub reads nothing from attrs, so the library's XML styling of the control (indicator
     * colour, corner radius, text size) has no effect here; the accent is always the fixed
     * COLOR_ACCENT.
     */
    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The accent shows through the padding as the control's border.
        int border = (int) context.getResources().getDisplayMetrics().density;
        setPadding(border, border, border, border);
        setBackgroundColor(COLOR_ACCENT);
    }

    public void setTabData(String[] titles) {
        removeAllViews();
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        mCurrentTab = 0;
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    private void onTabClick(int position) {
        boolean reselect = position == mCurrentTab;
        mCurrentTab = position;
        updateTabs();
        if (mListener != null) {
            if (reselect) {
                mListener.onTabReselect(position);
            } else {
                mListener.onTabSelect(position);
            }
        }
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == mCurrentTab;
            tab.setSelected(selected);
            tab.setBackgroundColor(selected ? COLOR_ACCENT : Color.WHITE);
            tab.setTextColor(selected ? Color.WHITE : COLOR_ACCENT);
        }
    }
}
