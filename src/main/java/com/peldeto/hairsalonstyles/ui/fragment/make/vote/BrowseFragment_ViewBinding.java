/*
 * Fills BrowseFragment's toolbar, loading layout and refresh layout fields from the inflated view,
 * throwing IllegalStateException if any id is missing, and nulls them again on unbind.
 * BrowseFragment's delayed refresh callback tests for those null fields once the view is gone. A
 * second unbind throws because target is already cleared.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make.vote;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.ui.weight.setting.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BrowseFragment_ViewBinding implements Unbinder {
  private BrowseFragment target;

  @UiThread
  public BrowseFragment_ViewBinding(BrowseFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.mLoadingLayout, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mLoadingLayout = null;
    target.mRefreshLayout = null;
  }
}
