/*
 * Binds HairPagerFragment to its layout. It fills the fragment's view fields, sends clicks on the
 * two sex images to onViewClicked, and loads the style title array from resources. The constructor
 * fails on the first missing or wrongly typed view. Unbind clears the fields and both click
 * listeners, and throws if called a second time.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldeto.hairsalonstyles.R;

public class HairPagerFragment_ViewBinding implements Unbinder {
  private HairPagerFragment target;

  private View mImgWomanClickView;

  private View mImgManClickView;

  /**
   * The title array is loaded through the source view's context, so it is filled as soon as the
   * view is bound, before lazy init reads it.
   */
  public HairPagerFragment_ViewBinding(final HairPagerFragment target, View source) {
    this.target = target;

    View view;
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mImgWoman, "field 'mImgWoman' and method 'onViewClicked'");
    target.mImgWoman = Utils.castView(view, R.id.mImgWoman, "field 'mImgWoman'", ImageView.class);
    mImgWomanClickView = view;
    // Both images lead to the same handler, so the fragment tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mImgMan, "field 'mImgMan' and method 'onViewClicked'");
    target.mImgMan = Utils.castView(view, R.id.mImgMan, "field 'mImgMan'", ImageView.class);
    mImgManClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImg = Utils.findRequiredViewAsType(source, R.id.mImg, "field 'mImg'", RelativeLayout.class);
    target.mTvWoman = Utils.findRequiredViewAsType(source, R.id.mTvWoman, "field 'mTvWoman'", TextView.class);
    target.mTvMan = Utils.findRequiredViewAsType(source, R.id.mTvMan, "field 'mTvMan'", TextView.class);
    target.wallContent = Utils.findRequiredViewAsType(source, R.id.wall_content, "field 'wallContent'", FrameLayout.class);
    target.mHairTitle = source.getContext().getResources().getStringArray(R.array.array_fragment_hair_styles);
  }

  @Override
  public void unbind() {
    HairPagerFragment target = this.target;
    // this.target is the only record of whether unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // mHairTitle is a string array, not a view, and is left in place.
    target.mRecycler = null;
    target.mImgWoman = null;
    target.mImgMan = null;
    target.mImg = null;
    target.mTvWoman = null;
    target.mTvMan = null;
    target.wallContent = null;

    // Removing the listeners drops the references from the views back to the fragment.
    mImgWomanClickView.setOnClickListener(null);
    mImgWomanClickView = null;
    mImgManClickView.setOnClickListener(null);
    mImgManClickView = null;
  }
}
