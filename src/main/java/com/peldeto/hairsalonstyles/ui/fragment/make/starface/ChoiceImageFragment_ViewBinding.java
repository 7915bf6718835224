/*
 * Binds ChoiceImageFragment's toolbar, preview image and recycler by id, throwing at construction
 * if any is missing or of the wrong type. unbind nulls them again; calling it a second time throws
 * IllegalStateException.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make.starface;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.ui.weight.XRecyclerView;

public class ChoiceImageFragment_ViewBinding implements Unbinder {
  private ChoiceImageFragment target;

  public ChoiceImageFragment_ViewBinding(ChoiceImageFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'mImageView'", ImageView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    ChoiceImageFragment target = this.target;
    // target is cleared before the fields, so a repeated call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mImageView = null;
    target.mRecycler = null;
  }
}
