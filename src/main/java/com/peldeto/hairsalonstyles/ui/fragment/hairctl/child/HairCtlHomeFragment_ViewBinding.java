/*
 * Looks up the home screen's views in an inflated layout, stores them in the fragment's fields,
 * and routes clicks on seven of them to the fragment's single onViewClicked handler. That handler
 * receives the clicked view, so it must tell the buttons apart by that view. The constructor does
 * all the binding at once and fails at once if a required view is missing or has the wrong type.
 * unbind undoes the binding in one call: it clears the fragment's fields and detaches each click
 * listener, and a second call throws, so it must run once per binding.
 */
package com.peldeto.hairsalonstyles.ui.fragment.hairctl.child;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.ui.weight.hairctl.ContainerHair;

public class HairCtlHomeFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; setting it to null there is what lets unbind detect a repeated call.
   */
  private HairCtlHomeFragment target;

  /**
   * Each clickable view is also kept in a field of its own, apart from the fragment's field, so
   * unbind can still remove its listener after the fragment's fields are set to null.
   */
  private View view7f080491;

  private View view7f0802ca;

  private View view7f080383;

  private View view7f080285;

  private View view7f080306;

  private View view7f080272;

  private View view7f080391;

  /**
   * Runs the lookups in order. Each Utils lookup throws if the id is absent or the view has
   * another type, so a layout lacking any of these ids fails here rather than later at a click.
   */
  public HairCtlHomeFragment_ViewBinding(final HairCtlHomeFragment target, View source) {
    this.target = target;

    View view;
    target.mCateGory = Utils.findRequiredViewAsType(source, R.id.mCateGory, "field 'mCateGory'", ListView.class);
    target.mCateGoryParent = Utils.findRequiredViewAsType(source, R.id.mCateGoryParent, "field 'mCateGoryParent'", FrameLayout.class);
    // The local view is reused for every clickable entry: it is found once, cast into the
    // fragment's field, kept in its own field for unbinding, then given a listener.
    view = Utils.findRequiredView(source, R.id.mWoman, "field 'mWoman' and method 'onViewClicked'");
    target.mWoman = Utils.castView(view, R.id.mWoman, "field 'mWoman'", TextView.class);
    view7f080491 = view;
    // DebouncingOnClickListener ignores a repeated click that arrives before the main thread has
    // finished the previous one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMan, "field 'mMan' and method 'onViewClicked'");
    target.mMan = Utils.castView(view, R.id.mMan, "field 'mMan'", TextView.class);
    view7f0802ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCancel, "field 'mCancel' and method 'onViewClicked'");
    target.mCancel = Utils.castView(view, R.id.mCancel, "field 'mCancel'", ImageView.class);
    view7f080383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mStyle, "field 'mStyle' and method 'onViewClicked'");
    target.mStyle = Utils.castView(view, R.id.mStyle, "field 'mStyle'", TextView.class);
    view7f080285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mColor, "field 'mColor' and method 'onViewClicked'");
    target.mColor = Utils.castView(view, R.id.mColor, "field 'mColor'", TextView.class);
    view7f080306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTryMore, "field 'mTryMore' and method 'onViewClicked'");
    target.mTryMore = Utils.castView(view, R.id.mTryMore, "field 'mTryMore'", TextView.class);
    view7f080272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mDone, "field 'mDone' and method 'onViewClicked'");
    target.mDone = Utils.castView(view, R.id.mDone, "field 'mDone'", ImageView.class);
    view7f080391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three are bound as plain View with no cast, and, like the list and frame views above,
    // they get no listener.
    target.mOperationHair = Utils.findRequiredView(source, R.id.mOperationHair, "field 'mOperationHair'");
    target.mColorSelectParent = Utils.findRequiredView(source, R.id.mColorSelectParent, "field 'mColorSelectParent'");
    target.mHead = Utils.findRequiredView(source, R.id.mHead, "field 'mHead'");
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.mContainer, "field 'mContainer'", ContainerHair.class);
  }

  @Override
  public void unbind() {
    HairCtlHomeFragment target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCateGory = null;
    target.mCateGoryParent = null;
    target.mWoman = null;
    target.mMan = null;
    target.mCancel = null;
    target.mStyle = null;
    target.mColor = null;
    target.mTryMore = null;
    target.mDone = null;
    target.mOperationHair = null;
    target.mColorSelectParent = null;
    target.mHead = null;
    target.mContainer = null;

    // Listeners are removed through the stored views because the fragment's fields were set to
    // null just above; this also drops each anonymous listener's reference to the fragment.
    view7f080491.setOnClickListener(null);
    view7f080491 = null;
    view7f0802ca.setOnClickListener(null);
    view7f0802ca = null;
    view7f080383.setOnClickListener(null);
    view7f080383 = null;
    view7f080285.setOnClickListener(null);
    view7f080285 = null;
    view7f080306.setOnClickListener(null);
    view7f080306 = null;
    view7f080272.setOnClickListener(null);
    view7f080272 = null;
    view7f080391.setOnClickListener(null);
    view7f080391 = null;
  }
}
