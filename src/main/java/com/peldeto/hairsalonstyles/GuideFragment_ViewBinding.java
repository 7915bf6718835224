/*
 * Binds a GuideFragment's views and resources from an inflated root view. The constructor looks up
 * each required view by id and stores it in the fragment's fields. It wires the next button to the
 * fragment's onViewClicked and resolves two colours from the root's context. unbind later clears
 * those references, and it may be called only once per binding.
 */
package com.peldeto.hairsalonstyles;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.CircleImageView;

public class GuideFragment_ViewBinding implements Unbinder {
  private GuideFragment target;

  private View btnNext;

  /**
   * Each required lookup throws if the id is missing from source or the view has the wrong type,
   * so the layout must contain all of these ids.
   */
  public GuideFragment_ViewBinding(final GuideFragment target, View source) {
    this.target = target;

    View view;
    target.ivGuide1 = Utils.findRequiredViewAsType(source, R.id.iv_guide_1, "field 'ivGuide1'", ImageView.class);
    target.ivGuide2 = Utils.findRequiredViewAsType(source, R.id.iv_guide_2, "field 'ivGuide2'", ImageView.class);
    target.guideTagLayout1 = Utils.findRequiredViewAsType(source, R.id.guide_tag_layout_1, "field 'guideTagLayout1'", LinearLayout.class);
    target.guideTagLayout2 = Utils.findRequiredViewAsType(source, R.id.guide_tag_layout_2, "field 'guideTagLayout2'", LinearLayout.class);
    target.vIn1 = Utils.findRequiredViewAsType(source, R.id.v_in_1, "field 'vIn1'", CircleImageView.class);
    target.vIn2 = Utils.findRequiredViewAsType(source, R.id.v_in_2, "field 'vIn2'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNext = view;
    // The debouncing listener drops rapid repeated clicks, so onViewClicked is not run twice for
    // one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Colours are resolved through the root view's context, so they follow that context's theme
    // and configuration.
    Context context = source.getContext();
    target.defaultColor = ContextCompat.getColor(context, R.color.grey_500);
    target.selectColor = ContextCompat.getColor(context, R.color.white);
  }

  @Override
  public void unbind() {
    GuideFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGuide1 = null;
    target.ivGuide2 = null;
    target.guideTagLayout1 = null;
    target.guideTagLayout2 = null;
    target.vIn1 = null;
    target.vIn2 = null;

    // Removing the listener drops the button's reference to the anonymous listener, which holds
    // the fragment.
    btnNext.setOnClickListener(null);
    btnNext = null;
  }
}
