/*
 * Connects ShopHomeFragment's four view fields to views in its inflated layout and releases them
 * again. findRequiredViewAsType looks up each id in source and casts the view, failing if it is
 * missing or of another type.
 */
package com.peldeto.hairsalonstyles.ui.fragment.shop;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsato.utils.banner.Banner;
import com.peldeto.hairsalonstyles.R;

public class ShopHomeFragment_ViewBinding implements Unbinder {
  private ShopHomeFragment target;

  public ShopHomeFragment_ViewBinding(ShopHomeFragment target, View source) {
    this.target = target;

    target.mFree = Utils.findRequiredViewAsType(source, R.id.mFree, "field 'mFree'", LinearLayout.class);
    target.mNew = Utils.findRequiredViewAsType(source, R.id.mNew, "field 'mNew'", LinearLayout.class);
    target.mSubscribe = Utils.findRequiredViewAsType(source, R.id.mSubscribe, "field 'mSubscribe'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  public void unbind() {
    ShopHomeFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFree = null;
    target.mNew = null;
    target.mSubscribe = null;
    target.banner = null;
  }
}
