/*
 * Connects BeautyFragment's annotated fields and click handler to the views of its inflated
 * layout. The constructor looks up each view by ID, assigns it to the target's fields, routes the
 * four bottom buttons to onViewClicked and fills bottomBars with the same buttons. unbind reverses
 * all of this: it sets the target's fields to null and removes the button listeners.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make.beauty;

import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.ui.weight.make.BeautyView;

public class BeautyFragment_ViewBinding implements Unbinder {
  private BeautyFragment target;

  /**
   * These four fields keep the button references so unbind can detach their listeners.
   */
  private View view7f0900e4;

  private View view7f0900e3;

  private View view7f0900e5;

  private View view7f0900e6;

  public BeautyFragment_ViewBinding(final BeautyFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView call throws an exception naming the field or method when the ID is
    // absent, and the AsType variants also throw on a wrong view type, so the layout must contain
    // every one of these views.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.beautyView = Utils.findRequiredViewAsType(source, R.id.mBeauty, "field 'beautyView'", BeautyView.class);
    target.whiteParent = Utils.findRequiredView(source, R.id.whiteParent, "field 'whiteParent'");
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.mSeekBar, "field 'mSeekBar'", SeekBar.class);
    target.whiteSeekBar = Utils.findRequiredViewAsType(source, R.id.whiteSeekBar, "field 'whiteSeekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.btn_beauty_magic_Eye, "method 'onViewClicked'");
    view7f0900e4 = view;
    // A DebouncingOnClickListener drops a click that follows another too closely, so fast repeated
    // taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_beauty_hair, "method 'onViewClicked'");
    view7f0900e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_beauty_ornament, "method 'onViewClicked'");
    view7f0900e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_beauty_white, "method 'onViewClicked'");
    view7f0900e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // arrayFilteringNull drops nulls, but the required lookups throw instead of returning null, so
    // bottomBars holds all four buttons.
    target.bottomBars = Utils.arrayFilteringNull(
        Utils.findRequiredView(source, R.id.btn_beauty_magic_Eye, "field 'bottomBars'"), 
        Utils.findRequiredView(source, R.id.btn_beauty_hair, "field 'bottomBars'"), 
        Utils.findRequiredView(source, R.id.btn_beauty_ornament, "field 'bottomBars'"), 
        Utils.findRequiredView(source, R.id.btn_beauty_white, "field 'bottomBars'"));
  }

  @Override
  public void unbind() {
    BeautyFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.beautyView = null;
    target.whiteParent = null;
    target.mSeekBar = null;
    target.whiteSeekBar = null;
    target.bottomBars = null;

    // Each listener captures target, so removing them stops the buttons from keeping the fragment
    // reachable.
    view7f0900e4.setOnClickListener(null);
    view7f0900e4 = null;
    view7f0900e3.setOnClickListener(null);
    view7f0900e3 = null;
    view7f0900e5.setOnClickListener(null);
    view7f0900e5 = null;
    view7f0900e6.setOnClickListener(null);
    view7f0900e6 = null;
  }
}
