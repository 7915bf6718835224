/*
 * Binds StarHairFragment's fields to views found by ID in the inflated layout. It wires the two
 * sex buttons to their click handlers through debouncing listeners, and unbind undoes both the
 * field assignments and the listeners.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make.starface;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.ui.weight.hairctl.ContainerHair;

public class StarHairFragment_ViewBinding implements Unbinder {
  private StarHairFragment target;

  private View mWomanView;
  private View mManView;

  public StarHairFragment_ViewBinding(final StarHairFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup; the message names the field and the method so that a missing view can be
    // traced.
    view = Utils.findRequiredView(source, R.id.mWoman, "field 'mWoman' and method 'onMWomanClicked'");
    target.mWoman = Utils.castView(view, R.id.mWoman, "field 'mWoman'", TextView.class);
    // Kept so that unbind can detach the listener later.
    mWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMWomanClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mMan, "field 'mMan' and method 'onMManClicked'");
    target.mMan = Utils.castView(view, R.id.mMan, "field 'mMan'", TextView.class);
    mManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMManClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.hairView = Utils.findRequiredViewAsType(source, R.id.mContainerHair, "field 'hairView'", ContainerHair.class);
  }

  @Override
  public void unbind() {
    StarHairFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWoman = null;
    target.mMan = null;
    target.toolbar = null;
    target.mRecycler = null;
    target.hairView = null;

    // Detaching the listeners stops a later click from calling into the fragment after its views
    // are gone.
    mWomanView.setOnClickListener(null);
    mWomanView = null;
    mManView.setOnClickListener(null);
    mManView = null;
  }
}
