/*
 * Connects HairRealTimeFragment's inflated layout to its fields and its click handler. The
 * constructor finds each required view, casts it into the matching field, sends clicks on seven
 * views to onViewClicked and loads the hairstyle title array. It is meant to run on the UI thread
 * after inflation. unbind reverses all of this by clearing the fields and listeners, and it can
 * run only once.
 */
package com.peldeto.hairsalonstyles.ui.fragment.hairctl;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.camera.CameraSourcePreview;
import com.peldeto.hairsalonstyles.camera.GraphicOverlay;
import com.peldeto.hairsalonstyles.ui.weight.hairctl.HairRealView;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class HairRealTimeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  private HairRealTimeFragment target;

  /**
   * Clickable views are kept so unbind can remove their listeners. back, cameraSwitch and pictures
   * are held only here, because the fragment has no fields for them.
   */
  private View beautySelBound;
  private View sexWomanBound;
  private View sexManBound;
  private View btnCloseOpenRealBound;
  private View backBound;
  private View cameraSwitchBound;
  private View picturesBound;

  @UiThread
  public HairRealTimeFragment_ViewBinding(HairRealTimeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the description text when the id is
    // missing from the layout, so the failure happens at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.beautySel, "field 'beautySel' and method 'onViewClicked'");
    target.beautySel = Utils.castView(view, R.id.beautySel, "field 'beautySel'", ImageView.class);
    beautySelBound = view;
    // The debouncing listener drops a click that arrives while an earlier click's re-enable is
    // still pending on the main thread, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_woman, "field 'sexWoman' and method 'onViewClicked'");
    target.sexWoman = Utils.castView(view, R.id.sex_woman, "field 'sexWoman'", ImageView.class);
    sexWomanBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_man, "field 'sexMan' and method 'onViewClicked'");
    target.sexMan = Utils.castView(view, R.id.sex_man, "field 'sexMan'", ImageView.class);
    sexManBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling get only a typed lookup and cast.
    target.hairRealView = Utils.findRequiredViewAsType(source, R.id.hairRealView, "field 'hairRealView'", HairRealView.class);
    target.tabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicator'", ScrollIndicatorView.class);
    target.hairViewPager = Utils.findRequiredViewAsType(source, R.id.hairViewPager, "field 'hairViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_close_open_real, "field 'btnCloseOpenReal' and method 'onViewClicked'");
    target.btnCloseOpenReal = Utils.castView(view, R.id.btn_close_open_real, "field 'btnCloseOpenReal'", TextView.class);
    btnCloseOpenRealBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sexTitleLayout = Utils.findRequiredView(source, R.id.sexTitleLayout, "field 'sexTitleLayout'");
    target.graphicOverlay = Utils.findRequiredViewAsType(source, R.id.fireFaceOverlay, "field 'graphicOverlay'", GraphicOverlay.class);
    target.preview = Utils.findRequiredViewAsType(source, R.id.firePreview, "field 'preview'", CameraSourcePreview.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cameraSwitch, "method 'onViewClicked'");
    cameraSwitchBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pictures, "method 'onViewClicked'");
    picturesBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // titles is filled here from resources, before init in the fragment sizes the pager from its
    // length.
    target.titles = res.getStringArray(R.array.array_hair_styles);
  }

  @Override
  @CallSuper
  public void unbind() {
    HairRealTimeFragment target = this.target;
    // A second unbind throws instead of running against fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be collected after onDestroyView; the fragment must not
    // use them until the next bind.
    target.beautySel = null;
    target.sexWoman = null;
    target.sexMan = null;
    target.hairRealView = null;
    target.tabIndicator = null;
    target.hairViewPager = null;
    target.btnCloseOpenReal = null;
    target.sexTitleLayout = null;
    target.graphicOverlay = null;
    target.preview = null;

    // Listeners are removed too, because each one holds a reference to the target fragment.
    beautySelBound.setOnClickListener(null);
    beautySelBound = null;
    sexWomanBound.setOnClickListener(null);
    sexWomanBound = null;
    sexManBound.setOnClickListener(null);
    sexManBound = null;
    btnCloseOpenRealBound.setOnClickListener(null);
    btnCloseOpenRealBound = null;
    backBound.setOnClickListener(null);
    backBound = null;
    cameraSwitchBound.setOnClickListener(null);
    cameraSwitchBound = null;
    picturesBound.setOnClickListener(null);
    picturesBound = null;
  }
}
