// Stands in for com.scwang.smartrefresh.layout.api.RefreshHeader (SmartRefreshLayout 1.x, not served): a header child of SmartRefreshLayout.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshHeader {
    View getView();

    SpinnerStyle getSpinnerStyle();

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
