/*
 * Typed holder for the views of the dialog_item layout: a split line and two auto-fitting text
 * views, exposed as final fields. Its static factories either inflate that layout or attach to a
 * view that is already inflated. Each factory ends in a ViewDataBinding call that builds the
 * concrete binding for the layout id, so the fields are filled by that subclass's constructor and
 * not here.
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
import com.ralsato.utils.weight.autofit.AutoFitTextView;

public abstract class DialogItemBinding extends ViewDataBinding {
  @NonNull
  public final View splitLine;

  @NonNull
  public final AutoFitTextView tvItemText;

  @NonNull
  public final AutoFitTextView tvRight;

  /**
   * Only a subclass calls this, passing the views it has already found in the inflated tree in the
   * order the parameters list them.
   */
  protected DialogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View splitLine, AutoFitTextView tvItemText, AutoFitTextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.splitLine = splitLine;
    this.tvItemText = tvItemText;
    this.tvRight = tvRight;
  }

  @NonNull
  public static DialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one; when attachToRoot is
    // false the parent only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogItemBinding>inflateInternal(inflater, R.layout.dialog_item, root, attachToRoot, component);
  }

  @NonNull
  public static DialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root has no parent layout
    // parameters until it is added somewhere.
    return ViewDataBinding.<DialogItemBinding>inflateInternal(inflater, R.layout.dialog_item, null, false, component);
  }

  public static DialogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the view to be the root of an inflated dialog_item layout.
    return (DialogItemBinding)bind(component, view, R.layout.dialog_item);
  }
}
