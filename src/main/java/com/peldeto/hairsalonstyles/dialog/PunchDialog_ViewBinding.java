/*
 * Binds PunchDialog's date text and wires the sign-in and close views to its one
 * onViewClicked(View) handler, which tells them apart by the view it receives. unbind clears the
 * text reference and both listeners. A missing view makes the constructor throw with the field or
 * method named.
 */
package com.peldeto.hairsalonstyles.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldeto.hairsalonstyles.R;

public class PunchDialog_ViewBinding implements Unbinder {
  private PunchDialog target;

  private View view7f09060e;

  private View view7f09013f;

  public PunchDialog_ViewBinding(PunchDialog target, View source) {
    this.target = target;

    View view;
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // The sign-in and close views are not fields of PunchDialog; they are kept here only so unbind
    // can remove their listeners.
    view = Utils.findRequiredView(source, R.id.tv_sign_in, "method 'onViewClicked'");
    view7f09060e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    view7f09013f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PunchDialog target = this.target;
    // Unbinding a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;

    view7f09060e.setOnClickListener(null);
    view7f09060e = null;
    view7f09013f.setOnClickListener(null);
    view7f09013f = null;
  }
}
