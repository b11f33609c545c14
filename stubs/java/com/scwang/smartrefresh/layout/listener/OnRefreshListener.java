/*
 * Stand-in for the SmartRefreshLayout library: called when the content is pulled down past the
 * header (or autoRefresh is called); the app ends it with finishRefresh.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}
