/*
 * Stand-in for the SmartRefreshLayout library's classic footer: a line of text that tells the
 * state of the pull-up load-more.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends TextView implements RefreshFooter {

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.DKGRAY);
        onStateChanged(SmartRefreshLayout.STATE_PULL);
    }

    @Override
    public void onStateChanged(int state) {
        if (state == SmartRefreshLayout.STATE_WORKING) {
            setText("正在加载...");
        } else if (state == SmartRefreshLayout.STATE_RELEASE) {
            setText("释放立即加载");
        } else {
            setText("上拉加载更多");
        }
    }
}
