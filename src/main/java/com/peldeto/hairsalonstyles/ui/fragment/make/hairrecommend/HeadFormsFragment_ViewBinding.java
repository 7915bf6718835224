/*
 * Binds the pager and six controls of a HeadFormsFragment, and sends clicks on the cancel button,
 * the four letter tabs and the subscribe button to the fragment's matching handlers. Each
 * clickable view is also kept in a field of this object. unbind first clears the fragment's fields
 * and then removes those listeners, and it may run only once.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make.hairrecommend;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldeto.hairsalonstyles.R;

public class HeadFormsFragment_ViewBinding implements Unbinder {
  /**
   * Nulled at the start of unbind, so a null value here means the bindings were already released.
   */
  private HeadFormsFragment target;

  /**
   * The six view fields below hold the clickable views so unbind can detach their listeners after
   * the fragment's fields are cleared.
   */
  private View mCancelView;

  private View mLetterAView;

  private View mLetterBView;

  private View mLetterCView;

  private View mLetterDView;

  private View mSubscribeView;

  public HeadFormsFragment_ViewBinding(final HeadFormsFragment target, View source) {
    this.target = target;

    View view;
    // The pager is only assigned to a field and gets no listener here. The fragment adds its own
    // page listener later.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.mCancel, "field 'mCancel' and method 'onMCancelClicked'");
    target.mCancel = Utils.castView(view, R.id.mCancel, "field 'mCancel'", ImageView.class);
    mCancelView = view;
    // The debouncing listener drops rapid repeated clicks, so one tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMCancelClicked();
      }
    });
    // Each letter tab is wired to its own handler, and the fragment turns that into a page index
    // from 0 for A to 3 for D.
    view = Utils.findRequiredView(source, R.id.mLetterA, "field 'mLetterA' and method 'onMLetterAClicked'");
    target.mLetterA = Utils.castView(view, R.id.mLetterA, "field 'mLetterA'", TextView.class);
    mLetterAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLetterAClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mLetterB, "field 'mLetterB' and method 'onMLetterBClicked'");
    target.mLetterB = Utils.castView(view, R.id.mLetterB, "field 'mLetterB'", TextView.class);
    mLetterBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLetterBClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mLetterC, "field 'mLetterC' and method 'onMLetterCClicked'");
    target.mLetterC = Utils.castView(view, R.id.mLetterC, "field 'mLetterC'", TextView.class);
    mLetterCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLetterCClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mLetterD, "field 'mLetterD' and method 'onMLetterDClicked'");
    target.mLetterD = Utils.castView(view, R.id.mLetterD, "field 'mLetterD'", TextView.class);
    mLetterDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLetterDClicked();
      }
    });
    // The subscribe button must be a Button, while cancel is an ImageView and the letters are
    // TextViews. A mismatch fails during this lookup.
    view = Utils.findRequiredView(source, R.id.mSubscribe, "field 'mSubscribe' and method 'onMSubscribeClicked'");
    target.mSubscribe = Utils.castView(view, R.id.mSubscribe, "field 'mSubscribe'", Button.class);
    mSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMSubscribeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HeadFormsFragment target = this.target;
    // A second unbind throws instead of failing on a null view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The pager and every bound control are nulled, including the letters that the fragment also
    // copied into its own array.
    target.mViewPager = null;
    target.mCancel = null;
    target.mLetterA = null;
    target.mLetterB = null;
    target.mLetterC = null;
    target.mLetterD = null;
    target.mSubscribe = null;

    // Removing all six listeners stops a late click from reaching a fragment whose views are
    // released.
    mCancelView.setOnClickListener(null);
    mCancelView = null;
    mLetterAView.setOnClickListener(null);
    mLetterAView = null;
    mLetterBView.setOnClickListener(null);
    mLetterBView = null;
    mLetterCView.setOnClickListener(null);
    mLetterCView = null;
    mLetterDView.setOnClickListener(null);
    mLetterDView = null;
    mSubscribeView.setOnClickListener(null);
    mSubscribeView = null;
  }
}
