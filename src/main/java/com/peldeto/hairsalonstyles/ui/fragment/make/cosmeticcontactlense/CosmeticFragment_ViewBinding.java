/*
 * Connects the views of a CosmeticFragment's layout to that fragment's fields and sends their
 * clicks to its handler methods, following ButterKnife's Unbinder contract. The constructor looks
 * up each required view under the given root and casts it to the field's type. For each clickable
 * view it installs a DebouncingOnClickListener that forwards to onViewClick or onViewClicked, and
 * it also keeps that view in a private field. unbind then uses those fields to detach every
 * listener and clear every fragment field. unbind must run exactly once after the constructor,
 * because a second call throws IllegalStateException.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make.cosmeticcontactlense;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.ui.weight.VerticalSeekBar;
import com.peldeto.hairsalonstyles.ui.weight.face.EyeView;

public class CosmeticFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private CosmeticFragment target;

  /**
   * This field and the eleven view7f fields after it keep each view that got a click listener, so
   * unbind can remove the listeners without searching the hierarchy again.
   */
  private View view7f0800d6;

  private View view7f0801c1;

  private View view7f0801c7;

  private View view7f0801a1;

  private View view7f08021a;

  private View view7f0800b7;

  private View view7f080111;

  private View view7f0803ab;

  private View view7f080053;

  private View view7f08023f;

  private View view7f080045;

  private View view7f08023e;

  @UiThread
  public CosmeticFragment_ViewBinding(final CosmeticFragment target, View source) {
    this.target = target;

    // The same local is reused for each clickable view before it is stored in its own field.
    View view;
    target.eyeView = Utils.findRequiredViewAsType(source, R.id.eyeView, "field 'eyeView'", EyeView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.mComic, "field 'mComic' and method 'onViewClick'");
    target.mComic = Utils.castView(view, R.id.mComic, "field 'mComic'", Button.class);
    view7f0800d6 = view;
    // The debouncing listener drops a second tap that comes right after the first, so onViewClick
    // runs once for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // mComic, mOrdinary, mReset, mSizeReset and mSoftLock all share onViewClick, so that method
    // has to tell them apart by the id of the view passed in.
    view = Utils.findRequiredView(source, R.id.mOrdinary, "field 'mOrdinary' and method 'onViewClick'");
    target.mOrdinary = Utils.castView(view, R.id.mOrdinary, "field 'mOrdinary'", Button.class);
    view7f0801c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mReset, "field 'mReset' and method 'onViewClick'");
    target.mReset = Utils.castView(view, R.id.mReset, "field 'mReset'", TextView.class);
    view7f0801c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // These views are only assigned to fields and get no listener, so unbind clears them but
    // detaches nothing.
    target.mOptionsFrameLayout = Utils.findRequiredViewAsType(source, R.id.mOptionsFrameLayout, "field 'mOptionsFrameLayout'", FrameLayout.class);
    target.mVerticalSeekBar = Utils.findRequiredViewAsType(source, R.id.mVerticalSeekBar, "field 'mVerticalSeekBar'", VerticalSeekBar.class);
    target.mSynParent = Utils.findRequiredViewAsType(source, R.id.mSynParent, "field 'mSynParent'", RelativeLayout.class);
    target.mSizeSeekBar = Utils.findRequiredViewAsType(source, R.id.mSizeSeekBar, "field 'mSizeSeekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.mSizeReset, "field 'mSizeReset' and method 'onViewClick'");
    target.mSizeReset = Utils.castView(view, R.id.mSizeReset, "field 'mSizeReset'", ImageView.class);
    view7f0801a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mSoftSeekBar = Utils.findRequiredViewAsType(source, R.id.mSoftSeekBar, "field 'mSoftSeekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.mSoftLock, "field 'mSoftLock' and method 'onViewClick'");
    target.mSoftLock = Utils.castView(view, R.id.mSoftLock, "field 'mSoftLock'", ImageView.class);
    view7f08021a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mCosmeticSizeSoftParent = Utils.findRequiredViewAsType(source, R.id.mCosmeticSizeSoftParent, "field 'mCosmeticSizeSoftParent'", FrameLayout.class);
    // mCancel and mDone, and the five bar_tool views below, go to onViewClicked, which is a
    // separate method from onViewClick.
    view = Utils.findRequiredView(source, R.id.mCancel, "field 'mCancel' and method 'onViewClicked'");
    target.mCancel = Utils.castView(view, R.id.mCancel, "field 'mCancel'", ImageView.class);
    view7f0800b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mDone, "field 'mDone' and method 'onViewClicked'");
    target.mDone = Utils.castView(view, R.id.mDone, "field 'mDone'", ImageView.class);
    view7f080111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bar_tool views have no field of their own, so the view7f field is the only reference
    // unbind has to clear their listener.
    view = Utils.findRequiredView(source, R.id.bar_tool_eyeshow, "method 'onViewClicked'");
    view7f0803ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bar_tool_xiangpi, "method 'onViewClicked'");
    view7f080053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bar_tool_zoomin, "method 'onViewClicked'");
    view7f08023f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bar_tool_eyesave, "method 'onViewClicked'");
    view7f080045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bar_tool_eyepulish, "method 'onViewClicked'");
    view7f08023e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same five views are looked up again for barViews, in the order eyeshow, xiangpi, zoomin,
    // eyesave, eyepulish, and fragment code that indexes barViews depends on that order.
    target.barViews = Utils.arrayFilteringNull(Utils.findRequiredView(source, R.id.bar_tool_eyeshow, "field 'barViews'"), Utils.findRequiredView(source, R.id.bar_tool_xiangpi, "field 'barViews'"), Utils.findRequiredView(source, R.id.bar_tool_zoomin, "field 'barViews'"), Utils.findRequiredView(source, R.id.bar_tool_eyesave, "field 'barViews'"), Utils.findRequiredView(source, R.id.bar_tool_eyepulish, "field 'barViews'"));
  }

  @Override
  public void unbind() {
    CosmeticFragment target = this.target;
    // A second call finds target already null and fails here rather than touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the fragment from holding views of a torn-down layout.
    target.eyeView = null;
    target.toolbar = null;
    target.mComic = null;
    target.mOrdinary = null;
    target.mReset = null;
    target.mOptionsFrameLayout = null;
    target.mVerticalSeekBar = null;
    target.mSynParent = null;
    target.mSizeSeekBar = null;
    target.mSizeReset = null;
    target.mSoftSeekBar = null;
    target.mSoftLock = null;
    target.mCosmeticSizeSoftParent = null;
    target.mCancel = null;
    target.mDone = null;
    target.barViews = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // fragment reachable.
    view7f0800d6.setOnClickListener(null);
    view7f0800d6 = null;
    view7f0801c1.setOnClickListener(null);
    view7f0801c1 = null;
    view7f0801c7.setOnClickListener(null);
    view7f0801c7 = null;
    view7f0801a1.setOnClickListener(null);
    view7f0801a1 = null;
    view7f08021a.setOnClickListener(null);
    view7f08021a = null;
    view7f0800b7.setOnClickListener(null);
    view7f0800b7 = null;
    view7f080111.setOnClickListener(null);
    view7f080111 = null;
    view7f0803ab.setOnClickListener(null);
    view7f0803ab = null;
    view7f080053.setOnClickListener(null);
    view7f080053 = null;
    view7f08023f.setOnClickListener(null);
    view7f08023f = null;
    view7f080045.setOnClickListener(null);
    view7f080045 = null;
    view7f08023e.setOnClickListener(null);
    view7f08023e = null;
  }
}
