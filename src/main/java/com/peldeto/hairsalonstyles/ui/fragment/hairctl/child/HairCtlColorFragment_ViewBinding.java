/*
 * Binds HairCtlColorFragment's loading label and list fields, and routes clicks on ll_gradient,
 * ll_colour and ll_color to onViewClicked through debouncing listeners. The three clickable
 * layouts have no fragment fields and are kept here only so unbind can detach their listeners.
 */
package com.peldeto.hairsalonstyles.ui.fragment.hairctl.child;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldeto.hairsalonstyles.R;

public class HairCtlColorFragment_ViewBinding implements Unbinder {
  private HairCtlColorFragment target;

  private View gradientView;
  private View colourView;
  private View colorView;

  public HairCtlColorFragment_ViewBinding(final HairCtlColorFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws IllegalStateException here, during onCreateView, not
    // at first use.
    target.tvLoad = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'tvLoad'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_gradient, "method 'onViewClicked'");
    gradientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_colour, "method 'onViewClicked'");
    colourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_color, "method 'onViewClicked'");
    colorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HairCtlColorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoad = null;
    target.mRecycler = null;

    gradientView.setOnClickListener(null);
    gradientView = null;
    colourView.setOnClickListener(null);
    colourView = null;
    colorView.setOnClickListener(null);
    colorView = null;
  }
}
