/*
 * Connects CupDesignOptionsFragment to its inflated layout and undoes that connection later. The
 * constructor finds each view in source by id, casts it to the type of the matching fragment field
 * and assigns it. Eight of those views also get click listeners that call the fragment's handlers,
 * and those views are kept in the view7f… fields. unbind clears the fragment's fields, detaches
 * the listeners and drops the kept views. Use one instance per inflated view, and call unbind once
 * only, because a second call throws.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make.cupdesign;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.peldeto.hairsalonstyles.R;

public class CupDesignOptionsFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled in. unbind sets this to null, and that null is also how
     * a repeated unbind is detected.
     */
    private CupDesignOptionsFragment target;

    /**
     * Clickable views are kept here so unbind can remove their listeners. Each anonymous listener
     * captures target, so a listener left attached would keep the fragment reachable from the
     * view.
     */
    private View view7f09036a;

    private View view7f090313;

    private View view7f090301;

    private View view7f0903ac;

    private View view7f0903a4;

    private View view7f090361;

    private View view7f0903d6;

    private View view7f0903d7;

    /**
     * Every lookup is required. Butter Knife's Utils throws IllegalStateException, quoting the
     * given description, when an id is missing from source or the view has the wrong class. The
     * layout must therefore supply all twenty ids with matching types.
     */
    public CupDesignOptionsFragment_ViewBinding(final CupDesignOptionsFragment target, View source) {
        this.target = target;

        // Scratch reference, reused for each clickable lookup before it is cast and stored.
        View view;
        target.mBottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.mBottomNavigationBar, "field 'mBottomNavigationBar'", BottomNavigationBar.class);
        target.mBottomParent = Utils.findRequiredViewAsType(source, R.id.mBottomParent, "field 'mBottomParent'", FrameLayout.class);
        target.mFilterParent = Utils.findRequiredViewAsType(source, R.id.mFilterParent, "field 'mFilterParent'", FrameLayout.class);
        target.mAdjustmentParent = Utils.findRequiredViewAsType(source, R.id.mAdjustmentParent, "field 'mAdjustmentParent'", FrameLayout.class);
        target.mClippingParent = Utils.findRequiredViewAsType(source, R.id.mClippingParent, "field 'mClippingParent'", FrameLayout.class);
        target.mRotateParent = Utils.findRequiredViewAsType(source, R.id.mRotateParent, "field 'mRotateParent'", FrameLayout.class);
        target.mTypeParent = Utils.findRequiredViewAsType(source, R.id.mTypeParent, "field 'mTypeParent'", FrameLayout.class);
        target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
        target.mFilterRecycler = Utils.findRequiredViewAsType(source, R.id.mFilterRecycler, "field 'mFilterRecycler'", RecyclerView.class);
        // Clickable views are fetched untyped first, so the same reference can be cast into the
        // field and also kept for unbind. The description names both the field and the handler, so
        // a missing id reports both.
        view = Utils.findRequiredView(source, R.id.mLight, "field 'mLight' and method 'onMLightClicked'");
        target.mLight = Utils.castView(view, R.id.mLight, "field 'mLight'", ImageView.class);
        view7f09036a = view;
        // DebouncingOnClickListener hands a click to doClick and then ignores further clicks until
        // its posted re-enable runs. A fast double tap therefore reaches onMLightClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMLightClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.mSaturation, "field 'mSaturation' and method 'onMSaturationClicked'");
        target.mSaturation = Utils.castView(view, R.id.mSaturation, "field 'mSaturation'", ImageView.class);
        view7f0903ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMSaturationClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.mContrast, "field 'mContrast' and method 'onMContrastClicked'");
        target.mContrast = Utils.castView(view, R.id.mContrast, "field 'mContrast'", ImageView.class);
        view7f090313 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMContrastClicked();
            }
        });
        target.mClippingRecycler = Utils.findRequiredViewAsType(source, R.id.mClippingRecycler, "field 'mClippingRecycler'", RecyclerView.class);
        // This switch is an ImageView, not a Switch widget. Its handler is onMClippingSwitch,
        // which lacks the Clicked suffix the other handlers use.
        view = Utils.findRequiredView(source, R.id.mClippingSwitch, "field 'mClippingSwitch' and method 'onMClippingSwitch'");
        target.mClippingSwitch = Utils.castView(view, R.id.mClippingSwitch, "field 'mClippingSwitch'", ImageView.class);
        view7f090301 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMClippingSwitch();
            }
        });
        // The switch's parent is bound only as a field; it has no listener, so taps on it outside
        // the ImageView do nothing here.
        target.mClippingSwitchParent = Utils.findRequiredViewAsType(source, R.id.mClippingSwitchParent, "field 'mClippingSwitchParent'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.mRightRotate, "field 'mRightRotate' and method 'onMRightRotateClicked'");
        target.mRightRotate = Utils.castView(view, R.id.mRightRotate, "field 'mRightRotate'", ImageView.class);
        view7f0903a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMRightRotateClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.mLeftRotate, "field 'mLeftRotate' and method 'onMLeftRotateClicked'");
        target.mLeftRotate = Utils.castView(view, R.id.mLeftRotate, "field 'mLeftRotate'", ImageView.class);
        view7f090361 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMLeftRotateClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.mSymmetryX, "field 'mSymmetryX' and method 'onMSymmetryXClicked'");
        target.mSymmetryX = Utils.castView(view, R.id.mSymmetryX, "field 'mSymmetryX'", ImageView.class);
        view7f0903d6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMSymmetryXClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.mSymmetryY, "field 'mSymmetryY' and method 'onMSymmetryYClicked'");
        target.mSymmetryY = Utils.castView(view, R.id.mSymmetryY, "field 'mSymmetryY'", ImageView.class);
        view7f0903d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMSymmetryYClicked();
            }
        });
        target.mTypeRecycler = Utils.findRequiredViewAsType(source, R.id.mTypeRecycler, "field 'mTypeRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // target is copied into a local before the field is cleared. The rest of unbind works on
        // the local, while any later call finds null and throws.
        CupDesignOptionsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled, so fragment code that runs after unbind sees null rather
        // than views from a destroyed layout.
        target.mBottomNavigationBar = null;
        target.mBottomParent = null;
        target.mFilterParent = null;
        target.mAdjustmentParent = null;
        target.mClippingParent = null;
        target.mRotateParent = null;
        target.mTypeParent = null;
        target.flContainer = null;
        target.mFilterRecycler = null;
        target.mLight = null;
        target.mSaturation = null;
        target.mContrast = null;
        target.mClippingRecycler = null;
        target.mClippingSwitch = null;
        target.mClippingSwitchParent = null;
        target.mRightRotate = null;
        target.mLeftRotate = null;
        target.mSymmetryX = null;
        target.mSymmetryY = null;
        target.mTypeRecycler = null;

        // Each listener is removed before its view reference is dropped. These calls cannot hit
        // null after a completed constructor, because the constructor either sets all eight views
        // or throws.
        view7f09036a.setOnClickListener(null);
        view7f09036a = null;
        view7f0903ac.setOnClickListener(null);
        view7f0903ac = null;
        view7f090313.setOnClickListener(null);
        view7f090313 = null;
        view7f090301.setOnClickListener(null);
        view7f090301 = null;
        view7f0903a4.setOnClickListener(null);
        view7f0903a4 = null;
        view7f090361.setOnClickListener(null);
        view7f090361 = null;
        view7f0903d6.setOnClickListener(null);
        view7f0903d6 = null;
        view7f0903d7.setOnClickListener(null);
        view7f0903d7 = null;
    }
}
