/*
 * Typed holder for the views of the dialog_load layout: a text label and a SpinKitView spinner.
 * Its static factories inflate the layout, with or without a parent, or bind to a view that is
 * already inflated. All of them go through ViewDataBinding using the dialog_load layout id, which
 * yields the concrete subclass that fills the two fields.
 */
package com.ralsato.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.ralsato.utils.R;

public abstract class DialogLoadBinding extends ViewDataBinding {
  @NonNull
  public final TextView loadTag;

  @NonNull
  public final SpinKitView spinKit;

  /**
   * Called by the subclass with views it has already located; the count of local fields is passed
   * straight to ViewDataBinding.
   */
  protected DialogLoadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loadTag, SpinKitView spinKit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadTag = loadTag;
    this.spinKit = spinKit;
  }

  @NonNull
  public static DialogLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the inflated root is added
    // to the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLoadBinding>inflateInternal(inflater, R.layout.dialog_load, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned detached and with no parent layout parameters.
    return ViewDataBinding.<DialogLoadBinding>inflateInternal(inflater, R.layout.dialog_load, null, false, component);
  }

  public static DialogLoadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoadBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_load layout for the cast to hold.
    return (DialogLoadBinding)bind(component, view, R.layout.dialog_load);
  }
}
