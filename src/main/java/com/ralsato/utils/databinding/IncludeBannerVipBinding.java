/*
 * Abstract data-binding class for R.layout.include_banner_vip that exposes the layout's Banner as
 * a field. The static inflate and bind methods pass that layout id to ViewDataBinding, and data
 * binding then creates the concrete binding subclass. The overloads without a component use
 * DataBindingUtil's default component.
 */
package com.ralsato.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsato.utils.R;
import com.ralsato.utils.banner.Banner;

/**
 * Typed view holder for R.layout.include_banner_vip: the VIP feature banner.
 */
public abstract class IncludeBannerVipBinding extends ViewDataBinding {
  /**
   * Filled once by the constructor from the mapped views and never reassigned.
   */
  @NonNull
  public final Banner vipBanner;

  protected IncludeBannerVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner vipBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vipBanner = vipBanner;
  }

  @NonNull
  public static IncludeBannerVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeBannerVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into the given parent or beside it, depending on attachToRoot, and
    // returns the binding created for it.
    return ViewDataBinding.<IncludeBannerVipBinding>inflateInternal(inflater, R.layout.include_banner_vip, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeBannerVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeBannerVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not applied and the view is returned
    // unattached.
    return ViewDataBinding.<IncludeBannerVipBinding>inflateInternal(inflater, R.layout.include_banner_vip, null, false, component);
  }

  public static IncludeBannerVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeBannerVipBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout. The result is cast to this type, so the view
    // must come from include_banner_vip.
    return (IncludeBannerVipBinding)bind(component, view, R.layout.include_banner_vip);
  }
}
