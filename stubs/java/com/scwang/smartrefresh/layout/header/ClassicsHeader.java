/*
 * Stand-in for the SmartRefreshLayout library's classic header: a line of text that tells the
 * state of the pull-down refresh.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class ClassicsHeader extends TextView implements RefreshHeader {

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.DKGRAY);
        onStateChanged(SmartRefreshLayout.STATE_PULL);
    }

    @Override
    public void onStateChanged(int state) {
        if (state == SmartRefreshLayout.STATE_WORKING) {
            setText("正在刷新...");
        } else if (state == SmartRefreshLayout.STATE_RELEASE) {
            setText("释放立即刷新");
        } else {
            setText("下拉可以刷新");
        }
    }
}
