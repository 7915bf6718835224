/*
 * Binds the views of a CupDesignFragment layout into that fragment's fields and connects the two
 * rotate image buttons to its onViewClicked handler. The constructor looks up every required view
 * in source, casts it to the field's type and keeps the two clickable views so that unbind can
 * later detach their listeners. unbind clears every field and listener. It works only once: a
 * second call throws IllegalStateException.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make.cupdesign;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.ui.weight.VerticalSeekBar;
import com.peldeto.hairsalonstyles.ui.weight.cupdesign.CropImageView;
import com.peldeto.hairsalonstyles.ui.weight.cupdesign.CupView;
import com.peldeto.hairsalonstyles.ui.weight.cupdesign.ImageViewTouch;
import com.peldeto.hairsalonstyles.ui.weight.cupdesign.RotateImageView;

public class CupDesignFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it; that null marks the binding as cleared.
   */
  private CupDesignFragment target;

  /**
   * Kept only so unbind can detach the click listener set on this view in the constructor.
   */
  private View view7f0903ab;

  private View view7f0903a9;

  @UiThread
  public CupDesignFragment_ViewBinding(final CupDesignFragment target, View source) {
    this.target = target;

    View view;
    // If the id is missing from source or the view is not of the given class,
    // findRequiredViewAsType fails with an exception whose message uses the quoted field
    // description.
    target.mToolbarParent = Utils.findRequiredViewAsType(source, R.id.mToolbarParent, "field 'mToolbarParent'", FrameLayout.class);
    target.mBottomNavigationParent = Utils.findRequiredViewAsType(source, R.id.mBottomNavigationParent, "field 'mBottomNavigationParent'", FrameLayout.class);
    target.mMainImage = Utils.findRequiredViewAsType(source, R.id.mMainImage, "field 'mMainImage'", ImageViewTouch.class);
    target.mCropImage = Utils.findRequiredViewAsType(source, R.id.mCropImage, "field 'mCropImage'", CropImageView.class);
    target.mRotateImage = Utils.findRequiredViewAsType(source, R.id.mRotateImage, "field 'mRotateImage'", RotateImageView.class);
    target.mRotateSeekBar = Utils.findRequiredViewAsType(source, R.id.mRotateSeekBar, "field 'mRotateSeekBar'", SeekBar.class);
    // Looked up as a plain View first because the same instance both fills the field and receives
    // the click listener.
    view = Utils.findRequiredView(source, R.id.mRotateUodo, "field 'mRotateUodo' and method 'onViewClicked'");
    target.mRotateUodo = Utils.castView(view, R.id.mRotateUodo, "field 'mRotateUodo'", ImageView.class);
    view7f0903ab = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRotateRedo, "field 'mRotateRedo' and method 'onViewClicked'");
    target.mRotateRedo = Utils.castView(view, R.id.mRotateRedo, "field 'mRotateRedo'", ImageView.class);
    view7f0903a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEnhanceSeekBar = Utils.findRequiredViewAsType(source, R.id.mEnhanceSeekBar, "field 'mEnhanceSeekBar'", SeekBar.class);
    target.mCupView = Utils.findRequiredViewAsType(source, R.id.mCupView, "field 'mCupView'", CupView.class);
    target.mCupScaleSeekBar = Utils.findRequiredViewAsType(source, R.id.mCupScaleSeekBar, "field 'mCupScaleSeekBar'", VerticalSeekBar.class);
    target.mContentFrameLayout = Utils.findRequiredViewAsType(source, R.id.mContentFrameLayout, "field 'mContentFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CupDesignFragment target = this.target;
    // The first call nulls this.target, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarParent = null;
    target.mBottomNavigationParent = null;
    target.mMainImage = null;
    target.mCropImage = null;
    target.mRotateImage = null;
    target.mRotateSeekBar = null;
    target.mRotateUodo = null;
    target.mRotateRedo = null;
    target.mEnhanceSeekBar = null;
    target.mCupView = null;
    target.mCupScaleSeekBar = null;
    target.mContentFrameLayout = null;

    // Removing the listeners drops the anonymous classes that still hold the fragment as target.
    view7f0903ab.setOnClickListener(null);
    view7f0903ab = null;
    view7f0903a9.setOnClickListener(null);
    view7f0903a9 = null;
  }
}
