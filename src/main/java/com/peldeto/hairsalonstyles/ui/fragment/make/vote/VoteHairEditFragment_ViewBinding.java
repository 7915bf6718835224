/*
 * Assigns VoteHairEditFragment's hairView from the inflated layout, throwing IllegalStateException
 * if that id is missing, and clears it on unbind. Unbinding twice throws, because the first call
 * nulls target.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make.vote;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.ui.weight.hairctl.ContainerHairWallView;

public class VoteHairEditFragment_ViewBinding implements Unbinder {
  private VoteHairEditFragment target;

  @UiThread
  public VoteHairEditFragment_ViewBinding(VoteHairEditFragment target, View source) {
    this.target = target;

    target.hairView = Utils.findRequiredViewAsType(source, R.id.hairView, "field 'hairView'", ContainerHairWallView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteHairEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hairView = null;
  }
}
