/*
 * Typed holder for the views of the dialog_super layout, plus one bindable BaseController
 * variable. Beyond the title, content, list, divider and button-like text views, it keeps the
 * controller in mCtl, which getCtl reads and the subclass's setCtl writes. Setting the controller
 * is what lets the concrete binding attach click handlers for close, cancel, confirm and the
 * bottom prompt. The static factories inflate the layout or bind an existing root through
 * ViewDataBinding, which returns that subclass.
 */
package com.ralsato.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsato.utils.R;
import com.ralsato.utils.dialog.base.BaseController;
import com.ralsato.utils.weight.autofit.AutoFitTextView;

public abstract class DialogSuperBinding extends ViewDataBinding {
  /**
   * The subclass fills this field with the layout's root, slot 0.
   */
  @NonNull
  public final ConstraintLayout LayoutConstraint;

  @NonNull
  public final View horizontalDividing;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvTextList;

  @NonNull
  public final AutoFitTextView tvBottomPrompt;

  @NonNull
  public final AutoFitTextView tvCancel;

  @NonNull
  public final AutoFitTextView tvConfirm;

  @NonNull
  public final AutoFitTextView tvContent1;

  @NonNull
  public final AutoFitTextView tvContent2;

  @NonNull
  public final AutoFitTextView tvSimple;

  @NonNull
  public final AutoFitTextView tvTitle;

  @NonNull
  public final View verticalDividing;

  /**
   * Written only by setCtl in the subclass, which also marks the binding dirty; assigning it
   * directly would skip the rebind and the property-change notice.
   */
  @Bindable
  protected BaseController mCtl;

  /**
   * Twelve views in alphabetical field order; the subclass supplies each one from its matching
   * slot.
   */
  protected DialogSuperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout LayoutConstraint, View horizontalDividing, ImageView ivClose,
      RecyclerView rvTextList, AutoFitTextView tvBottomPrompt, AutoFitTextView tvCancel,
      AutoFitTextView tvConfirm, AutoFitTextView tvContent1, AutoFitTextView tvContent2,
      AutoFitTextView tvSimple, AutoFitTextView tvTitle, View verticalDividing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.LayoutConstraint = LayoutConstraint;
    this.horizontalDividing = horizontalDividing;
    this.ivClose = ivClose;
    this.rvTextList = rvTextList;
    this.tvBottomPrompt = tvBottomPrompt;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvSimple = tvSimple;
    this.tvTitle = tvTitle;
    this.verticalDividing = verticalDividing;
  }

  /**
   * The implementation records the controller and schedules a rebind; passing null removes the
   * click listeners on the next pass.
   */
  public abstract void setCtl(@Nullable BaseController ctl);

  /**
   * Null until setCtl has been called with a controller.
   */
  @Nullable
  public BaseController getCtl() {
    return mCtl;
  }

  @NonNull
  public static DialogSuperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; callers still need to call setCtl before the clickable views
    // respond.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSuperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_super and returns its concrete binding, with no controller set yet.
    return ViewDataBinding.<DialogSuperBinding>inflateInternal(inflater, R.layout.dialog_super, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSuperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSuperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is returned detached, with no parent layout parameters.
    return ViewDataBinding.<DialogSuperBinding>inflateInternal(inflater, R.layout.dialog_super, null, false, component);
  }

  public static DialogSuperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSuperBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of an inflated dialog_super layout.
    return (DialogSuperBinding)bind(component, view, R.layout.dialog_super);
  }
}
