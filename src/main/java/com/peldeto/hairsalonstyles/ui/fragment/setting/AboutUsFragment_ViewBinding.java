/*
 * Binds AboutUsFragment's five views and its email string from the inflated layout, and nulls the
 * view fields again on unbind. Each lookup fails at bind time if the layout lacks the id or the
 * view has another type.
 */
package com.peldeto.hairsalonstyles.ui.fragment.setting;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldeto.hairsalonstyles.R;

public class AboutUsFragment_ViewBinding implements Unbinder {
  private AboutUsFragment target;

  @UiThread
  public AboutUsFragment_ViewBinding(AboutUsFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.mContent, "field 'mContent'", TextView.class);
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.mLogo, "field 'mLogo'", ImageView.class);
    target.stringVersion = Utils.findRequiredViewAsType(source, R.id.string_version, "field 'stringVersion'", TextView.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.mEmail, "field 'mEmail'", TextView.class);
    Context context = source.getContext();
    // Taken from resources rather than the layout, and not cleared in unbind, unlike the view
    // fields.
    target.emailStr = context.getResources().getString(R.string.label_email_num);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUsFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mContent = null;
    target.mLogo = null;
    target.stringVersion = null;
    target.mEmail = null;
  }
}
