/*
 * ButterKnife binding for MaskColorFragment. The constructor fills the six view fields from the
 * inflated layout and attaches debouncing click listeners on back and apply that forward to
 * onViewClicked. unbind clears those fields, detaches both listeners and marks the binding as
 * cleared. The fragment creates it through ButterKnife.bind in onCreateView and calls unbind in
 * onDestroyView.
 */
package com.peldeto.hairsalonstyles.ui.fragment.hairctl.child;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.ui.weight.hairctl.ContainerHair;
import com.peldeto.hairsalonstyles.ui.weight.shade.ColorPickerView;
import com.peldeto.hairsalonstyles.ui.weight.shade.CustomShaderView;

public class MaskColorFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; set to null by unbind.
   */
  private MaskColorFragment target;

  /**
   * Kept only so unbind can remove the click listeners from back and apply.
   */
  private View view2131296413;

  private View view2131296406;

  @UiThread
  public MaskColorFragment_ViewBinding(final MaskColorFragment target, View source) {
    this.target = target;

    View view;
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    target.shaderView = Utils.findRequiredViewAsType(source, R.id.shaderView, "field 'shaderView'", CustomShaderView.class);
    target.startColorPicker = Utils.findRequiredViewAsType(source, R.id.startColorPicker, "field 'startColorPicker'", ColorPickerView.class);
    target.endColorPicker = Utils.findRequiredViewAsType(source, R.id.endColorPicker, "field 'endColorPicker'", ColorPickerView.class);
    target.shaderList = Utils.findRequiredViewAsType(source, R.id.shaderList, "field 'shaderList'", RecyclerView.class);
    target.hairView = Utils.findRequiredViewAsType(source, R.id.hairView, "field 'hairView'", ContainerHair.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296413 = view;
    // Back and apply have no fields in the fragment; only their listeners are attached, and
    // debouncing drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply, "method 'onViewClicked'");
    view2131296406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MaskColorFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the destroyed views.
    target.header = null;
    target.shaderView = null;
    target.startColorPicker = null;
    target.endColorPicker = null;
    target.shaderList = null;
    target.hairView = null;

    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
  }
}
