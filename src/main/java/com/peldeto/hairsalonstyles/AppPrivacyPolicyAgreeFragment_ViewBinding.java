/*
 * Connects AppPrivacyPolicyAgreeFragment's annotated fields to the inflated views. The constructor
 * looks up each id in the root, fails if a view is missing or has the wrong type, routes clicks on
 * the agree button to onViewClicked, and reads the agreement string. unbind undoes this and may be
 * called only once.
 */
package com.peldeto.hairsalonstyles;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AppPrivacyPolicyAgreeFragment_ViewBinding implements Unbinder {
  private AppPrivacyPolicyAgreeFragment target;

  private View btnAgreePrivacyPolicyView;

  public AppPrivacyPolicyAgreeFragment_ViewBinding(
      final AppPrivacyPolicyAgreeFragment target, View source) {
    this.target = target;

    target.tvWelcomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_welcome_title, "field 'tvWelcomeTitle'", TextView.class);
    target.tvPrivacyPolicyContent = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy_content, "field 'tvPrivacyPolicyContent'", TextView.class);
    View view;
    // The button is both a field and a click target, so the raw View is kept for unbind to detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.btn_agree_privacy_policy, "field 'btnAgreePrivacyPolicy' and method 'onViewClicked'");
    target.btnAgreePrivacyPolicy = Utils.castView(view, R.id.btn_agree_privacy_policy, "field 'btnAgreePrivacyPolicy'", Button.class);
    btnAgreePrivacyPolicyView = view;
    // DebouncingOnClickListener filters repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The string is set here, so onLazyInitView finds it already filled.
    target.privacyPolicyUserAgreementContent = source.getContext().getResources().getString(R.string.privacy_policy_user_agreement_content);
  }

  @Override
  public void unbind() {
    AppPrivacyPolicyAgreeFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWelcomeTitle = null;
    target.tvPrivacyPolicyContent = null;
    target.btnAgreePrivacyPolicy = null;

    btnAgreePrivacyPolicyView.setOnClickListener(null);
    btnAgreePrivacyPolicyView = null;
  }
}
