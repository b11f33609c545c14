package com.welnora.vehicle.widiget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Two pages stacked vertically, each as tall as this layout: the first child (the goods summary)
 * shows first, the second (the details) lies below it. Pulling up once the first page is scrolled
 * to its end drags the details in; pulling down at the top of the details drags the summary back.
 * A release past a fifth of the height settles on the other page, otherwise the drag springs back.
 */
public class SlideLayout extends ViewGroup {

    private static final float SWITCH_FRACTION = 0.2f;
    private static final int SETTLE_DURATION = 300;

    private final Scroller mScroller;
    private final int mTouchSlop;

    /**
     * False while the first page shows, true while the second does.
     */
    private boolean mShowingSecond;
    private float mDownX;
    private float mDownY;
    private float mLastY;

    public SlideLayout(Context context) {
        this(context, null);
    }

    public SlideLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, i * height, width, (i + 1) * height);
        }
        if (changed && mScroller.isFinished()) {
            scrollTo(0, mShowingSecond ? height : 0);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The down position is kept here: a child that asks its parents not to intercept keeps
        // the DOWN event from reaching onInterceptTouchEvent.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            mLastY = ev.getY();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2 || ev.getActionMasked() != MotionEvent.ACTION_MOVE) {
            return false;
        }
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return false;
        }
        boolean intercept;
        if (mShowingSecond) {
            intercept = dy > 0 && !canScroll(getChildAt(1), -1);
        } else {
            intercept = dy < 0 && !canScroll(getChildAt(0), 1);
        }
        if (intercept) {
            mLastY = ev.getY();
        }
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child took the touch; keeps the gesture coming here.
                return true;
            case MotionEvent.ACTION_MOVE:
                int target = (int) (getScrollY() - (ev.getY() - mLastY));
                scrollTo(0, Math.max(0, Math.min(getHeight(), target)));
                mLastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int switchDistance = (int) (getHeight() * SWITCH_FRACTION);
                if (mShowingSecond) {
                    mShowingSecond = getScrollY() > getHeight() - switchDistance;
                } else {
                    mShowingSecond = getScrollY() > switchDistance;
                }
                settle();
                return true;
            default:
                return true;
        }
    }

    private void settle() {
        int targetY = mShowingSecond ? getHeight() : 0;
        mScroller.startScroll(0, getScrollY(), 0, targetY - getScrollY(), SETTLE_DURATION);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
    }

    /**
     * Whether the view, or any visible view inside it, can still scroll in the direction (1 down,
     * -1 up).
     */
    private boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
