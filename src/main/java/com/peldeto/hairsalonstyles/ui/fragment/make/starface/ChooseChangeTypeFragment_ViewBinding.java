/*
 * Connects the back, change-hair and change-face views of ChooseChangeTypeFragment to its single
 * onViewClicked handler. The clicked view is passed along, so the handler can switch on its id. No
 * fragment fields are set; the views are kept here only so unbind can remove their listeners. A
 * second unbind throws.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make.starface;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldeto.hairsalonstyles.R;

public class ChooseChangeTypeFragment_ViewBinding implements Unbinder {
  private ChooseChangeTypeFragment target;

  private View backClickView;

  private View btnChangeHairClickView;

  private View btnChangeFaceClickView;

  public ChooseChangeTypeFragment_ViewBinding(final ChooseChangeTypeFragment target, View source) {
    this.target = target;

    View view;
    // The description names only the method, since no field receives this view.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnChangeHair, "method 'onViewClicked'");
    btnChangeHairClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnChangeFace, "method 'onViewClicked'");
    btnChangeFaceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw; the listeners, which capture target, are
    // detached afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
    btnChangeHairClickView.setOnClickListener(null);
    btnChangeHairClickView = null;
    btnChangeFaceClickView.setOnClickListener(null);
    btnChangeFaceClickView = null;
  }
}
