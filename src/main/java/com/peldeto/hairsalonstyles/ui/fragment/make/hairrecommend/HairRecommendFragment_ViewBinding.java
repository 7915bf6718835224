/*
 * Binds the change button and the style list of a HairRecommendFragment to its fields, and sends
 * clicks on the change button to onMChangeClicked. unbind reverses this and may run only once.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make.hairrecommend;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldeto.hairsalonstyles.R;

public class HairRecommendFragment_ViewBinding implements Unbinder {
  private HairRecommendFragment target;

  /**
   * Kept here so that unbind can remove the click listener after the fragment's own field is
   * already null.
   */
  private View mChangeView;

  public HairRecommendFragment_ViewBinding(final HairRecommendFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the layout lacks the change button or it is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.mChange, "field 'mChange' and method 'onMChangeClicked'");
    target.mChange = Utils.castView(view, R.id.mChange, "field 'mChange'", ImageView.class);
    mChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMChangeClicked();
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HairRecommendFragment target = this.target;
    // A second unbind throws instead of failing on the already nulled view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChange = null;
    target.mRecycler = null;

    // Detaching the listener keeps a late click from reaching a fragment whose views have been
    // released.
    mChangeView.setOnClickListener(null);
    mChangeView = null;
  }
}
