/*
 * Wires one HairCtlStyleFragment to the views of its inflated layout. The constructor looks up
 * five views by id, stores them in the fragment's fields, and puts debounced click listeners on
 * the frame and change views that call the fragment's handlers. unbind reverses this by clearing
 * the fields and both listeners, and it refuses a second call.
 */
package com.peldeto.hairsalonstyles.ui.fragment.hairctl.child;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldeto.hairsalonstyles.R;

public class HairCtlStyleFragment_ViewBinding implements Unbinder {
  private HairCtlStyleFragment target;

  /**
   * Kept only so that unbind can remove the click listeners from these two views.
   */
  private View mFrameView;
  private View mChangeView;

  @UiThread
  public HairCtlStyleFragment_ViewBinding(final HairCtlStyleFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing or the view has another type, and the message
    // names the field.
    target.mCategory = Utils.findRequiredViewAsType(source, R.id.mCategory, "field 'mCategory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mFrame, "field 'mFrame' and method 'onMFrameClicked'");
    target.mFrame = Utils.castView(view, R.id.mFrame, "field 'mFrame'", FrameLayout.class);
    mFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMFrameClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mChange, "field 'mChange' and method 'onMChangeClicked'");
    target.mChange = Utils.castView(view, R.id.mChange, "field 'mChange'", ImageView.class);
    mChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMChangeClicked();
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mCategoryIcon = Utils.findRequiredViewAsType(source, R.id.mCategoryIcon, "field 'mCategoryIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HairCtlStyleFragment target = this.target;
    // Because target is set to null on the next line, a second unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCategory = null;
    target.mFrame = null;
    target.mChange = null;
    target.mRecycler = null;
    target.mCategoryIcon = null;

    mFrameView.setOnClickListener(null);
    mFrameView = null;
    mChangeView.setOnClickListener(null);
    mChangeView = null;
  }
}
