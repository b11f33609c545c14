/*
 * Stand-in for the SmartRefreshLayout library: a vertical layout that holds its content (the
 * child from the layout XML) between a header and a footer. Pulling the content down while it
 * is at its top shows the header and, released far enough, calls the refresh listener; pulling
 * it up while it is at its end does the same with the footer and the load-more listener.
 * finishRefresh and finishLoadMore hide them again.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    public static final int STATE_PULL = 0;
    public static final int STATE_RELEASE = 1;
    public static final int STATE_WORKING = 2;

    private static final int DRAG_NONE = 0;
    private static final int DRAG_HEADER = 1;
    private static final int DRAG_FOOTER = 2;

    private final int mTouchSlop;
    private final int mTriggerHeight;

    private View mContent;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private OnRefreshListener mOnRefreshListener;
    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private int mDragMode = DRAG_NONE;
    private float mDownY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child 0 is always taken as the content, whatever its type, while the library picks out
        // RefreshHeader and RefreshFooter children of the XML and uses them as header and footer.
        if (getChildCount() > 0) {
            // The content takes the height that the header and footer leave.
            mContent = getChildAt(0);
            LayoutParams lp = (LayoutParams) mContent.getLayoutParams();
            lp.height = 0;
            lp.weight = 1;
            mContent.setLayoutParams(lp);
        }
    }

    public void setRefreshHeader(RefreshHeader header) {
        if (mHeader != null) {
            removeView((View) mHeader);
        }
        mHeader = header;
        addView((View) header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    public void setRefreshFooter(RefreshFooter footer) {
        if (mFooter != null) {
            removeView((View) mFooter);
        }
        mFooter = footer;
        addView((View) footer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    public void autoRefresh() {
        // The header jumps to full height and the listener runs inside this call, while the
        // library's autoRefresh first animates the header open.
        if (canRefresh()) {
            startRefresh();
        }
    }

    public void finishRefresh() {
        // The header closes at once with no finished state, while the library's finishRefresh
        // shows the header's finished text and animates it closed.
        mRefreshing = false;
        if (mHeader != null) {
            setPullHeight((View) mHeader, 0);
            mHeader.onStateChanged(STATE_PULL);
        }
    }

    public void finishLoadMore() {
        // As with finishRefresh, the footer closes at once, while the library shows the footer's
        // finished state and animates it away.
        mLoading = false;
        if (mFooter != null) {
            setPullHeight((View) mFooter, 0);
            mFooter.onStateChanged(STATE_PULL);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragMode = DRAG_NONE;
        } else if (action == MotionEvent.ACTION_MOVE && mDragMode == DRAG_NONE) {
            startDrag(ev.getY() - mDownY);
        }
        return mDragMode != DRAG_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragMode = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragMode == DRAG_NONE) {
                    startDrag(dy);
                }
                if (mDragMode != DRAG_NONE) {
                    pull(dy);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragMode != DRAG_NONE) {
                    release(dy);
                }
                mDragMode = DRAG_NONE;
                break;
            default:
                break;
        }
        return true;
    }

    private boolean canRefresh() {
        return mEnableRefresh && mOnRefreshListener != null && !mRefreshing && !mLoading;
    }

    private boolean canLoadMore() {
        return mEnableLoadMore && mOnLoadMoreListener != null && !mRefreshing && !mLoading;
    }

    private boolean contentCanScroll(int direction) {
        return mContent != null && mContent.canScrollVertically(direction);
    }

    private void startDrag(float dy) {
        if (dy > mTouchSlop && canRefresh() && !contentCanScroll(-1)) {
            ensureHeader();
            mDragMode = DRAG_HEADER;
        } else if (dy < -mTouchSlop && canLoadMore() && !contentCanScroll(1)) {
            ensureFooter();
            mDragMode = DRAG_FOOTER;
        }
    }

    private int pullHeight(float dy) {
        return (int) Math.min(Math.abs(dy) / 2, mTriggerHeight * 2);
    }

    private void pull(float dy) {
        int height = pullHeight(dy);
        int state = height >= mTriggerHeight ? STATE_RELEASE : STATE_PULL;
        if (mDragMode == DRAG_HEADER) {
            setPullHeight((View) mHeader, height);
            mHeader.onStateChanged(state);
        } else {
            setPullHeight((View) mFooter, height);
            mFooter.onStateChanged(state);
        }
    }

    private void release(float dy) {
        boolean farEnough = pullHeight(dy) >= mTriggerHeight;
        if (mDragMode == DRAG_HEADER) {
            if (farEnough) {
                startRefresh();
            } else {
                finishRefresh();
            }
        } else {
            if (farEnough) {
                startLoadMore();
            } else {
                finishLoadMore();
            }
        }
    }

    private void startRefresh() {
        ensureHeader();
        mRefreshing = true;
        setPullHeight((View) mHeader, mTriggerHeight);
        mHeader.onStateChanged(STATE_WORKING);
        mOnRefreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        mLoading = true;
        setPullHeight((View) mFooter, mTriggerHeight);
        mFooter.onStateChanged(STATE_WORKING);
        mOnLoadMoreListener.onLoadMore(this);
    }

    private void ensureHeader() {
        if (mHeader == null) {
            setRefreshHeader(new ClassicsHeader(getContext()));
        }
    }

    private void ensureFooter() {
        if (mFooter == null) {
            setRefreshFooter(new ClassicsFooter(getContext()));
        }
    }

    private void setPullHeight(View view, int height) {
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        lp.height = height;
        view.setLayoutParams(lp);
    }
}
