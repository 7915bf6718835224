/*
 * Connects the five buttons of ChoosePhoneMaterialFragment's layout to its onViewClicked handler
 * and undoes that on unbind. The constructor looks up each view by id, failing if one is absent,
 * keeps a reference to it and installs a debouncing listener that forwards the view to the
 * fragment. unbind may run only once: it drops the fragment reference, then detaches and forgets
 * each listener so the views no longer point back at the fragment.
 */
package com.peldeto.phoneshirtlibrary.fragment.productFragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldeto.phoneshirtlibrary.R;

public class ChoosePhoneMaterialFragment_ViewBinding implements Unbinder {
  private ChoosePhoneMaterialFragment target;

  private View chooseMaterialBackView;

  private View creativeScaleView;

  private View transparentSoftShellView;

  private View rubberSoftShellView;

  private View grindArenaceousMetalView;

  public ChoosePhoneMaterialFragment_ViewBinding(final ChoosePhoneMaterialFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, so the layout must contain all five buttons;
    // the text names the method for that error message.
    view = Utils.findRequiredView(source, R.id.ivChooseMaterialBack, "method 'onViewClicked'");
    chooseMaterialBackView = view;
    // The debouncing listener ignores further clicks until the first one has been handled, so a
    // double tap does not start two fragments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_creativeScale, "method 'onViewClicked'");
    creativeScaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_transparentSoftShell, "method 'onViewClicked'");
    transparentSoftShellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rubberSoftShell, "method 'onViewClicked'");
    rubberSoftShellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_grindArenaceousMetal, "method 'onViewClicked'");
    grindArenaceousMetalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    chooseMaterialBackView.setOnClickListener(null);
    chooseMaterialBackView = null;
    creativeScaleView.setOnClickListener(null);
    creativeScaleView = null;
    transparentSoftShellView.setOnClickListener(null);
    transparentSoftShellView = null;
    rubberSoftShellView.setOnClickListener(null);
    rubberSoftShellView = null;
    grindArenaceousMetalView.setOnClickListener(null);
    grindArenaceousMetalView = null;
  }
}
