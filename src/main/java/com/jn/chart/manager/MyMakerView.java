/*
 * Shows a marker over a highlighted entry with the entry's value, drawn in the first TextView
 * found in the marker's layout.
 */
package com.jn.chart.manager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jn.chart.components.MarkerView;
import com.jn.chart.data.Entry;
import com.jn.chart.highlight.Highlight;

public class MyMakerView extends MarkerView {
    private TextView tvContent;

    public MyMakerView(Context context, int layoutResource) {
        super(context, layoutResource);
        // The layout must contain a TextView: a depth-first walk uses the first one it finds, and
        // if there is none tvContent stays null.
        tvContent = findTextView(this);
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public int getXOffset(float xpos) {
        // center the marker horizontally over the entry
        return -(getWidth() / 2);
    }

    @Override
    public int getYOffset(float ypos) {
        // place the marker above the entry
        return -getHeight();
    }

    @Override
    public void refreshContent(Entry entry, Highlight marker) {
        tvContent.setText("" + entry.getVal());
    }
}
