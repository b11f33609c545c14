package com.welnora.vehicle.widiget.progress.horizontal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Horizontal bar progress: a ProgressBar in the platform's horizontal style unless the layout
 * gives another style. max and progress come from the layout or setMax/setProgress.
 */
public class HCustomProgressBar extends ProgressBar {

    public HCustomProgressBar(Context context) {
        this(context, null);
    }

    public HCustomProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public HCustomProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
