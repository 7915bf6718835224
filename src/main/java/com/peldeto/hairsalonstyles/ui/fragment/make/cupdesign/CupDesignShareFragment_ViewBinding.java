/*
 * Connects CupDesignShareFragment to its inflated layout: twenty-four views are assigned to
 * fragment fields, and six of them are wired to click handlers. Each click goes through a
 * DebouncingOnClickListener to one fragment method. The clickable views are kept in the view7f…
 * fields so unbind can detach them. unbind reverses everything and may run only once, since the
 * cleared target makes a second call throw.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make.cupdesign;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.ui.weight.cupdesign.ShareShowCupView;

public class CupDesignShareFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null marks the bindings as already cleared.
     */
    private CupDesignShareFragment target;

    /**
     * Holds the clickable view behind onMTextSizeReduceClicked. Each of these six fields exists
     * only so unbind can reach the view again and remove its listener, whose closure captures
     * target.
     */
    private View view7f0903de;

    private View view7f0903dd;

    private View view7f0903db;

    private View view7f09031a;

    private View view7f09030d;

    private View view7f0900e7;

    /**
     * Every lookup is required and typed. A missing id, or a view whose class does not match the
     * field, makes Butter Knife's Utils throw IllegalStateException with the quoted description.
     * Construction therefore either binds all fields or fails.
     */
    public CupDesignShareFragment_ViewBinding(final CupDesignShareFragment target, View source) {
        this.target = target;

        View view;
        // The layout must hold an androidx.appcompat Toolbar here; a view of any other Toolbar
        // class fails the type check.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mShow = Utils.findRequiredViewAsType(source, R.id.mShow, "field 'mShow'", ImageView.class);
        target.mToolbarParent = Utils.findRequiredViewAsType(source, R.id.mToolbarParent, "field 'mToolbarParent'", FrameLayout.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.mContent, "field 'mContent'", FrameLayout.class);
        target.mRecyclerSticker = Utils.findRequiredViewAsType(source, R.id.mRecyclerSticker, "field 'mRecyclerSticker'", RecyclerView.class);
        // Clickable views are looked up untyped first, so one reference can be both cast into the
        // field and saved for unbind.
        view = Utils.findRequiredView(source, R.id.mTextSizeReduce, "field 'mTextSizeReduce' and method 'onMTextSizeReduceClicked'");
        target.mTextSizeReduce = Utils.castView(view, R.id.mTextSizeReduce, "field 'mTextSizeReduce'", ImageView.class);
        view7f0903de = view;
        // The debouncing listener ignores clicks that follow until its posted re-enable runs, so
        // rapid taps on the size buttons call the handler once per frame, not once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTextSizeReduceClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.mTextSizePlus, "field 'mTextSizePlus' and method 'onMTextSizePlusClicked'");
        target.mTextSizePlus = Utils.castView(view, R.id.mTextSizePlus, "field 'mTextSizePlus'", ImageView.class);
        view7f0903dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTextSizePlusClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.mTextAdd, "field 'mTextAdd' and method 'onMTextAddClicked'");
        target.mTextAdd = Utils.castView(view, R.id.mTextAdd, "field 'mTextAdd'", ImageView.class);
        view7f0903db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTextAddClicked();
            }
        });
        target.mRecyclerTextColor = Utils.findRequiredViewAsType(source, R.id.mRecyclerTextColor, "field 'mRecyclerTextColor'", RecyclerView.class);
        target.mRecyclerTextFontStyle = Utils.findRequiredViewAsType(source, R.id.mRecyclerTextFontStyle, "field 'mRecyclerTextFontStyle'", RecyclerView.class);
        target.mRecyclerTextParent = Utils.findRequiredViewAsType(source, R.id.mRecyclerTextParent, "field 'mRecyclerTextParent'", FrameLayout.class);
        target.mBottomNavigationParent = Utils.findRequiredViewAsType(source, R.id.mBottomNavigationParent, "field 'mBottomNavigationParent'", FrameLayout.class);
        target.mBottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.mBottomNavigationBar, "field 'mBottomNavigationBar'", BottomNavigationBar.class);
        // mCupDown is bound without a listener. The click is attached to its LinearLayout parent
        // just below, so a tap anywhere in that row calls onMCupDownParent.
        target.mCupDown = Utils.findRequiredViewAsType(source, R.id.mCupDown, "field 'mCupDown'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.mCupDownParent, "field 'mCupDownParent' and method 'onMCupDownParent'");
        target.mCupDownParent = Utils.castView(view, R.id.mCupDownParent, "field 'mCupDownParent'", LinearLayout.class);
        view7f09031a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMCupDownParent();
            }
        });
        target.mRecyclerCupType = Utils.findRequiredViewAsType(source, R.id.mRecyclerCupType, "field 'mRecyclerCupType'", RecyclerView.class);
        target.mPrice = Utils.findRequiredViewAsType(source, R.id.mPrice, "field 'mPrice'", TextView.class);
        target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.mRatingBar, "field 'mRatingBar'", RatingBar.class);
        // The view must be this app's ShareShowCupView, not just any View, or the cast check
        // throws.
        target.mShareShowCupView = Utils.findRequiredViewAsType(source, R.id.mShareShowCupView, "field 'mShareShowCupView'", ShareShowCupView.class);
        target.mEdit = Utils.findRequiredViewAsType(source, R.id.mEdit, "field 'mEdit'", EditText.class);
        // mComplete must be a Button, while the other clickables are ImageView, LinearLayout or
        // TextView.
        view = Utils.findRequiredView(source, R.id.mComplete, "field 'mComplete' and method 'onMComplete'");
        target.mComplete = Utils.castView(view, R.id.mComplete, "field 'mComplete'", Button.class);
        view7f09030d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMComplete();
            }
        });
        target.mEditParent = Utils.findRequiredViewAsType(source, R.id.mEditParent, "field 'mEditParent'", FrameLayout.class);
        // The layout id btn_buy differs from the field name btnBuy, and its handler is the generic
        // onViewClicked. Renaming either side requires matching changes here.
        view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
        target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", TextView.class);
        view7f0900e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // Last lookup; if it fails, the earlier fields are already assigned but the constructor
        // still throws.
        target.purchase = Utils.findRequiredViewAsType(source, R.id.purchase, "field 'purchase'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // target is copied locally and the field cleared first, so this unbind completes while any
        // repeat call throws.
        CupDesignShareFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All twenty-four fields are nulled, so the fragment holds no views of the destroyed
        // layout after unbind.
        target.toolbar = null;
        target.mShow = null;
        target.mToolbarParent = null;
        target.mContent = null;
        target.mRecyclerSticker = null;
        target.mTextSizeReduce = null;
        target.mTextSizePlus = null;
        target.mTextAdd = null;
        target.mRecyclerTextColor = null;
        target.mRecyclerTextFontStyle = null;
        target.mRecyclerTextParent = null;
        target.mBottomNavigationParent = null;
        target.mBottomNavigationBar = null;
        target.mCupDown = null;
        target.mCupDownParent = null;
        target.mRecyclerCupType = null;
        target.mPrice = null;
        target.mRatingBar = null;
        target.mShareShowCupView = null;
        target.mEdit = null;
        target.mComplete = null;
        target.mEditParent = null;
        target.btnBuy = null;
        target.purchase = null;

        // Each listener is detached before the view reference is dropped. All six views are
        // non-null here whenever the constructor completed.
        view7f0903de.setOnClickListener(null);
        view7f0903de = null;
        view7f0903dd.setOnClickListener(null);
        view7f0903dd = null;
        view7f0903db.setOnClickListener(null);
        view7f0903db = null;
        view7f09031a.setOnClickListener(null);
        view7f09031a = null;
        view7f09030d.setOnClickListener(null);
        view7f09030d = null;
        view7f0900e7.setOnClickListener(null);
        view7f0900e7 = null;
    }
}
