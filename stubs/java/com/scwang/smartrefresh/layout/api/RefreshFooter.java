/*
 * Stand-in for the SmartRefreshLayout library: a footer view that SmartRefreshLayout shows below
 * its content and tells the state of the pull (SmartRefreshLayout.STATE_*).
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {

    void onStateChanged(int state);
}
