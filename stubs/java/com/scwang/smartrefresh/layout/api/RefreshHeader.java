/*
 * Stand-in for the SmartRefreshLayout library: a header view that SmartRefreshLayout shows above
 * its content and tells the state of the pull (SmartRefreshLayout.STATE_*).
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {

    void onStateChanged(int state);
}
