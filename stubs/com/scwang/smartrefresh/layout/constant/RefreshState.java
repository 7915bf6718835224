// Stands in for com.scwang.smartrefresh.layout.constant.RefreshState (SmartRefreshLayout 1.x, not served): the pull-to-refresh states a header is told of.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, RefreshFinish
}
