/*
 * Binds the fragment's list view from the inflated layout and clears that binding on unbind,
 * fitting the Unbinder kept by CosmeticComicFragment.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make.cosmeticcontactlense;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.ui.weight.XRecyclerView;

public class CosmeticComicFragment_ViewBinding implements Unbinder {
  private CosmeticComicFragment target;

  @UiThread
  public CosmeticComicFragment_ViewBinding(CosmeticComicFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CosmeticComicFragment target = this.target;
    // A second unbind throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's mRecycler is null, so later view access must check for it.
    target.mRecycler = null;
  }
}
