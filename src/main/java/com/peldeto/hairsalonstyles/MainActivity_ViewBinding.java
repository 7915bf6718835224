/*
 * Binds MainActivity's loading view and a ViewStub from its layout, and clears both references on
 * unbind. Unbinding twice throws.
 */
package com.peldeto.hairsalonstyles;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // The window's decor view is used as the root, so the whole activity hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.loadView = Utils.findRequiredView(source, R.id.loadView, "field 'loadView'");
    target.spreadAppLayoutStub = Utils.findRequiredViewAsType(source, R.id.spreadAppLayout_stub, "field 'spreadAppLayoutStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadView = null;
    target.spreadAppLayoutStub = null;
  }
}
