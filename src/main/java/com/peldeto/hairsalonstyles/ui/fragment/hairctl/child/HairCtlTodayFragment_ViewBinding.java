/*
 * Binds fields of a HairCtlTodayFragment to views found by resource id under a given root view,
 * and sends clicks on four of those views to the fragment's handler methods. The constructor does
 * every lookup and listener setup in one pass. unbind undoes it: it drops the target, nulls each
 * bound field and detaches the four listeners. A second call to unbind throws instead of running
 * twice.
 */
package com.peldeto.hairsalonstyles.ui.fragment.hairctl.child;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.ui.weight.hairctl.ContainerHair;

public class HairCtlTodayFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear the fragment's fields; once it is set to null, the bindings
   * count as cleared.
   */
  private HairCtlTodayFragment target;

  /**
   * Only the four clickable views are kept here, so unbind can detach their listeners after the
   * target's fields are already null.
   */
  private View mCancelView;
  private View tvUtilView;
  private View mColorView;
  private View mDoneView;

  /**
   * Each required lookup throws if the id is absent from source, and castView throws if the view
   * is not of the given class; the quoted text names the field and method in that error message.
   */
  public HairCtlTodayFragment_ViewBinding(final HairCtlTodayFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mCancel, "field 'mCancel' and method 'onMCancelClicked'");
    target.mCancel = Utils.castView(view, R.id.mCancel, "field 'mCancel'", ImageView.class);
    mCancelView = view;
    // The debouncing listener ignores clicks that arrive in quick succession right after one has
    // been handled, so a double tap reaches onMCancelClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_util, "field 'tvUtil' and method 'onUtilClicked'");
    target.tvUtil = Utils.castView(view, R.id.tv_util, "field 'tvUtil'", TextView.class);
    tvUtilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUtilClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mColor, "field 'mColor' and method 'onMColorClicked'");
    target.mColor = Utils.castView(view, R.id.mColor, "field 'mColor'", TextView.class);
    mColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMColorClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mDone, "field 'mDone' and method 'onMDoneClicked'");
    target.mDone = Utils.castView(view, R.id.mDone, "field 'mDone'", ImageView.class);
    mDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMDoneClicked();
      }
    });
    // These views are bound without click handlers; mOperationHair and mColorSelectParent are
    // given no class, so they stay plain Views.
    target.mOperationHairCancel = Utils.findRequiredViewAsType(source, R.id.mOperationHairCancel, "field 'mOperationHairCancel'", ImageView.class);
    target.mOperationHairDone = Utils.findRequiredViewAsType(source, R.id.mOperationHairDone, "field 'mOperationHairDone'", ImageView.class);
    target.mRandom = Utils.findRequiredViewAsType(source, R.id.mRandom, "field 'mRandom'", ImageView.class);
    target.mSymmetry = Utils.findRequiredViewAsType(source, R.id.mSymmetry, "field 'mSymmetry'", ImageView.class);
    target.mMove = Utils.findRequiredViewAsType(source, R.id.mMove, "field 'mMove'", ImageView.class);
    target.mOperationHair = Utils.findRequiredView(source, R.id.mOperationHair, "field 'mOperationHair'");
    target.mColorSelectParent = Utils.findRequiredView(source, R.id.mColorSelectParent, "field 'mColorSelectParent'");
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.mContainer, "field 'mContainer'", ContainerHair.class);
  }

  @Override
  public void unbind() {
    HairCtlTodayFragment target = this.target;
    // Guards against a second unbind, which would otherwise null fields on a fragment that no
    // longer belongs to this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancel = null;
    target.tvUtil = null;
    target.mColor = null;
    target.mDone = null;
    target.mOperationHairCancel = null;
    target.mOperationHairDone = null;
    target.mRandom = null;
    target.mSymmetry = null;
    target.mMove = null;
    target.mOperationHair = null;
    target.mColorSelectParent = null;
    target.mContainer = null;

    // The stored views are used here because target.mCancel and the other fields were nulled just
    // above.
    mCancelView.setOnClickListener(null);
    mCancelView = null;
    tvUtilView.setOnClickListener(null);
    tvUtilView = null;
    mColorView.setOnClickListener(null);
    mColorView = null;
    mDoneView.setOnClickListener(null);
    mDoneView = null;
  }
}
