/*
 * Stand-in for the SmartRefreshHeader library's material header: a spinning progress circle
 * that shows once the pull is far enough to refresh and while refreshing.
 */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class MaterialHeader extends FrameLayout implements RefreshHeader {

    private final ProgressBar mProgressBar;

    public MaterialHeader(Context context) {
        super(context);
        mProgressBar = new ProgressBar(context);
        mProgressBar.setIndeterminate(true);
        addView(mProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        onStateChanged(SmartRefreshLayout.STATE_PULL);
    }

    @Override
    public void onStateChanged(int state) {
        mProgressBar.setVisibility(state == SmartRefreshLayout.STATE_PULL ? INVISIBLE : VISIBLE);
    }
}
