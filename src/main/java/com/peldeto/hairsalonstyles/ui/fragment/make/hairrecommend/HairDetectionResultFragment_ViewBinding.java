/*
 * Connects HairDetectionResultFragment's annotated fields and click methods to the inflated view
 * tree. The constructor looks up each id in source, checks its type and stores it in the fragment.
 * For clickable views it also attaches a debounced listener that calls the matching fragment
 * method, and keeps its own reference to that view. unbind reverses this once: it nulls the
 * fragment's fields and detaches every listener through those kept references.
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

public class HairDetectionResultFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, which marks the binding as spent.
   */
  private HairDetectionResultFragment target;

  /**
   * Kept apart from the fragment's fields because unbind nulls those first and still has to remove
   * the listeners.
   */
  private View cancelView;
  private View letterAView;
  private View letterBView;
  private View letterCView;
  private View letterDView;
  private View letterEView;
  private View subscribeView;

  public HairDetectionResultFragment_ViewBinding(final HairDetectionResultFragment target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's lookup throws an exception naming the field if the id is missing or the view
    // has another type, so a layout change surfaces here at bind time.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.mCancel, "field 'mCancel' and method 'onMCancelClicked'");
    target.mCancel = Utils.castView(view, R.id.mCancel, "field 'mCancel'", ImageView.class);
    cancelView = view;
    // The debounced listener filters rapid repeated taps before calling the fragment's method; the
    // other clickable views below follow the same pattern.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMCancelClicked();
      }
    });
    // Letters A to E each call their own handler, which passes the fixed page index 0 to 4 to
    // toggle.
    view = Utils.findRequiredView(source, R.id.mLetterA, "field 'mLetterA' and method 'onMLetterAClicked'");
    target.mLetterA = Utils.castView(view, R.id.mLetterA, "field 'mLetterA'", TextView.class);
    letterAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLetterAClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mLetterB, "field 'mLetterB' and method 'onMLetterBClicked'");
    target.mLetterB = Utils.castView(view, R.id.mLetterB, "field 'mLetterB'", TextView.class);
    letterBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLetterBClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mLetterC, "field 'mLetterC' and method 'onMLetterCClicked'");
    target.mLetterC = Utils.castView(view, R.id.mLetterC, "field 'mLetterC'", TextView.class);
    letterCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLetterCClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mLetterD, "field 'mLetterD' and method 'onMLetterDClicked'");
    target.mLetterD = Utils.castView(view, R.id.mLetterD, "field 'mLetterD'", TextView.class);
    letterDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLetterDClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mLetterE, "field 'mLetterE' and method 'onMLetterEClicked'");
    target.mLetterE = Utils.castView(view, R.id.mLetterE, "field 'mLetterE'", TextView.class);
    letterEView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLetterEClicked();
      }
    });
    // The subscribe button opens the subscription screen through onMSubscribeClicked.
    view = Utils.findRequiredView(source, R.id.mSubscribe, "field 'mSubscribe' and method 'onMSubscribeClicked'");
    target.mSubscribe = Utils.castView(view, R.id.mSubscribe, "field 'mSubscribe'", Button.class);
    subscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMSubscribeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HairDetectionResultFragment target = this.target;
    // A second call throws, so the fragment must call unbind exactly once per bind, which its
    // onDestroyView does.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above rejects any further unbind.
    this.target = null;

    // After this the fragment's view fields are null, so fragment code that reads them must not
    // run after onDestroyView.
    target.mViewPager = null;
    target.mCancel = null;
    target.mLetterA = null;
    target.mLetterB = null;
    target.mLetterC = null;
    target.mLetterD = null;
    target.mLetterE = null;
    target.mSubscribe = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which hold
    // the fragment through target.
    cancelView.setOnClickListener(null);
    cancelView = null;
    letterAView.setOnClickListener(null);
    letterAView = null;
    letterBView.setOnClickListener(null);
    letterBView = null;
    letterCView.setOnClickListener(null);
    letterCView = null;
    letterDView.setOnClickListener(null);
    letterDView = null;
    letterEView.setOnClickListener(null);
    letterEView = null;
    subscribeView.setOnClickListener(null);
    subscribeView = null;
  }
}
