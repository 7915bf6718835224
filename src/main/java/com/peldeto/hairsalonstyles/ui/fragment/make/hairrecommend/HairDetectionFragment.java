/*
 * Runs a yes/no questionnaire whose answers lead to one of five results. Each question is a
 * HairDetectionBean built from parallel tables holding its id, its text and the targets for yes
 * and for no. initHandle shows a question and stores its id and both targets as view tags. A yes
 * or no answer pushes the current id onto mRecord, then either shows the question with the target
 * id or, for a letter target, opens the result and pops this fragment; Previous pops mRecord to
 * step back one question.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make.hairrecommend;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.base.BaseBackFragment;
import com.peldeto.hairsalonstyles.bean.face.HairDetectionBean;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;

import java.util.ArrayList;
import java.util.List;

public class HairDetectionFragment extends BaseBackFragment {
	
	private static final String TAG = "HairDetectionFragment";
	
	@BindView(R.id.mTitle)
	TextView mTitle;
	@BindView(R.id.mCancel)
	ImageView mCancel;
	@BindView(R.id.mSubject)
	TextView mSubject;
	@BindView(R.id.mBtnYes)
	Button mBtnYes;
	@BindView(R.id.mBtnNo)
	Button mBtnNo;
	@BindView(R.id.mPrevious)
	TextView mPrevious;
	
	Unbinder unbinder;
	
	/**
	 * Ids of the questions answered so far, oldest first; previous removes from the end, so this
	 * works as a stack.
	 */
	private       List<String> mRecord         = null;
	/**
	 * Parallel tables: entry i is question id i+1 with its yes and no targets. A numeric target is
	 * the next question's id and a letter is a result, so question 7 answered yes gives B.
	 */
	private final String[]     mId             = {"1", "2", "3", "4", "5", "6"
			,"7","8","9","10"};
	private final String[]     mYes            = {"2", "3", "4", "7", "6", "7"
			,"B","D","10","E"};
	private final String[]     mNo             = {"3", "4", "8", "5", "8", "10"
			,"8","9","C","A"};
	/**
	 * The position of a letter here is the index passed to
	 * HairDetectionResultFragment.newInstance.
	 */
	private final String[]     mResults        = {"A", "B", "C", "D", "E"};
	private List<HairDetectionBean> mHairDetectionBeans = null;
	private String[] mQuestion = null;
	
	public static HairDetectionFragment newInstance() {
		Bundle bundle = new Bundle();
		
		HairDetectionFragment fragment = new HairDetectionFragment();
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.hair_recommend_hair_detection_fragment, container, false);
		unbinder = ButterKnife.bind(this, layout);
		initView(layout);
		return attachToSwipeBack(layout);
	}
	
	private void initView(View layout) {
		mRecord = new ArrayList<>();
		// initData reads this array, so it must hold at most ten entries, the length of the id and
		// target tables.
		mQuestion = getResources().getStringArray(R.array.array_hair_question);
	}
	
	@Override
	public void onLazyInitView(Bundle savedInstanceState) {
		super.onLazyInitView(savedInstanceState);
		initTitle();
		initData();
		initHandle(0);
	}
	
	private void initData() {
		// Clearing instead of appending keeps one bean per question if lazy init runs again.
		if (mHairDetectionBeans == null)
		{
			mHairDetectionBeans = new ArrayList<>();
		}else {
			mHairDetectionBeans.clear();
		}
		
		for (int i = 0; i < mQuestion.length; i++) {
			HairDetectionBean bean = new HairDetectionBean(mId[i],
					mQuestion[i],
					mYes[i],mNo[i],"0");
			mHairDetectionBeans.add(bean);
		}
		
	}
	
	@Override
	public void onDestroyView() {
		EventBusUtils.postMainHideLoad();
		super.onDestroyView();
		unbinder.unbind();
	}
	
	@OnClick(R.id.mCancel)
	public void onMCancelClicked() {
		back();
	}
	
	@OnClick(R.id.mBtnYes)
	public void onMBtnYesClicked() {
		// The current question id is recorded before the tags change, so previous can return to
		// that question.
		addRecord();
		handleYes();
	}
	
	@OnClick(R.id.mBtnNo)
	public void onMBtnNoClicked() {
		addRecord();
		handleNo();
	}
	
	@OnClick(R.id.mPrevious)
	public void onMPreviousClicked() {
		previous();
	}
	
	public void initTitle() {
		SpannableString spannableString = new SpannableString(
				getResources().getString(R.string.stringHairMonitoringTitle));
		spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorRed)),
				0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mTitle.setText(spannableString);
	}
	
	private void  initHandle(int index){
		HairDetectionBean bean = mHairDetectionBeans.get(index);
		mSubject.setText(bean.getmQuestion());
		mSubject.setTag(bean.getmId());
		mBtnYes.setTag(bean.getmYes());
		mBtnNo.setTag(bean.getmNo());
	}
	
	private void addRecord(){
		String index = (String) mSubject.getTag();
		mRecord.add(index);
	}
	
	private void previous(){
		// With no history nothing happens, so Previous on the first question is ignored.
		if (mRecord.size() <1){
			return;
		}
		
		int last = mRecord.size() - 1;
		String lastIndex = mRecord.get(last);
		mRecord.remove(last);
		
		int index = Integer.valueOf(lastIndex);
		// Ids start at 1 and are stored in list order, so id n is at index n-1; popping "3" shows
		// the third bean.
		initHandle(index -1);
	}
	
	private void handleYes(){
		String handleYes = (String) mBtnYes.getTag();
		for (int i = 0 ; i <  mHairDetectionBeans.size() ; i++){
			HairDetectionBean bean = mHairDetectionBeans.get(i);
			// Example: on question 1 the yes tag is "2", which matches bean 2, so initHandle(1)
			// shows it; a letter tag matches no id and falls through to the result.
			if (handleYes.equals(bean.getmId())){
				int index = Integer.valueOf(bean.getmId());
				initHandle(index -1);
				return;
			}
		}
		
		intentHairDetectionResultFragment(handleYes);
	}
	
	private void handleNo(){
		String handleNo = (String) mBtnNo.getTag();
		for (int i = 0 ; i <  mHairDetectionBeans.size() ; i++){
			HairDetectionBean bean = mHairDetectionBeans.get(i);
			if (handleNo.equals(bean.getmId())){
				int index = Integer.valueOf(bean.getmId());
				initHandle(index -1);
				return;
			}
		}
		
		intentHairDetectionResultFragment(handleNo);
	}
	
	private void intentHairDetectionResultFragment(String index){
		// Only a letter listed in mResults opens a result; any other tag leaves the screen
		// unchanged.
		for (int i = 0; i < mResults.length; i++){
			if (index.equals(mResults[i])){
				startWithPop(HairDetectionResultFragment.newInstance(i));
			}
		}
	}
}
