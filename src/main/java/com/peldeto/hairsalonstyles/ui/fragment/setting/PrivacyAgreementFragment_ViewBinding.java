/*
 * Binds PrivacyAgreementFragment's toolbar and text view from the layout and nulls them on unbind.
 * A missing id or a wrong view type fails at bind time.
 */
package com.peldeto.hairsalonstyles.ui.fragment.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldeto.hairsalonstyles.R;

public class PrivacyAgreementFragment_ViewBinding implements Unbinder {
  private PrivacyAgreementFragment target;

  @UiThread
  public PrivacyAgreementFragment_ViewBinding(PrivacyAgreementFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.mText, "field 'mText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyAgreementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of running twice.
    this.target = null;

    target.toolbar = null;
    target.mText = null;
  }
}
