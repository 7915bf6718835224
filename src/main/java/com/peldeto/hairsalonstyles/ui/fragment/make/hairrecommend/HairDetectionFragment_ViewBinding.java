/*
 * Binds HairDetectionFragment's title, question text, cancel, yes, no and previous views from the
 * inflated layout into the fragment's fields. It also attaches click listeners to cancel, yes, no
 * and previous that call the fragment's handlers. unbind is called once from the fragment's
 * onDestroyView; it nulls those fields and detaches the listeners.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make.hairrecommend;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldeto.hairsalonstyles.R;

public class HairDetectionFragment_ViewBinding implements Unbinder {
	/**
	 * Null after unbind; used to reject a second unbind.
	 */
	private HairDetectionFragment target;

	/**
	 * Views holding listeners, kept so unbind can detach them; the listeners capture the fragment,
	 * so leaving them attached keeps it reachable from these views.
	 */
	private View mCancelView;
	private View mYesView;
	private View mNoView;
	private View mPreviousView;

	public HairDetectionFragment_ViewBinding(final HairDetectionFragment target, View source) {
		this.target = target;

		View view;
		// Throws with the quoted field name if the id is missing or the view is not a TextView.
		target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
		view = Utils.findRequiredView(source, R.id.mCancel, "field 'mCancel' and method 'onMCancelClicked'");
		target.mCancel = Utils.castView(view, R.id.mCancel, "field 'mCancel'", ImageView.class);
		mCancelView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onMCancelClicked();
			}
		});
		target.mSubject = Utils.findRequiredViewAsType(source, R.id.mSubject, "field 'mSubject'", TextView.class);
		view = Utils.findRequiredView(source, R.id.mBtnYes, "field 'mBtnYes' and method 'onMBtnYesClicked'");
		target.mBtnYes = Utils.castView(view, R.id.mBtnYes, "field 'mBtnYes'", Button.class);
		mYesView = view;
		// The debouncing listener passes a tap to onMBtnYesClicked, which records the current
		// question and then moves on, and filters out rapid repeat taps.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onMBtnYesClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.mBtnNo, "field 'mBtnNo' and method 'onMBtnNoClicked'");
		target.mBtnNo = Utils.castView(view, R.id.mBtnNo, "field 'mBtnNo'", Button.class);
		mNoView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onMBtnNoClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.mPrevious, "field 'mPrevious' and method 'onMPreviousClicked'");
		target.mPrevious = Utils.castView(view, R.id.mPrevious, "field 'mPrevious'", TextView.class);
		mPreviousView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onMPreviousClicked();
			}
		});
	}

	@Override
	public void unbind() {
		HairDetectionFragment target = this.target;
		// A second call throws, because target was already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTitle = null;
		target.mCancel = null;
		target.mSubject = null;
		target.mBtnYes = null;
		target.mBtnNo = null;
		target.mPrevious = null;

		mCancelView.setOnClickListener(null);
		mCancelView = null;
		mYesView.setOnClickListener(null);
		mYesView = null;
		mNoView.setOnClickListener(null);
		mNoView = null;
		mPreviousView.setOnClickListener(null);
		mPreviousView = null;
	}
}
