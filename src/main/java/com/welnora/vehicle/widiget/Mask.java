package com.welnora.vehicle.widiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

/**
 * Transparent cover laid over a tab's check box and label. It takes the touches on its area, so
 * the check box underneath never toggles on its own, and hands each click to its parent (the tab),
 * whose click listener then switches the tab.
 */
public class Mask extends View {

    public Mask(Context context) {
        this(context, null);
    }

    public Mask(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Mask(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        super.performClick();
        ViewParent parent = getParent();
        return parent instanceof View && ((View) parent).performClick();
    }
}
