/*
 * Binds MainFragment's three view fields. The constructor looks up each id in the inflated view
 * and assigns it, throwing if a view is missing or has another type; unbind sets the fields back
 * to null.
 */
package com.peldeto.hairsalonstyles.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.utils.anim.EnterAnimLayout;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'bottomNavigationBar'", BottomNavigationBar.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", EnterAnimLayout.class);
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.fl_banner_content, "field 'viewGroup'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigationBar = null;
    target.rootView = null;
    target.viewGroup = null;
  }
}
