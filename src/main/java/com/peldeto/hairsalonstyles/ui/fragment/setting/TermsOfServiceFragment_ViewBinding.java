/*
 * Binds TermsOfServiceFragment's single toolbar and nulls it on unbind; binding fails if the
 * layout lacks that id or the view is not a Toolbar.
 */
package com.peldeto.hairsalonstyles.ui.fragment.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldeto.hairsalonstyles.R;

public class TermsOfServiceFragment_ViewBinding implements Unbinder {
  private TermsOfServiceFragment target;

  @UiThread
  public TermsOfServiceFragment_ViewBinding(TermsOfServiceFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TermsOfServiceFragment target = this.target;
    // Releasing twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
