/*
 * A ScrollView for use inside a parent that scrolls sideways, deciding on each move event whether
 * the parent may take the gesture. On down it blocks the parent from intercepting. On each move it
 * compares the total offset since down and lets the parent intercept only when the drag is mostly
 * horizontal, or is vertical in a direction this view can no longer scroll.
 */
package com.welnora.vehicle.widiget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 自定义一个可在左右滑动的父控件中使用的ScrollView
 */
public class VerticalScrollView extends ScrollView {
    public VerticalScrollView(Context context) {
        this(context, null);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.scrollViewStyle);
    }

    public VerticalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private float downX;
    private float downY;

    /**
     * 自定义一个子控件是否显示在顶部
     */
    private boolean isTop() {
        // True when nothing lies above, i.e. the view is scrolled to the top.
        return !this.canScrollVertically(-1);
    }

    /**
     * 自定义一个子控件是否显示在底部
     */
    private boolean isBottom() {
        return !this.canScrollVertically(1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Blocks the parent from taking the gesture before the direction is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getX();
                float moveY = ev.getY();

                // Offsets are measured from the down point, so the decision uses the whole drag so
                // far.
                float x = moveX - downX;
                float y = moveY - downY;

                boolean noIntercept = true;
                if (Math.abs(y) > Math.abs(x)) {
                    // 竖向滑动
                    if (y > 0) {
                        // 如果 y>0，就处理顶部滑动时间
                        noIntercept = isTop();
                    } else {
                        // 处理底部滑动事件
                        noIntercept = isBottom();
                    }
                }
                // E.g. a downward drag of x=10, y=40 at the top lets the parent intercept, while
                // the same drag partway down the content keeps the gesture here.
                getParent().requestDisallowInterceptTouchEvent(!noIntercept);
                break;
        }
        // The event still goes to ScrollView in every case.
        return super.dispatchTouchEvent(ev);
    }
}
