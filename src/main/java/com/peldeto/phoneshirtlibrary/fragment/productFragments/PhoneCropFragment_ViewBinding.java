/*
 * Binds PhoneCropFragment to its layout. The constructor looks up each view by id in source and
 * stores it in the fragment's fields. For the eight clickable views, it also keeps its own
 * reference and installs a debouncing listener that forwards to target.onViewClicked. unbind nulls
 * every field and removes every listener. It may run only once; a second call throws.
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

import com.edmodo.cropper.CropImageView;
import com.peldeto.phoneshirtlibrary.R;

/**
 * Binds the crop tool's views and routes the close, confirm and six ratio buttons to
 * onViewClicked.
 */
public class PhoneCropFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a repeated unbind is detected.
   */
  private PhoneCropFragment target;
  /**
   * Kept so unbind can remove the listeners after the fragment's fields are already nulled.
   */
  private View btnCropCloseView;
  private View btnCropConfirmView;
  private View btn1View;
  private View btn2View;
  private View btn3View;
  private View btn4View;
  private View btn5View;
  private View btn6View;

  public PhoneCropFragment_ViewBinding(final PhoneCropFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field when the layout lacks the id or
    // the view has another type.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    target.cropView = Utils.findRequiredViewAsType(source, R.id.cropView, "field 'cropView'", CropImageView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv5, "field 'iv5'", ImageView.class);
    // The plain View is looked up first because the listener and the stored reference need it,
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.btn_crop_close, "field 'btnCropClose' and method 'onViewClicked'");
    target.btnCropClose = Utils.castView(view, R.id.btn_crop_close, "field 'btnCropClose'", ImageView.class);
    btnCropCloseView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its posted
    // re-enable, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight buttons share this method, which must tell them apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_crop_confirm, "field 'btnCropConfirm' and method 'onViewClicked'");
    target.btnCropConfirm = Utils.castView(view, R.id.btn_crop_confirm, "field 'btnCropConfirm'", ImageView.class);
    btnCropConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn1 to btn6 are LinearLayouts acting as the ratio buttons, bound the same way as the two
    // ImageView buttons.
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onViewClicked'");
    target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", LinearLayout.class);
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onViewClicked'");
    target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", LinearLayout.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn3, "field 'btn3' and method 'onViewClicked'");
    target.btn3 = Utils.castView(view, R.id.btn3, "field 'btn3'", LinearLayout.class);
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn4, "field 'btn4' and method 'onViewClicked'");
    target.btn4 = Utils.castView(view, R.id.btn4, "field 'btn4'", LinearLayout.class);
    btn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn5, "field 'btn5' and method 'onViewClicked'");
    target.btn5 = Utils.castView(view, R.id.btn5, "field 'btn5'", LinearLayout.class);
    btn5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn6, "field 'btn6' and method 'onViewClicked'");
    target.btn6 = Utils.castView(view, R.id.btn6, "field 'btn6'", LinearLayout.class);
    btn6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are plain lookups with no listener.
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
  }

  @Override
  public void unbind() {
    PhoneCropFragment target = this.target;
    // Guards against a second unbind, since the view fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind fails fast.
    this.target = null;

    // Nulling these lets the destroyed view hierarchy be collected while the fragment object lives
    // on.
    target.header = null;
    target.cropView = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.iv5 = null;
    target.btnCropClose = null;
    target.btnCropConfirm = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.btn4 = null;
    target.btn5 = null;
    target.btn6 = null;
    target.bottom = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // fragment reachable.
    btnCropCloseView.setOnClickListener(null);
    btnCropCloseView = null;
    btnCropConfirmView.setOnClickListener(null);
    btnCropConfirmView = null;
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
    btn4View.setOnClickListener(null);
    btn4View = null;
    btn5View.setOnClickListener(null);
    btn5View = null;
    btn6View.setOnClickListener(null);
    btn6View = null;
  }
}
