/*
 * Binds the edit fragment's views and click handlers from its inflated layout and undoes that
 * binding on request. The constructor looks up each required view, casts it into the matching
 * fragment field, and attaches debounced click listeners. Seven buttons route to onViewClicked,
 * and the tool header's close and confirm route to onViewHeaderClicked. The clickable views are
 * also kept in private fields, so unbind can detach their listeners after nulling every fragment
 * field; unbind may run only once per instance.
 */
package com.peldeto.phoneshirtlibrary.fragment.productFragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldeto.phoneshirtlibrary.R;
import com.peldeto.hairsalonstyles.ui.weight.VerticalSeekBar;
import com.peldeto.phoneshirtlibrary.widget.phoneView.EditCreativeHardShellView;

/**
 * The fragment keeps this instance as its Unbinder and calls unbind from onDestroyView.
 */
public class EditCreativeHardShellFragment_ViewBinding implements Unbinder {
  private EditCreativeHardShellFragment target;

  /**
   * Holds only the views that got click listeners; views bound without a handler need no cleanup
   * beyond nulling the fragment field.
   */
  private View view2996;
  private View view2995;
  private View view3338;
  private View view3323;
  private View view3329;
  private View view3335;
  private View view3346;
  private View view3326;
  private View view3327;

  /**
   * Runs on the UI thread with source as the inflated root; any lookup that misses fails at once,
   * naming the quoted field or method.
   */
  @UiThread
  public EditCreativeHardShellFragment_ViewBinding(final EditCreativeHardShellFragment target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; castView checks the view's class
    // before assigning it.
    view = Utils.findRequiredView(source, R.id.ivEditProductBack, "field 'ivEditProductBack' and method 'onViewClicked'");
    target.ivEditProductBack = Utils.castView(view, R.id.ivEditProductBack, "field 'ivEditProductBack'", ImageView.class);
    view2995 = view;
    // The debounced listener forwards the clicked view, so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEditProductConfirm, "field 'ivEditProductConfirm' and method 'onViewClicked'");
    target.ivEditProductConfirm = Utils.castView(view, R.id.ivEditProductConfirm, "field 'ivEditProductConfirm'", ImageView.class);
    view2996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a handler are found and cast in a single call.
    target.editView = Utils.findRequiredViewAsType(source, R.id.editView, "field 'editView'", EditCreativeHardShellView.class);
    view = Utils.findRequiredView(source, R.id.tool_Filter, "field 'toolFilter' and method 'onViewClicked'");
    target.toolFilter = Utils.castView(view, R.id.tool_Filter, "field 'toolFilter'", ImageView.class);
    view3338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tool_adjustment, "field 'toolAdjustment' and method 'onViewClicked'");
    target.toolAdjustment = Utils.castView(view, R.id.tool_adjustment, "field 'toolAdjustment'", ImageView.class);
    view3323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tool_crop, "field 'toolCrop' and method 'onViewClicked'");
    target.toolCrop = Utils.castView(view, R.id.tool_crop, "field 'toolCrop'", ImageView.class);
    view3329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tool_rotate, "field 'toolRotate' and method 'onViewClicked'");
    target.toolRotate = Utils.castView(view, R.id.tool_rotate, "field 'toolRotate'", ImageView.class);
    view3335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tool_type, "field 'toolType' and method 'onViewClicked'");
    target.toolType = Utils.castView(view, R.id.tool_type, "field 'toolType'", ImageView.class);
    view3346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTools = Utils.findRequiredViewAsType(source, R.id.llTools, "field 'llTools'", LinearLayout.class);
    target.scaleSB = Utils.findRequiredViewAsType(source, R.id.scaleSB, "field 'scaleSB'", VerticalSeekBar.class);
    target.phoneTypeList = Utils.findRequiredViewAsType(source, R.id.phoneTypeList, "field 'phoneTypeList'", RecyclerView.class);
    target.phoneBrandList = Utils.findRequiredViewAsType(source, R.id.phoneBrandList, "field 'phoneBrandList'", RecyclerView.class);
    target.flTool = Utils.findRequiredViewAsType(source, R.id.flTool, "field 'flTool'", FrameLayout.class);
    target.toolTitle = Utils.findRequiredViewAsType(source, R.id.tool_title, "field 'toolTitle'", TextView.class);
    target.toolHeader = Utils.findRequiredViewAsType(source, R.id.toolHeader, "field 'toolHeader'", RelativeLayout.class);
    target.rlEditProductHeader = Utils.findRequiredViewAsType(source, R.id.rlEditProductHeader, "field 'rlEditProductHeader'", RelativeLayout.class);
    // tool_close and tool_confirm have no fragment field; they are looked up only to attach the
    // header handler.
    view = Utils.findRequiredView(source, R.id.tool_close, "method 'onViewHeaderClicked'");
    view3326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewHeaderClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tool_confirm, "method 'onViewHeaderClicked'");
    view3327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewHeaderClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCreativeHardShellFragment target = this.target;
    // A second unbind fails here instead of working on an already cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above catches any later call.
    this.target = null;

    target.ivEditProductBack = null;
    target.ivEditProductConfirm = null;
    target.editView = null;
    target.toolFilter = null;
    target.toolAdjustment = null;
    target.toolCrop = null;
    target.toolRotate = null;
    target.toolType = null;
    target.llTools = null;
    target.scaleSB = null;
    target.phoneTypeList = null;
    target.phoneBrandList = null;
    target.flTool = null;
    target.toolTitle = null;
    target.toolHeader = null;
    target.rlEditProductHeader = null;

    // Detaching the listeners drops each view's reference, through its listener, to the target
    // fragment.
    view2995.setOnClickListener(null);
    view2995 = null;
    view2996.setOnClickListener(null);
    view2996 = null;
    view3338.setOnClickListener(null);
    view3338 = null;
    view3323.setOnClickListener(null);
    view3323 = null;
    view3329.setOnClickListener(null);
    view3329 = null;
    view3335.setOnClickListener(null);
    view3335 = null;
    view3346.setOnClickListener(null);
    view3346 = null;
    view3326.setOnClickListener(null);
    view3326 = null;
    view3327.setOnClickListener(null);
    view3327 = null;
  }
}
