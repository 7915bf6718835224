/*
 * Binds the cup design toolbar fragment's views. The constructor finds two FrameLayout containers,
 * a title TextView and four ImageView buttons in the inflated layout, and stores them in the
 * fragment's fields. It also gives each button a click listener that calls the matching fragment
 * handler. unbind reverses this exactly once, nulling the fragment's fields and detaching the
 * listeners, so the fragment must not use those fields after unbind.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make.cupdesign;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldeto.hairsalonstyles.R;

public class CupDesignToolbarFragment_ViewBinding implements Unbinder {
	/**
	 * Fragment being bound; unbind sets it to null, which also marks the binding as already
	 * cleared.
	 */
	private CupDesignToolbarFragment target;

	/**
	 * Views that carry click listeners are held here so unbind can remove those listeners, which
	 * capture the fragment, even after the fragment's own fields are cleared.
	 */
	private View mBackView;
	private View mDoneView;
	private View mCancelView;
	private View mMakeDoneView;

	public CupDesignToolbarFragment_ViewBinding(final CupDesignToolbarFragment target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws an exception naming the quoted field when the id is
		// missing from the layout or the view has another type.
		target.mBottomToolBarParent = Utils.findRequiredViewAsType(source, R.id.mBottomToolBarParent, "field 'mBottomToolBarParent'", FrameLayout.class);
		target.mOptionsToolBarParent = Utils.findRequiredViewAsType(source, R.id.mOptionsToolBarParent, "field 'mOptionsToolBarParent'", FrameLayout.class);
		view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onMBackClicked'");
		target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
		mBackView = view;
		// The debouncing listener forwards a tap to onMBackClicked and filters out rapid repeat
		// taps.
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
		view = Utils.findRequiredView(source, R.id.mCancel, "field 'mCancel' and method 'onMCancelClicked'");
		target.mCancel = Utils.castView(view, R.id.mCancel, "field 'mCancel'", ImageView.class);
		mCancelView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onMCancelClicked();
			}
		});
		target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
		view = Utils.findRequiredView(source, R.id.mMakeDone, "field 'mMakeDone' and method 'onMMakeDoneClicked'");
		target.mMakeDone = Utils.castView(view, R.id.mMakeDone, "field 'mMakeDone'", ImageView.class);
		mMakeDoneView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onMMakeDoneClicked();
			}
		});
	}

	@Override
	public void unbind() {
		CupDesignToolbarFragment target = this.target;
		// A second call throws, because the first call cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mBottomToolBarParent = null;
		target.mOptionsToolBarParent = null;
		target.mBack = null;
		target.mDone = null;
		target.mCancel = null;
		target.mTitle = null;
		target.mMakeDone = null;

		mBackView.setOnClickListener(null);
		mBackView = null;
		mDoneView.setOnClickListener(null);
		mDoneView = null;
		mCancelView.setOnClickListener(null);
		mCancelView = null;
		mMakeDoneView.setOnClickListener(null);
		mMakeDoneView = null;
	}
}
