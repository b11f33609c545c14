package com.welnora.vehicle.widiget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose pages do not follow swipes: pages change only through setCurrentItem (the tab
 * bars), which keeps the pager's slide animation. Touches pass on to the pages' own views.
 */
public class NoScrollViewAminPager extends ViewPager {

    public NoScrollViewAminPager(Context context) {
        super(context);
    }

    public NoScrollViewAminPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }
}
