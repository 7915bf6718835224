/*
 * Connects PhoneAdjustmentFragment to its layout. The constructor looks up the slider and the
 * three tool views, stores them in the fragment's fields and routes clicks on the tools to
 * onViewClicked. unbind reverses all of it. ButterKnife.bind creates this object, and the fragment
 * releases it through the Unbinder it keeps.
 */
package com.peldeto.phoneshirtlibrary.fragment.productFragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldeto.phoneshirtlibrary.R;

public class PhoneAdjustmentFragment_ViewBinding implements Unbinder {
  private PhoneAdjustmentFragment target;

  /**
   * Kept only so unbind can detach the click listeners from the same views.
   */
  private View brightnessView;
  private View saturationView;
  private View contrastView;

  public PhoneAdjustmentFragment_ViewBinding(final PhoneAdjustmentFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with the field name in the message when the id is missing from the
    // layout, rather than leaving the field null.
    target.sb = Utils.findRequiredViewAsType(source, R.id.sb, "field 'sb'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.tool_brightness, "field 'toolBrightness' and method 'onViewClicked'");
    target.toolBrightness = Utils.castView(view, R.id.tool_brightness, "field 'toolBrightness'", ImageView.class);
    brightnessView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap does not switch tools twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tool_saturation, "field 'toolSaturation' and method 'onViewClicked'");
    target.toolSaturation = Utils.castView(view, R.id.tool_saturation, "field 'toolSaturation'", ImageView.class);
    saturationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tool_contrast, "field 'toolContrast' and method 'onViewClicked'");
    target.toolContrast = Utils.castView(view, R.id.tool_contrast, "field 'toolContrast'", ImageView.class);
    contrastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneAdjustmentFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and the listeners leaves the fragment and the views without references
    // to each other once the view is destroyed.
    target.sb = null;
    target.toolBrightness = null;
    target.toolSaturation = null;
    target.toolContrast = null;

    brightnessView.setOnClickListener(null);
    brightnessView = null;
    saturationView.setOnClickListener(null);
    saturationView = null;
    contrastView.setOnClickListener(null);
    contrastView = null;
  }
}
