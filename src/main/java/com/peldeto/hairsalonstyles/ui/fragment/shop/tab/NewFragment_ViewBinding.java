/*
 * Binds NewFragment's four views by id and casts each to its field type. Each view gets a
 * DebouncingOnClickListener that forwards the click to onViewClicked, which dispatches on the view
 * id. Each view is also kept in its own field so that unbind can detach its listener later.
 */
package com.peldeto.hairsalonstyles.ui.fragment.shop.tab;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.ui.weight.ButtonImageView;

public class NewFragment_ViewBinding implements Unbinder {
  private NewFragment target;

  private View view2131297264;

  private View view2131297141;

  private View view2131297252;

  private View view2131297149;

  public NewFragment_ViewBinding(final NewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from source, and castView then checks the view
    // type. The debouncing listener ignores rapid repeat clicks until it re-enables itself.
    view = Utils.findRequiredView(source, R.id.mWoman, "field 'mWoman' and method 'onViewClicked'");
    target.mWoman = Utils.castView(view, R.id.mWoman, "field 'mWoman'", ButtonImageView.class);
    view2131297264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMan, "field 'mMan' and method 'onViewClicked'");
    target.mMan = Utils.castView(view, R.id.mMan, "field 'mMan'", ButtonImageView.class);
    view2131297141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTry, "field 'mTry' and method 'onViewClicked'");
    target.mTry = Utils.castView(view, R.id.mTry, "field 'mTry'", Button.class);
    view2131297252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mNoThank, "field 'mNoThank' and method 'onViewClicked'");
    target.mNoThank = Utils.castView(view, R.id.mNoThank, "field 'mNoThank'", TextView.class);
    view2131297149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NewFragment target = this.target;
    // Clearing target first makes a second unbind throw. The fields are then nulled and each
    // stored view's click listener removed, so the views stop calling back into the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWoman = null;
    target.mMan = null;
    target.mTry = null;
    target.mNoThank = null;

    view2131297264.setOnClickListener(null);
    view2131297264 = null;
    view2131297141.setOnClickListener(null);
    view2131297141 = null;
    view2131297252.setOnClickListener(null);
    view2131297252 = null;
    view2131297149.setOnClickListener(null);
    view2131297149 = null;
  }
}
