/*
 * The constructor finds each view in source through ButterKnife's Utils, which throws when an id
 * is missing or has the wrong type. It stores the typed views in the fragment's fields and gives
 * each clickable view a debounced listener that calls the fragment's handler. The seven clickable
 * views are also kept here, so unbind can remove their listeners. unbind works once: it nulls
 * target first, so a second call throws, then clears the fragment's fields and every listener.
 */
package com.peldeto.hairsalonstyles.ui.fragment.hairctl.child;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.ui.weight.ButtonImageView;

/**
 * Binds the grid, the foot bar, cancel and done, the four page-size bars and addBorder of
 * HairCtlTryMoreFragment; the bars and addBorder all go to onViewClicked.
 */
public class HairCtlTryMoreFragment_ViewBinding implements Unbinder {
  /**
   * target becomes null in unbind, and that null marks the bindings as cleared.
   */
  private HairCtlTryMoreFragment target;

  /**
   * These references exist only so that unbind can remove the listeners; the page bars have no
   * single-view field on the fragment.
   */
  private View mCancelView;

  private View mDoneView;

  private View page12BarView;

  private View page9BarView;

  private View page6BarView;

  private View page4BarView;

  private View addBorderView;

  @UiThread
  public HairCtlTryMoreFragment_ViewBinding(final HairCtlTryMoreFragment target, View source) {
    this.target = target;

    View view;
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mFoot = Utils.findRequiredViewAsType(source, R.id.mFoot, "field 'mFoot'", LinearLayout.class);
    // The description string only appears in the exception message, naming the field and method
    // that needed the missing view.
    view = Utils.findRequiredView(source, R.id.mCancel, "field 'mCancel' and method 'onMCancelClicked'");
    target.mCancel = Utils.castView(view, R.id.mCancel, "field 'mCancel'", ImageView.class);
    mCancelView = view;
    // onMCancelClicked takes no argument, so the clicked view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mDone, "field 'mDone' and method 'onMDoneClicked'");
    target.mDone = Utils.castView(view, R.id.mDone, "field 'mDone'", ImageView.class);
    mDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMDoneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.addBorder, "field 'addBorder' and method 'onViewClicked'");
    target.addBorder = Utils.castView(view, R.id.addBorder, "field 'addBorder'", ButtonImageView.class);
    addBorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so that onViewClicked can tell addBorder and the four bars
        // apart by id.
        target.onViewClicked(clicked);
      }
    });
    // Each bar is looked up here for its listener and again below for pageBars; the ids are the
    // same, so both lookups find the same views.
    view = Utils.findRequiredView(source, R.id.page12Bar, "method 'onViewClicked'");
    page12BarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.page9Bar, "method 'onViewClicked'");
    page9BarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.page6Bar, "method 'onViewClicked'");
    page6BarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.page4Bar, "method 'onViewClicked'");
    page4BarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The list follows the @BindViews order: 12, 9, 6 and 4 cells per page.
    target.pageBars = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.page12Bar, "field 'pageBars'", ButtonImageView.class),
        Utils.findRequiredViewAsType(source, R.id.page9Bar, "field 'pageBars'", ButtonImageView.class),
        Utils.findRequiredViewAsType(source, R.id.page6Bar, "field 'pageBars'", ButtonImageView.class),
        Utils.findRequiredViewAsType(source, R.id.page4Bar, "field 'pageBars'", ButtonImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    HairCtlTryMoreFragment target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops them from pointing at views of a destroyed layout.
    target.mRecycler = null;
    target.mFoot = null;
    target.mCancel = null;
    target.mDone = null;
    target.addBorder = null;
    target.pageBars = null;

    // The listeners capture the fragment, so removing them keeps the views from holding on to it.
    mCancelView.setOnClickListener(null);
    mCancelView = null;
    mDoneView.setOnClickListener(null);
    mDoneView = null;
    addBorderView.setOnClickListener(null);
    addBorderView = null;
    page12BarView.setOnClickListener(null);
    page12BarView = null;
    page9BarView.setOnClickListener(null);
    page9BarView = null;
    page6BarView.setOnClickListener(null);
    page6BarView = null;
    page4BarView.setOnClickListener(null);
    page4BarView = null;
  }
}
