/*
 * Binds the views of an inflated layout into a HairRecommendCtlFragment's fields, and sends clicks
 * on four of them to the fragment's handler methods. The constructor looks up each required view
 * by id and casts it to the expected widget type. The four clickable views are also kept in this
 * object's own fields so that unbind can detach their listeners. unbind clears the fragment's
 * fields first, then removes the listeners, and may run only once per binding.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make.hairrecommend;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.ui.weight.hairctl.ContainerHair;

public class HairRecommendCtlFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind, so a null value here marks the
   * bindings as already released.
   */
  private HairRecommendCtlFragment target;

  /**
   * Each clickable view is held here, not read back from the fragment, because unbind nulls the
   * fragment's fields before it removes the listeners.
   */
  private View mCancelView;

  private View mRecommendView;

  private View mColorView;

  private View mDoneView;

  public HairRecommendCtlFragment_ViewBinding(final HairRecommendCtlFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the layout lacks the id or the view has another type,
    // so the layout must contain every id used below.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.mContainer, "field 'mContainer'", ContainerHair.class);
    view = Utils.findRequiredView(source, R.id.mCancel, "field 'mCancel' and method 'onMCancelClicked'");
    target.mCancel = Utils.castView(view, R.id.mCancel, "field 'mCancel'", ImageView.class);
    mCancelView = view;
    // The debouncing listener drops rapid repeated clicks, so a quick double tap calls the handler
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMCancelClicked();
      }
    });
    // The same find, cast, keep and listen sequence is repeated for the recommend, color and done
    // buttons, each wired to its own handler.
    view = Utils.findRequiredView(source, R.id.mRecommend, "field 'mRecommend' and method 'onMRecommendClicked'");
    target.mRecommend = Utils.castView(view, R.id.mRecommend, "field 'mRecommend'", TextView.class);
    mRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMRecommendClicked();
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
    // These views are only assigned to fields and get no listener, so unbind just nulls them.
    target.mFace = Utils.findRequiredViewAsType(source, R.id.mFace, "field 'mFace'", ImageView.class);
    target.mHair = Utils.findRequiredViewAsType(source, R.id.mHair, "field 'mHair'", TextView.class);
    target.mHairFat = Utils.findRequiredViewAsType(source, R.id.mHairFat, "field 'mHairFat'", TextView.class);
    target.mContainerParent = Utils.findRequiredViewAsType(source, R.id.mContainerParent, "field 'mContainerParent'", FrameLayout.class);
    target.mColorOperation = Utils.findRequiredViewAsType(source, R.id.mColorOperation, "field 'mColorOperation'", LinearLayout.class);
    target.liRanFoot = Utils.findRequiredViewAsType(source, R.id.li_ran_foot, "field 'liRanFoot'", LinearLayout.class);
    target.mOperationHair = Utils.findRequiredViewAsType(source, R.id.mOperationHair, "field 'mOperationHair'", FrameLayout.class);
    target.mBottomNavigation = Utils.findRequiredViewAsType(source, R.id.mBottomNavigation, "field 'mBottomNavigation'", FrameLayout.class);
    target.mColorSelectParent = Utils.findRequiredViewAsType(source, R.id.mColorSelectParent, "field 'mColorSelectParent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HairRecommendCtlFragment target = this.target;
    // A second call to unbind throws instead of failing later on a null view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail fast, even if a step below
    // throws.
    this.target = null;

    target.mContainer = null;
    target.mCancel = null;
    target.mRecommend = null;
    target.mColor = null;
    target.mDone = null;
    target.mFace = null;
    target.mHair = null;
    target.mHairFat = null;
    target.mContainerParent = null;
    target.mColorOperation = null;
    target.liRanFoot = null;
    target.mOperationHair = null;
    target.mBottomNavigation = null;
    target.mColorSelectParent = null;

    // Removing the listeners stops queued clicks from reaching a fragment whose view fields are
    // now null.
    mCancelView.setOnClickListener(null);
    mCancelView = null;
    mRecommendView.setOnClickListener(null);
    mRecommendView = null;
    mColorView.setOnClickListener(null);
    mColorView = null;
    mDoneView.setOnClickListener(null);
    mDoneView = null;
  }
}
