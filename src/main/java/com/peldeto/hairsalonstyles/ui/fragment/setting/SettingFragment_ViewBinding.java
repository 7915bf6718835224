/*
 * Wires SettingFragment to its layout. The constructor looks up fourteen views, assigns them to
 * the fragment's fields and gives the six tappable ones click listeners that forward to
 * onViewClicked. The tapped views are also kept in fields of their own, so that unbind can detach
 * the listeners after it has nulled the fragment's fields. The constructor must run on the UI
 * thread.
 */
package com.peldeto.hairsalonstyles.ui.fragment.setting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldeto.hairsalonstyles.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  /**
   * Kept only so unbind can remove the listeners, since the fragment's own fields are nulled
   * first.
   */
  private View clickedClearCacheView;
  private View clickedSubView;
  private View clickedUserCodeView;
  private View clickedPrivacyView;
  private View clickedAboutUsView;
  private View clickedLogOutView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    // Reused for each tappable view: it holds the plain view for the listener while castView
    // checks the type for the field.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // vHead is declared as a plain View, so no type check is needed.
    target.vHead = Utils.findRequiredView(source, R.id.v_head, "field 'vHead'");
    target.imgClearCache = Utils.findRequiredViewAsType(source, R.id.imgClearCache, "field 'imgClearCache'", ImageView.class);
    // The message names both the field and the method, so a missing id is reported against both.
    view = Utils.findRequiredView(source, R.id.re_clear_cache, "field 'reClearCache' and method 'onViewClicked'");
    target.reClearCache = Utils.castView(view, R.id.re_clear_cache, "field 'reClearCache'", RelativeLayout.class);
    clickedClearCacheView = view;
    // ButterKnife's DebouncingOnClickListener drops a tap that follows right after one it just
    // handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; onViewClicked tells the rows apart by its id.
        target.onViewClicked(p0);
      }
    });
    target.tvClearCache = Utils.findRequiredViewAsType(source, R.id.tvClearCache, "field 'tvClearCache'", TextView.class);
    target.imgSub = Utils.findRequiredViewAsType(source, R.id.imgSub, "field 'imgSub'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.re_sub, "field 'reSub' and method 'onViewClicked'");
    target.reSub = Utils.castView(view, R.id.re_sub, "field 'reSub'", RelativeLayout.class);
    clickedSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgUserCode = Utils.findRequiredViewAsType(source, R.id.imgUserCode, "field 'imgUserCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.re_user_code, "field 'reUserCode' and method 'onViewClicked'");
    target.reUserCode = Utils.castView(view, R.id.re_user_code, "field 'reUserCode'", RelativeLayout.class);
    clickedUserCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgPrivacy = Utils.findRequiredViewAsType(source, R.id.imgPrivacy, "field 'imgPrivacy'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.re_privacy, "field 'rePrivacy' and method 'onViewClicked'");
    target.rePrivacy = Utils.castView(view, R.id.re_privacy, "field 'rePrivacy'", RelativeLayout.class);
    clickedPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgAboutUs = Utils.findRequiredViewAsType(source, R.id.imgAboutUs, "field 'imgAboutUs'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.re_about_us, "field 'reAboutUs' and method 'onViewClicked'");
    target.reAboutUs = Utils.castView(view, R.id.re_about_us, "field 'reAboutUs'", RelativeLayout.class);
    clickedAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogOut, "field 'btnLogOut' and method 'onViewClicked'");
    // Cast to Button because the field is declared as a Button rather than a RelativeLayout.
    target.btnLogOut = Utils.castView(view, R.id.btnLogOut, "field 'btnLogOut'", Button.class);
    clickedLogOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Overrides must call this method so the listeners are still detached.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // A second call finds target null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.vHead = null;
    target.imgClearCache = null;
    target.reClearCache = null;
    target.tvClearCache = null;
    target.imgSub = null;
    target.reSub = null;
    target.imgUserCode = null;
    target.reUserCode = null;
    target.imgPrivacy = null;
    target.rePrivacy = null;
    target.imgAboutUs = null;
    target.reAboutUs = null;
    target.btnLogOut = null;

    // Each anonymous listener holds target, so removing it drops the views' reference to the
    // fragment.
    clickedClearCacheView.setOnClickListener(null);
    clickedClearCacheView = null;
    clickedSubView.setOnClickListener(null);
    clickedSubView = null;
    clickedUserCodeView.setOnClickListener(null);
    clickedUserCodeView = null;
    clickedPrivacyView.setOnClickListener(null);
    clickedPrivacyView = null;
    clickedAboutUsView.setOnClickListener(null);
    clickedAboutUsView = null;
    clickedLogOutView.setOnClickListener(null);
    clickedLogOutView = null;
  }
}
