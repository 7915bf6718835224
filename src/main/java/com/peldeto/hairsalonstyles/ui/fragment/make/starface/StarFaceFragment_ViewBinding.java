/*
 * Binds StarFaceFragment's fields to views in its inflated layout and routes five views' clicks to
 * the fragment's handlers. The constructor looks up each required view, casts it, stores it in the
 * target's field and, for clickable views, attaches a debounced listener. The same view is also
 * kept locally so unbind can detach it later. unbind clears the target's fields and those
 * listeners, and it may run only once.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make.starface;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.ui.weight.make.StarFaceView;

public class StarFaceFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a second unbind call then fails.
   */
  private StarFaceFragment target;

  /**
   * These fields keep the five clickable views so unbind can remove their listeners.
   */
  private View HairControl11;

  private View HairControl10;

  private View HairControl9;

  private View HairControl3;

  private View HairControl4;

  @UiThread
  public StarFaceFragment_ViewBinding(final StarFaceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id. The description string names the field
    // and method in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.mWoman, "field 'mWoman' and method 'onMWomanClicked'");
    target.mWoman = Utils.castView(view, R.id.mWoman, "field 'mWoman'", TextView.class);
    HairControl11 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMWomanClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mMan, "field 'mMan' and method 'onMManClicked'");
    target.mMan = Utils.castView(view, R.id.mMan, "field 'mMan'", TextView.class);
    HairControl10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMManClicked();
      }
    });
    // These views get no listeners here; the fragment registers itself on the seek bars in
    // initSeekBar.
    target.faceView = Utils.findRequiredViewAsType(source, R.id.mStarFace, "field 'faceView'", StarFaceView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mFunction, "field 'mFunction' and method 'onMFunction'");
    target.mFunction = Utils.castView(view, R.id.mFunction, "field 'mFunction'", ImageView.class);
    HairControl9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMFunction();
      }
    });
    view = Utils.findRequiredView(source, R.id.mCancel, "field 'mCancel' and method 'onMCancelClicked'");
    target.mCancel = Utils.castView(view, R.id.mCancel, "field 'mCancel'", ImageView.class);
    HairControl3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMCancelClicked();
      }
    });
    target.mSeekBarSaturation = Utils.findRequiredViewAsType(source, R.id.mSeekBarSaturation, "field 'mSeekBarSaturation'", SeekBar.class);
    target.mSeekBarBrightness = Utils.findRequiredViewAsType(source, R.id.mSeekBarBrightness, "field 'mSeekBarBrightness'", SeekBar.class);
    target.mSeekBarContrast = Utils.findRequiredViewAsType(source, R.id.mSeekBarContrast, "field 'mSeekBarContrast'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.mDone, "field 'mDone' and method 'onMDoneClicked'");
    target.mDone = Utils.castView(view, R.id.mDone, "field 'mDone'", ImageView.class);
    HairControl4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMDoneClicked();
      }
    });
    target.mControl = Utils.findRequiredViewAsType(source, R.id.mControl, "field 'mControl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StarFaceFragment target = this.target;
    // Guards against clearing bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is what makes the fragment's faceView null check fail after
    // onDestroyView.
    target.toolbar = null;
    target.mWoman = null;
    target.mMan = null;
    target.faceView = null;
    target.mRecycler = null;
    target.mFunction = null;
    target.mCancel = null;
    target.mSeekBarSaturation = null;
    target.mSeekBarBrightness = null;
    target.mSeekBarContrast = null;
    target.mDone = null;
    target.mControl = null;

    // Removing listeners stops the views from keeping the fragment reachable through the anonymous
    // callbacks.
    HairControl11.setOnClickListener(null);
    HairControl11 = null;
    HairControl10.setOnClickListener(null);
    HairControl10 = null;
    HairControl9.setOnClickListener(null);
    HairControl9 = null;
    HairControl3.setOnClickListener(null);
    HairControl3 = null;
    HairControl4.setOnClickListener(null);
    HairControl4 = null;
  }
}
