/*
 * Binds the AlertDialog's view fields to views in its inflated layout and routes cancel and
 * confirm clicks to its onViewClicked; unbind undoes all of it. Each lookup is required, so a
 * layout missing any of these ids fails when bind runs rather than later.
 */
package com.peldeto.hairsalonstyles.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldeto.hairsalonstyles.R;

public class AlertDialog_ViewBinding implements Unbinder {
  private AlertDialog target;

  /**
   * Kept so that unbind can detach the click listeners installed here.
   */
  private View cancelView;
  private View confirmView;

  public AlertDialog_ViewBinding(AlertDialog target, View source) {
    this.target = target;

    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    target.dialogMsgHd = Utils.findRequiredView(source, R.id.dialog_msg_hd, "field 'dialogMsgHd'");
    target.dialogMessage = Utils.findRequiredViewAsType(source, R.id.dialog_message, "field 'dialogMessage'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dialog_cancel, "field 'dialogCancel' and method 'onViewClicked'");
    target.dialogCancel = Utils.castView(view, R.id.dialog_cancel, "field 'dialogCancel'", TextView.class);
    cancelView = view;
    // The debouncing listener drops clicks that come right after an accepted one, so a double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_confirm, "field 'dialogConfirm' and method 'onViewClicked'");
    target.dialogConfirm = Utils.castView(view, R.id.dialog_confirm, "field 'dialogConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AlertDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTitle = null;
    target.dialogMsgHd = null;
    target.dialogMessage = null;
    target.etInput = null;
    target.dialogCancel = null;
    target.dialogConfirm = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
