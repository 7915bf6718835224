/*
 * Binds HairFragment's cancel button and list view from the inflated tree, wiring the cancel
 * button's debounced click to onViewClicked; unbind nulls both fields and detaches that listener,
 * and a second unbind throws.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make.hairrecommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldeto.hairsalonstyles.R;

public class HairFragment_ViewBinding implements Unbinder {
  private HairFragment target;

  private View cancelView;

  public HairFragment_ViewBinding(final HairFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mCancel, "field 'mCancel' and method 'onViewClicked'");
    target.mCancel = Utils.castView(view, R.id.mCancel, "field 'mCancel'", ImageView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The list gets no click binding here; HairFragment sets its item listener itself in
    // initListView.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    HairFragment target = this.target;
    // This guard makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancel = null;
    target.mListView = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
