/*
 * Binds RateDialog's title text and routes clicks on both rate buttons through debouncing
 * listeners to the one onViewClicked(View) handler, which switches on the view id. unbind clears
 * the title reference and both listeners, and throws if called a second time. A missing view makes
 * the constructor throw with the field or method named.
 */
package com.peldeto.hairsalonstyles.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldeto.hairsalonstyles.R;

public class RateDialog_ViewBinding implements Unbinder {
  private RateDialog target;

  private View view7f0904a1;

  private View view7f0904a2;

  public RateDialog_ViewBinding(RateDialog target, View source) {
    this.target = target;

    View view;
    target.rateTitle = Utils.findRequiredViewAsType(source, R.id.rate_title, "field 'rateTitle'", TextView.class);
    // The button views are stored here only so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.rate_now, "method 'onViewClicked'");
    view7f0904a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rate_later, "method 'onViewClicked'");
    view7f0904a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RateDialog target = this.target;
    // Unbinding twice throws IllegalStateException, so RateDialog must unbind once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rateTitle = null;

    view7f0904a2.setOnClickListener(null);
    view7f0904a2 = null;
    view7f0904a1.setOnClickListener(null);
    view7f0904a1 = null;
  }
}
