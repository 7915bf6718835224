// Stands in for com.scwang.smartrefresh.layout.api.RefreshLayout (SmartRefreshLayout 1.x, not served).
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Carries only a few of the 1.x interface's methods.
 */
public interface RefreshLayout {
    ViewGroup getLayout();

    RefreshHeader getRefreshHeader();

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    boolean autoRefresh();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadmore();

    RefreshLayout setLoadmoreFinished(boolean finished);
}
