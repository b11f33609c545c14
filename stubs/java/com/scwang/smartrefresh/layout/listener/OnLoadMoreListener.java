/*
 * Stand-in for the SmartRefreshLayout library: called when the content, scrolled to its end, is
 * pulled up past the footer; the app ends it with finishLoadMore.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {

    void onLoadMore(RefreshLayout refreshLayout);
}
