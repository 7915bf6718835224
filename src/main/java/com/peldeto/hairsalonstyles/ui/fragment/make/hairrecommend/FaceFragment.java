/*
 * Shows six inflated layouts as ViewPager pages, with a row of six letter tabs, A to F, that
 * select the current page and mirror it. A tab click goes through toggle to setCurrentItem, and
 * the pager then calls onPageSelected, which repaints the tabs via toggleLetter. Views are bound
 * in onCreateView, but the pages and adapter are built in onLazyInitView, so the pager has no
 * adapter until that runs. Cancel goes back and the subscribe button starts SubscribeFragment.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make.hairrecommend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.adapter.make.hairrecommend.FaceAdapter;
import com.peldeto.hairsalonstyles.base.BaseBackFragment;
import com.peldeto.hairsalonstyles.ui.fragment.subscribe.SubscribeFragment;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;

import java.util.ArrayList;
import java.util.List;

public class FaceFragment extends BaseBackFragment
		implements ViewPager.OnPageChangeListener
{
	private static final String TAG = "FaceFragment";
	
	@BindView(R.id.mCancel)
	ImageView mCancel;
	@BindView(R.id.mViewPager)
	ViewPager mViewPager;
	@BindView(R.id.mLetterA)
	TextView mLetterA;
	@BindView(R.id.mLetterB)
	TextView mLetterB;
	@BindView(R.id.mLetterC)
	TextView mLetterC;
	@BindView(R.id.mLetterD)
	TextView mLetterD;
	@BindView(R.id.mLetterE)
	TextView mLetterE;
	@BindView(R.id.mLetterF)
	TextView mLetterF;
	@BindView(R.id.mSubscribe)
	Button mSubscribe;
	
	Unbinder   unbinder;
	/**
	 * One page layout per index; page i is selected by tab i, so this array and mTextViews must
	 * keep the same order.
	 */
	private final int[] mLayouts =
			{R.layout.hair_recommend_face_view_1
		    ,R.layout.hair_recommend_face_view_2
			,R.layout.hair_recommend_face_view_3
			,R.layout.hair_recommend_face_view_4
			,R.layout.hair_recommend_face_view_5
			,R.layout.hair_recommend_face_view_6};
	
	/**
	 * onCreateView replaces this with the bound tabs in A to F order, and toggleLetter indexes it
	 * by page position.
	 */
	private TextView[] mTextViews = new TextView[6];
	private FaceAdapter mFaceAdapter =null;
	
	private List<View> mListViews = null;
	
	public static FaceFragment newInstance()
	{
		Bundle bundle = new Bundle();
		
		FaceFragment fragment = new FaceFragment();
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState)
	{
		View layout = inflater.inflate(R.layout.hair_recommend_face_fragment, container, false);
		unbinder = ButterKnife.bind(this, layout);
		// The argument order fixes each tab's position: A is page 0 and F is page 5.
		initTextViews(mLetterA, mLetterB, mLetterC, mLetterD, mLetterE, mLetterF);
		return attachToSwipeBack(layout);
	}
	
	private void initTextViews(TextView... textViews)
	{
		mTextViews = textViews;
	}
	
	@Override
	public void onLazyInitView(Bundle savedInstanceState)
	{
		super.onLazyInitView(savedInstanceState);
		initData();
		initPagerAdapter();
	}
	
	private void initData()
	{
		mListViews = new ArrayList<>();
		for (int i = 0; i < mLayouts.length; i++)
		{
			// Inflated with the application context and no parent view; the list order matches
			// mLayouts.
			View view = LayoutInflater.from(InitApp.AppContext).inflate(mLayouts[i], null, false);
			mListViews.add(view);
		}
	}
	
	private void initPagerAdapter()
	{
		mFaceAdapter = new FaceAdapter(mListViews);
		mViewPager.setAdapter(mFaceAdapter);
		// Registering this fragment routes page changes to onPageSelected, so the tab highlight
		// follows swipes as well as tab clicks.
		mViewPager.addOnPageChangeListener(this);
	}
	
	@Override
	public void onDestroyView()
	{
		EventBusUtils.postMainHideLoad();
		super.onDestroyView();
		// Runs after super.onDestroyView; a second call would throw, because the binding clears
		// its target on the first call.
		unbinder.unbind();
	}
	
	@OnClick(R.id.mCancel)
	public void onMCancelClicked()
	{
		back();
	}
	
	@OnClick(R.id.mSubscribe)
	public void onMSubscribeClicked()
	{
		start(SubscribeFragment.newInstance());
	}
	
	@OnClick(R.id.mLetterA)
	public void onMLetterAClicked()
	{
		toggle(0);
	}
	
	@OnClick(R.id.mLetterB)
	public void onMLetterBClicked()
	{
		toggle(1);
	}
	
	@OnClick(R.id.mLetterC)
	public void onMLetterCClicked()
	{
		toggle(2);
	}
	
	@OnClick(R.id.mLetterD)
	public void onMLetterDClicked()
	{
		toggle(3);
	}
	
	@OnClick(R.id.mLetterE)
	public void onMLetterEClicked()
	{
		toggle(4);
	}
	
	@OnClick(R.id.mLetterF)
	public void onMLetterFClicked()
	{
		toggle(5);
	}
	
	public void toggle(int index)
	{
		// Moving the pager does not repaint the tabs here; the highlight changes only through
		// onPageSelected.
		mViewPager.setCurrentItem(index);
	}
	
	public void toggleLetter(int index)
	{
		// Example: index 2 paints mLetterC red and the other five gray; an index outside 0 to 5
		// leaves every tab gray.
		for (int i = 0; i < mTextViews.length; i++)
		{
			if (index == i)
			{
				mTextViews[i].setBackgroundResource(R.drawable.fillet_solid_50dp_red);
			} else
			{
				mTextViews[i].setBackgroundResource(R.drawable.fillet_solid_50dp_gray);
			}
		}
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
	
	}
	
	@Override
	public void onPageSelected(int position)
	{
		toggleLetter(position);
	}
	
	@Override
	public void onPageScrollStateChanged(int state)
	{
	
	}
}
