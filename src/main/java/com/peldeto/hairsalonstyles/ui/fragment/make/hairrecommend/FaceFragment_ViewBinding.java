/*
 * Connects FaceFragment to its inflated layout. The constructor finds the cancel button, the
 * ViewPager, six letter tabs and the subscribe button by id, and stores each one in the fragment's
 * field. Every view except the pager also gets a click listener that calls the matching fragment
 * method. unbind runs once and undoes all of it, nulling the fragment fields and removing the
 * listeners; the fragment calls it from onDestroyView, so those fields are usable only between
 * construction and that call.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make.hairrecommend;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldeto.hairsalonstyles.R;

public class FaceFragment_ViewBinding implements Unbinder {
	/**
	 * Fragment receiving the views; it is null after unbind, which is how a repeated unbind is
	 * detected.
	 */
	private FaceFragment target;

	/**
	 * One field per clickable view, kept so unbind can detach listeners that hold a reference to
	 * the fragment.
	 */
	private View mCancelView;
	private View mLetterAView;
	private View mLetterBView;
	private View mLetterCView;
	private View mLetterDView;
	private View mLetterEView;
	private View mLetterFView;
	private View mSubscribeView;

	public FaceFragment_ViewBinding(final FaceFragment target, View source) {
		this.target = target;

		View view;
		// The description string appears in the exception thrown when mCancel is missing from the
		// layout, naming both the field and its click handler.
		view = Utils.findRequiredView(source, R.id.mCancel, "field 'mCancel' and method 'onMCancelClicked'");
		target.mCancel = Utils.castView(view, R.id.mCancel, "field 'mCancel'", ImageView.class);
		mCancelView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onMCancelClicked();
			}
		});
		// The pager has no click handler, so it is only looked up and type-checked.
		target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
		view = Utils.findRequiredView(source, R.id.mLetterA, "field 'mLetterA' and method 'onMLetterAClicked'");
		target.mLetterA = Utils.castView(view, R.id.mLetterA, "field 'mLetterA'", TextView.class);
		mLetterAView = view;
		// The debouncing listener forwards a tap to onMLetterAClicked, which moves the pager to
		// page 0, and filters out rapid repeat taps.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onMLetterAClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.mLetterB, "field 'mLetterB' and method 'onMLetterBClicked'");
		target.mLetterB = Utils.castView(view, R.id.mLetterB, "field 'mLetterB'", TextView.class);
		mLetterBView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onMLetterBClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.mLetterC, "field 'mLetterC' and method 'onMLetterCClicked'");
		target.mLetterC = Utils.castView(view, R.id.mLetterC, "field 'mLetterC'", TextView.class);
		mLetterCView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onMLetterCClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.mLetterD, "field 'mLetterD' and method 'onMLetterDClicked'");
		target.mLetterD = Utils.castView(view, R.id.mLetterD, "field 'mLetterD'", TextView.class);
		mLetterDView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onMLetterDClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.mLetterE, "field 'mLetterE' and method 'onMLetterEClicked'");
		target.mLetterE = Utils.castView(view, R.id.mLetterE, "field 'mLetterE'", TextView.class);
		mLetterEView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onMLetterEClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.mLetterF, "field 'mLetterF' and method 'onMLetterFClicked'");
		target.mLetterF = Utils.castView(view, R.id.mLetterF, "field 'mLetterF'", TextView.class);
		mLetterFView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onMLetterFClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.mSubscribe, "field 'mSubscribe' and method 'onMSubscribeClicked'");
		target.mSubscribe = Utils.castView(view, R.id.mSubscribe, "field 'mSubscribe'", Button.class);
		mSubscribeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onMSubscribeClicked();
			}
		});
	}

	@Override
	public void unbind() {
		FaceFragment target = this.target;
		// Throws on a second call, because the first call cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mCancel = null;
		target.mViewPager = null;
		target.mLetterA = null;
		target.mLetterB = null;
		target.mLetterC = null;
		target.mLetterD = null;
		target.mLetterE = null;
		target.mLetterF = null;
		target.mSubscribe = null;

		// The listeners are removed after the fragment fields are nulled; this still works because
		// these stored view references are separate from the fragment's fields.
		mCancelView.setOnClickListener(null);
		mCancelView = null;
		mLetterAView.setOnClickListener(null);
		mLetterAView = null;
		mLetterBView.setOnClickListener(null);
		mLetterBView = null;
		mLetterCView.setOnClickListener(null);
		mLetterCView = null;
		mLetterDView.setOnClickListener(null);
		mLetterDView = null;
		mLetterEView.setOnClickListener(null);
		mLetterEView = null;
		mLetterFView.setOnClickListener(null);
		mLetterFView = null;
		mSubscribeView.setOnClickListener(null);
		mSubscribeView = null;
	}
}
