/*
 * Connects a TryOrnamentsCtlFragment to its inflated layout. The constructor looks up each
 * required view, stores it in the fragment's fields, and sends clicks on the cancel, done and four
 * toolbar buttons to the fragment's single onViewClicked handler. The six clickable views are also
 * kept here so that unbind can detach their listeners. Unbind may run only once; a second call
 * throws IllegalStateException.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make.tryornaments;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.ui.weight.SwitchButton;
import com.peldeto.hairsalonstyles.ui.weight.face.base.BaseFaceView;

public class TryOrnamentsCtlFragment_ViewBinding implements Unbinder {
  private TryOrnamentsCtlFragment target;

  /**
   * Clickable views are held here because the four toolbar buttons have no fragment field of their
   * own, yet unbind still needs each one to clear its listener.
   */
  private View mCancelView;

  private View mDoneView;

  private View barToolShowView;

  private View barToolZoominView;

  private View barToolSaveView;

  private View barToolShareView;

  @UiThread
  public TryOrnamentsCtlFragment_ViewBinding(TryOrnamentsCtlFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.mSwitch, "field 'mSwitch'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.mCancel, "field 'mCancel' and method 'onViewClicked'");
    target.mCancel = Utils.castView(view, R.id.mCancel, "field 'mCancel'", ImageView.class);
    mCancelView = view;
    // The debouncing listener drops a further click that arrives before it re-enables itself, so a
    // quick double tap calls onViewClicked once. The fragment tells the buttons apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mDone, "field 'mDone' and method 'onViewClicked'");
    target.mDone = Utils.castView(view, R.id.mDone, "field 'mDone'", ImageView.class);
    mDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ornamentView = Utils.findRequiredViewAsType(source, R.id.ornamentView, "field 'ornamentView'", BaseFaceView.class);
    view = Utils.findRequiredView(source, R.id.bar_tool_show, "method 'onViewClicked'");
    barToolShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bar_tool_zoomin, "method 'onViewClicked'");
    barToolZoominView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bar_tool_save, "method 'onViewClicked'");
    barToolSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bar_tool_share, "method 'onViewClicked'");
    barToolShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The four toolbar ids are looked up again for barViews. Every lookup is required and throws
    // on absence, so nothing is filtered out and the array holds the show, zoom-in, save and share
    // views in that order.
    target.barViews = Utils.arrayFilteringNull(Utils.findRequiredView(source, R.id.bar_tool_show, "field 'barViews'"), Utils.findRequiredView(source, R.id.bar_tool_zoomin, "field 'barViews'"), Utils.findRequiredView(source, R.id.bar_tool_save, "field 'barViews'"), Utils.findRequiredView(source, R.id.bar_tool_share, "field 'barViews'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    TryOrnamentsCtlFragment target = this.target;
    // Clearing target on the first call makes a second unbind fail here, before it touches any
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mRecycler = null;
    target.mSwitch = null;
    target.mCancel = null;
    target.mDone = null;
    target.ornamentView = null;
    target.barViews = null;

    // Removing the listeners drops the anonymous click handlers, which hold a reference to the
    // fragment.
    mCancelView.setOnClickListener(null);
    mCancelView = null;
    mDoneView.setOnClickListener(null);
    mDoneView = null;
    barToolShowView.setOnClickListener(null);
    barToolShowView = null;
    barToolZoominView.setOnClickListener(null);
    barToolZoominView = null;
    barToolSaveView.setOnClickListener(null);
    barToolSaveView = null;
    barToolShareView.setOnClickListener(null);
    barToolShareView = null;
  }
}
