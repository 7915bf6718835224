/*
 * Connects a HairInformation target to the views of an inflated layout. The constructor looks up
 * each view by id in source, casts it to the declared widget type and stores it in the target's
 * field. For every view except mSexIcon, it also keeps its own reference and installs a debouncing
 * click listener that forwards to the matching target handler. unbind reverses this: it clears the
 * target's fields, detaches each stored listener and drops the references, and it may run only
 * once per binding.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make.hairrecommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldeto.hairsalonstyles.R;

/**
 * Implements Unbinder so the owner can release every bound view with a single unbind call once its
 * view hierarchy goes away.
 */
public class HairInformation_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; the null value afterwards is what marks the binding as cleared and
   * makes a second unbind throw.
   */
  private HairInformation target;

  /**
   * Each of these fields holds the raw view that got a click listener, kept apart from the
   * target's typed field so unbind can still detach the listener after the target's fields have
   * been set to null.
   */
  private View mBgView;

  private View mFaceCarefulView;

  private View mFace01View;

  private View mFace02View;

  private View mFace03View;

  private View mFace04View;

  private View mHairCarefulView;

  private View mHair01View;

  private View mHair02View;

  private View mHair03View;

  private View mHairFat01View;

  private View mHairFat02View;

  private View mHairFat03View;

  private View imgWomanView;

  private View imgManView;

  private View mBackView;

  private View mDoneView;

  /**
   * source must already contain every id below. findRequiredView throws an IllegalStateException
   * built from the description string when an id is absent, and castView throws when the view is
   * not of the expected class.
   */
  public HairInformation_ViewBinding(final HairInformation target, View source) {
    this.target = target;

    // Reused for each lookup in turn; every block copies it into its own field before the next
    // lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.mBg, "field 'mBg' and method 'onMBgClicked'");
    target.mBg = Utils.castView(view, R.id.mBg, "field 'mBg'", ImageView.class);
    mBgView = view;
    // The listener captures the final target parameter rather than the field, so it does not
    // depend on this.target, which unbind sets to null. DebouncingOnClickListener ignores further
    // clicks until the current one has been handled, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMBgClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mFaceCareful, "field 'mFaceCareful' and method 'onMFaceCarefulClicked'");
    target.mFaceCareful = Utils.castView(view, R.id.mFaceCareful, "field 'mFaceCareful'", ImageView.class);
    mFaceCarefulView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMFaceCarefulClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mFace01, "field 'mFace01' and method 'onMFace01Clicked'");
    target.mFace01 = Utils.castView(view, R.id.mFace01, "field 'mFace01'", ImageView.class);
    mFace01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMFace01Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mFace02, "field 'mFace02' and method 'onMFace02Clicked'");
    target.mFace02 = Utils.castView(view, R.id.mFace02, "field 'mFace02'", ImageView.class);
    mFace02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMFace02Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mFace03, "field 'mFace03' and method 'onMFace03Clicked'");
    target.mFace03 = Utils.castView(view, R.id.mFace03, "field 'mFace03'", ImageView.class);
    mFace03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMFace03Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mFace04, "field 'mFace04' and method 'onMFace04Clicked'");
    target.mFace04 = Utils.castView(view, R.id.mFace04, "field 'mFace04'", ImageView.class);
    mFace04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMFace04Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mHairCareful, "field 'mHairCareful' and method 'onMHairCarefulClicked'");
    target.mHairCareful = Utils.castView(view, R.id.mHairCareful, "field 'mHairCareful'", ImageView.class);
    mHairCarefulView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMHairCarefulClicked();
      }
    });
    // From here the three hair entries and the three hair-fat entries are cast to TextView instead
    // of ImageView, so the target must declare those six fields as TextView or a subclass.
    view = Utils.findRequiredView(source, R.id.mHair01, "field 'mHair01' and method 'onMHair01Clicked'");
    target.mHair01 = Utils.castView(view, R.id.mHair01, "field 'mHair01'", TextView.class);
    mHair01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMHair01Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mHair02, "field 'mHair02' and method 'onMHair02Clicked'");
    target.mHair02 = Utils.castView(view, R.id.mHair02, "field 'mHair02'", TextView.class);
    mHair02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMHair02Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mHair03, "field 'mHair03' and method 'onMHair03Clicked'");
    target.mHair03 = Utils.castView(view, R.id.mHair03, "field 'mHair03'", TextView.class);
    mHair03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMHair03Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mHairFat01, "field 'mHairFat01' and method 'onMHairFat01Clicked'");
    target.mHairFat01 = Utils.castView(view, R.id.mHairFat01, "field 'mHairFat01'", TextView.class);
    mHairFat01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMHairFat01Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mHairFat02, "field 'mHairFat02' and method 'onMHairFat02Clicked'");
    target.mHairFat02 = Utils.castView(view, R.id.mHairFat02, "field 'mHairFat02'", TextView.class);
    mHairFat02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMHairFat02Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mHairFat03, "field 'mHairFat03' and method 'onMHairFat03Clicked'");
    target.mHairFat03 = Utils.castView(view, R.id.mHairFat03, "field 'mHairFat03'", TextView.class);
    mHairFat03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMHairFat03Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgWoman, "field 'imgWoman' and method 'onImgWomanClicked'");
    target.imgWoman = Utils.castView(view, R.id.imgWoman, "field 'imgWoman'", ImageView.class);
    imgWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgWomanClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgMan, "field 'imgMan' and method 'onImgManClicked'");
    target.imgMan = Utils.castView(view, R.id.imgMan, "field 'imgMan'", ImageView.class);
    imgManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgManClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onMBackClicked'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mDone, "field 'mDone' and method 'onMDoneClicked'");
    target.mDone = Utils.castView(view, R.id.mDone, "field 'mDone'", ImageView.class);
    mDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMDoneClicked();
      }
    });
    // mSexIcon is bound with a single typed lookup and no listener, so there is no stored view for
    // it and unbind only clears the target field.
    target.mSexIcon = Utils.findRequiredViewAsType(source, R.id.mSexIcon, "field 'mSexIcon'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the rest of the method can
    // still null the target's views while a repeated call sees null and throws.
    HairInformation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's view fields are cleared first; these eighteen assignments cover every field set
    // in the constructor, including mSexIcon.
    target.mBg = null;
    target.mFaceCareful = null;
    target.mFace01 = null;
    target.mFace02 = null;
    target.mFace03 = null;
    target.mFace04 = null;
    target.mHairCareful = null;
    target.mHair01 = null;
    target.mHair02 = null;
    target.mHair03 = null;
    target.mHairFat01 = null;
    target.mHairFat02 = null;
    target.mHairFat03 = null;
    target.imgWoman = null;
    target.imgMan = null;
    target.mBack = null;
    target.mDone = null;
    target.mSexIcon = null;

    // Removing each listener drops the anonymous class that holds the target, so a view that
    // outlives this binding no longer keeps the target reachable; seventeen views had listeners,
    // and each is detached and then released here.
    mBgView.setOnClickListener(null);
    mBgView = null;
    mFaceCarefulView.setOnClickListener(null);
    mFaceCarefulView = null;
    mFace01View.setOnClickListener(null);
    mFace01View = null;
    mFace02View.setOnClickListener(null);
    mFace02View = null;
    mFace03View.setOnClickListener(null);
    mFace03View = null;
    mFace04View.setOnClickListener(null);
    mFace04View = null;
    mHairCarefulView.setOnClickListener(null);
    mHairCarefulView = null;
    mHair01View.setOnClickListener(null);
    mHair01View = null;
    mHair02View.setOnClickListener(null);
    mHair02View = null;
    mHair03View.setOnClickListener(null);
    mHair03View = null;
    mHairFat01View.setOnClickListener(null);
    mHairFat01View = null;
    mHairFat02View.setOnClickListener(null);
    mHairFat02View = null;
    mHairFat03View.setOnClickListener(null);
    mHairFat03View = null;
    imgWomanView.setOnClickListener(null);
    imgWomanView = null;
    imgManView.setOnClickListener(null);
    imgManView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
    mDoneView.setOnClickListener(null);
    mDoneView = null;
  }
}
