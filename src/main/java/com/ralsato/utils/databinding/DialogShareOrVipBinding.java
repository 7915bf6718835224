/*
 * Typed holder for the views of the dialog_share_or_vip layout: two buttons and three text views,
 * one of them a highlighted content line. Static factories inflate the layout into an optional
 * parent or bind to an existing root. In each case ViewDataBinding resolves the layout id to the
 * concrete subclass, whose constructor supplies the five views in the parameter order declared
 * here.
 */
package com.ralsato.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsato.utils.R;

public abstract class DialogShareOrVipBinding extends ViewDataBinding {
  @NonNull
  public final Button btnShare;

  @NonNull
  public final Button btnVip;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentHighLight;

  /**
   * Parameter order is alphabetical by field, not the order the views appear in the layout, so the
   * subclass must pass matching slots.
   */
  protected DialogShareOrVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnShare, Button btnVip, TextView title, TextView tvContent,
      TextView tvContentHighLight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShare = btnShare;
    this.btnVip = btnVip;
    this.title = title;
    this.tvContent = tvContent;
    this.tvContentHighLight = tvContentHighLight;
  }

  @NonNull
  public static DialogShareOrVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root may be null, and then attachToRoot has no parent
    // to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareOrVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the dialog_share_or_vip layout and returns the binding built for it.
    return ViewDataBinding.<DialogShareOrVipBinding>inflateInternal(inflater, R.layout.dialog_share_or_vip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShareOrVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareOrVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<DialogShareOrVipBinding>inflateInternal(inflater, R.layout.dialog_share_or_vip, null, false, component);
  }

  public static DialogShareOrVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareOrVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_share_or_vip layout for the cast to hold.
    return (DialogShareOrVipBinding)bind(component, view, R.layout.dialog_share_or_vip);
  }
}
