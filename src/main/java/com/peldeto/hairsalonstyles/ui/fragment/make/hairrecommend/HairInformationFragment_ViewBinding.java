/*
 * Ties the HairInformationFragment fields to views found under a layout root and routes each
 * view's clicks to the matching handler, then undoes both in unbind. For each clickable id, the
 * constructor looks up the required view, casts it to the field's type, and stores it in the
 * fragment. It also keeps its own reference and installs a debouncing listener that calls the
 * handler. mSexIcon is only looked up, with no listener. unbind works once: it nulls the
 * fragment's fields and then removes every listener through the kept references, and a second call
 * throws.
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

public class HairInformationFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings cleared.
   */
  private HairInformationFragment target;

  /**
   * Views kept here so unbind can still detach their listeners after it has nulled the fragment's
   * fields.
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
   * source is the inflated layout root. If an id is missing or has the wrong type, Utils throws,
   * and the description string names the field and method involved.
   */
  public HairInformationFragment_ViewBinding(final HairInformationFragment target, View source) {
    this.target = target;

    // One local variable reused for each lookup in turn.
    View view;
    view = Utils.findRequiredView(source, R.id.mBg, "field 'mBg' and method 'onMBgClicked'");
    target.mBg = Utils.castView(view, R.id.mBg, "field 'mBg'", ImageView.class);
    mBgView = view;
    // The DebouncingOnClickListener drops a click that comes in before the previous accepted click
    // is reset on a later main-thread post. A quick double tap therefore calls the handler only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMBgClicked();
      }
    });
    // Same find, cast, keep and listen steps as for mBg, repeated for each clickable id below.
    view = Utils.findRequiredView(source, R.id.mFaceCareful, "field 'mFaceCareful' and method 'onMFaceCarefulClicked'");
    target.mFaceCareful = Utils.castView(view, R.id.mFaceCareful, "field 'mFaceCareful'", ImageView.class);
    mFaceCarefulView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMFaceCarefulClicked();
      }
    });
    // The four face views each call their own handler, and each handler passes a different FACE_
    // constant to toggleFace.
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
    // Its handler pushes HairFragment, just as mFaceCareful's pushes FaceFragment.
    view = Utils.findRequiredView(source, R.id.mHairCareful, "field 'mHairCareful' and method 'onMHairCarefulClicked'");
    target.mHairCareful = Utils.castView(view, R.id.mHairCareful, "field 'mHairCareful'", ImageView.class);
    mHairCarefulView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMHairCarefulClicked();
      }
    });
    // The three hair-option views, and the three fat-option views after them, each forward to a
    // handler that passes a FIRST, SECOND or THIRD index to toggleTextViews.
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
    // The two sex icons only change mSexIcon's background, so both must be bound before any click
    // reaches them.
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
    // The back button calls back() in the fragment.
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
    // Looked up and cast in one step, with no listener, because the fragment declares no click
    // handler for this id.
    target.mSexIcon = Utils.findRequiredViewAsType(source, R.id.mSexIcon, "field 'mSexIcon'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HairInformationFragment target = this.target;
    // Guards against a second unbind, which would otherwise dereference listeners that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a nested or repeated call fails the guard above.
    this.target = null;

    // Each bound field is nulled so the fragment no longer points at views of a destroyed layout.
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

    // Listeners are removed through this object's own references, since the fragment's fields were
    // nulled just above.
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
    // mDone is the last clickable view; mSexIcon had no listener and so needs no detaching.
    mDoneView.setOnClickListener(null);
    mDoneView = null;
  }
}
