/*
 * Binds CustomDialog's preview image and three option rows from the inflated layout, and routes
 * each row's click to its handler through a debouncing listener. ButterKnife.bind in
 * CustomDialog.onCreateView creates it, and unbind undoes it. A view that is missing or of the
 * wrong type makes the constructor throw with the field or method named. The row views are kept
 * here only so unbind can remove their listeners.
 */
package com.peldeto.hairsalonstyles.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldeto.hairsalonstyles.R;

public class CustomDialog_ViewBinding implements Unbinder {
  private CustomDialog target;

  private View view7f0902ad;

  private View view7f0902ae;

  private View view7f0902ac;

  public CustomDialog_ViewBinding(CustomDialog target, View source) {
    this.target = target;

    View view;
    target.imgMain = Utils.findRequiredViewAsType(source, R.id.imgMain, "field 'imgMain'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.liCamera, "field 'liCamera' and method 'onLiCameraClicked'");
    target.liCamera = Utils.castView(view, R.id.liCamera, "field 'liCamera'", LinearLayout.class);
    view7f0902ad = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
    // starts a flow only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLiCameraClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.liLastPhoto, "field 'liLastPhoto' and method 'onLiLastPhotoClicked'");
    target.liLastPhoto = Utils.castView(view, R.id.liLastPhoto, "field 'liLastPhoto'", LinearLayout.class);
    view7f0902ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLiLastPhotoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.liAlbum, "field 'liAlbum' and method 'onLiAlbumClicked'");
    target.liAlbum = Utils.castView(view, R.id.liAlbum, "field 'liAlbum'", LinearLayout.class);
    view7f0902ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLiAlbumClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CustomDialog target = this.target;
    // A second unbind throws, so it may be called only once per bind, as onDestroyView does.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMain = null;
    target.liCamera = null;
    target.liLastPhoto = null;
    target.liAlbum = null;

    // Removing the listeners stops the row views from keeping a reference to the dialog through
    // the click handlers.
    view7f0902ad.setOnClickListener(null);
    view7f0902ad = null;
    view7f0902ae.setOnClickListener(null);
    view7f0902ae = null;
    view7f0902ac.setOnClickListener(null);
    view7f0902ac = null;
  }
}
