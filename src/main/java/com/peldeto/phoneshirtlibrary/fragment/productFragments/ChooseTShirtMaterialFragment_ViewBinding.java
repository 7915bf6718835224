/*
 * Fills ChooseTShirtMaterialFragment's view fields from its layout and wires the back, short and
 * long buttons to onViewClicked. Those three views are stored on the fragment and also kept here
 * with a debouncing listener. The other seven fields are only looked up, cast to their declared
 * type and assigned. unbind may run only once: it nulls every field on the fragment and then
 * removes the three listeners.
 */
package com.peldeto.phoneshirtlibrary.fragment.productFragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldeto.phoneshirtlibrary.ClipViewPager;
import com.peldeto.phoneshirtlibrary.R;

public class ChooseTShirtMaterialFragment_ViewBinding implements Unbinder {
  private ChooseTShirtMaterialFragment target;

  private View tShirtChooseBackView;

  private View shortButtonView;

  private View longButtonView;

  public ChooseTShirtMaterialFragment_ViewBinding(final ChooseTShirtMaterialFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id throws, and castView throws when the view is not an ImageView; the text names
    // the field and method for the error message.
    view = Utils.findRequiredView(source, R.id.tShirtChooseBack, "field 'tShirtChooseBack' and method 'onViewClicked'");
    target.tShirtChooseBack = Utils.castView(view, R.id.tShirtChooseBack, "field 'tShirtChooseBack'", ImageView.class);
    tShirtChooseBackView = view;
    // The debounce drops clicks that arrive before the first has been handled, so a quick double
    // tap on back posts one event rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_short, "field 'btnShort' and method 'onViewClicked'");
    target.btnShort = Utils.castView(view, R.id.btn_short, "field 'btnShort'", TextView.class);
    shortButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_long, "field 'btnLong' and method 'onViewClicked'");
    target.btnLong = Utils.castView(view, R.id.btn_long, "field 'btnLong'", TextView.class);
    longButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views have no click handler, so they are only looked up, type-checked and stored.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    target.vpTshirtMan = Utils.findRequiredViewAsType(source, R.id.vp_Tshirt_man, "field 'vpTshirtMan'", ClipViewPager.class);
    target.llShirtMan = Utils.findRequiredViewAsType(source, R.id.ll_Shirt_man, "field 'llShirtMan'", LinearLayout.class);
    target.tvManType = Utils.findRequiredViewAsType(source, R.id.tv_man_type, "field 'tvManType'", TextView.class);
    target.vpTshirtWoman = Utils.findRequiredViewAsType(source, R.id.vp_Tshirt_woman, "field 'vpTshirtWoman'", ClipViewPager.class);
    target.tvWomanType = Utils.findRequiredViewAsType(source, R.id.tv_woman_type, "field 'tvWomanType'", TextView.class);
    target.pdLoad = Utils.findRequiredViewAsType(source, R.id.pdLoad, "field 'pdLoad'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local before this.target is cleared, so the fields below can
    // still be nulled on the fragment.
    ChooseTShirtMaterialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so any code that touches them after
    // onDestroyView would fail.
    target.tShirtChooseBack = null;
    target.btnShort = null;
    target.btnLong = null;
    target.header = null;
    target.vpTshirtMan = null;
    target.llShirtMan = null;
    target.tvManType = null;
    target.vpTshirtWoman = null;
    target.tvWomanType = null;
    target.pdLoad = null;

    // The listeners are removed last, and these fields hold the views independently of the
    // fragment's fields.
    tShirtChooseBackView.setOnClickListener(null);
    tShirtChooseBackView = null;
    shortButtonView.setOnClickListener(null);
    shortButtonView = null;
    longButtonView.setOnClickListener(null);
    longButtonView = null;
  }
}
