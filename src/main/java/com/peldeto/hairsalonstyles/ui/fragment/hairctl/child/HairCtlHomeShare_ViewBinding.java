/*
 * Binds the share screen's toolbar, picture view and two buttons from the inflated layout. Taps on
 * the save button go to onMSaveClicked, and taps on the share button go to onMShareClicked. The
 * constructor fails at once on any missing or mistyped view, and unbind clears the fragment's
 * fields and both listeners; a second call throws.
 */
package com.peldeto.hairsalonstyles.ui.fragment.hairctl.child;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.ui.weight.hairctl.TryMoreShowBmp;

public class HairCtlHomeShare_ViewBinding implements Unbinder {
  private HairCtlHomeShare target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after the
   * fragment's fields are set to null.
   */
  private View view7f0802b4;

  private View view7f08029a;

  public HairCtlHomeShare_ViewBinding(final HairCtlHomeShare target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mTryMoreShowBmp = Utils.findRequiredViewAsType(source, R.id.mTryMoreShowBmp, "field 'mTryMoreShowBmp'", TryMoreShowBmp.class);
    view = Utils.findRequiredView(source, R.id.mSave, "field 'mSave' and method 'onMSaveClicked'");
    target.mSave = Utils.castView(view, R.id.mSave, "field 'mSave'", LinearLayout.class);
    view7f0802b4 = view;
    // Debounced, so a double tap that lands before the main thread finishes the first one calls
    // the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMSaveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mShare, "field 'mShare' and method 'onMShareClicked'");
    target.mShare = Utils.castView(view, R.id.mShare, "field 'mShare'", LinearLayout.class);
    view7f08029a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMShareClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HairCtlHomeShare target = this.target;
    // A repeated unbind throws here, since target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTryMoreShowBmp = null;
    target.mSave = null;
    target.mShare = null;

    view7f0802b4.setOnClickListener(null);
    view7f0802b4 = null;
    view7f08029a.setOnClickListener(null);
    view7f08029a = null;
  }
}
