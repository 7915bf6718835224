/*
 * Presents four face shape pages in a swipeable pager, with four lettered tabs kept in step with
 * it. Tapping a letter moves the pager, and each page selection highlights the matching letter red
 * and turns the other letters gray. Views are bound in onCreateView, where the letters are
 * collected into an array indexed like the pages. The pages are inflated and attached in
 * onLazyInitView, so the pager stays empty until the fragment is first shown. Cancel goes back,
 * subscribe opens the subscription screen, and the root view is wrapped for swipe-back.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make.hairrecommend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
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

/**
 * 多种脸型Fragment
 */

public class HeadFormsFragment extends BaseBackFragment implements ViewPager.OnPageChangeListener {

    private static final String TAG = "HeadFormsFragment";

    /**
     * 脸型布局
     */
    private final int[] mLayouts = {R.layout.hair_recommend_head_forms_1,
            R.layout.hair_recommend_head_forms_2,
            R.layout.hair_recommend_head_forms_3,
            R.layout.hair_recommend_head_forms_4};

    /**
     * 绑定布局
     */
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.mCancel)
    ImageView mCancel;
    @BindView(R.id.mLetterA)
    TextView mLetterA;
    @BindView(R.id.mLetterB)
    TextView mLetterB;
    @BindView(R.id.mLetterC)
    TextView mLetterC;
    @BindView(R.id.mLetterD)
    TextView mLetterD;
    @BindView(R.id.mSubscribe)
    Button mSubscribe;
    /**
     * Set in onCreateView and released in onDestroyView, which assumes onCreateView has run.
     */
    Unbinder unbinder;

    /**
     * TextView数组
     */
    private TextView[] mTextViews = new TextView[4];

    /**
     * 自定义ViewPager的Adapter
     */
    private FaceAdapter mFaceAdapter = null;

    /**
     * 放置layout的View List
     */
    private List<View> mListViews = null;

    public static HeadFormsFragment newInstance() {
        Bundle args = new Bundle();
        HeadFormsFragment fragment = new HeadFormsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hair_recommend_head_forms_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        return attachToSwipeBack(view);
    }

    /**
     * 初始化控件
     */
    private void initView(View view) {
        // The letter order must match mLayouts, because toggleLetter treats letter i as page i.
        mTextViews[0] = mLetterA;
        mTextViews[1] = mLetterB;
        mTextViews[2] = mLetterC;
        mTextViews[3] = mLetterD;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // 初始化ViewPager数据
        initData();
        // 初始化PagerAdapter
        initPagerAdapter();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mListViews = new ArrayList<>();
        // Inflates one page per entry in mLayouts, giving four pages, each built with the
        // application context.
        for (int position = 0; position < mLayouts.length; position++) {
            // With a null parent, the root layout params in the page XML are not applied. The
            // pager supplies its own when it adds the page.
            View v = LayoutInflater.from(InitApp.AppContext).inflate(mLayouts[position], null, false);
            mListViews.add(v);
        }
    }

    /**
     * 初始化PagerAdapter
     */
    private void initPagerAdapter() {
        mFaceAdapter = new FaceAdapter(mListViews);
        mViewPager.setAdapter(mFaceAdapter);
        // The listener is added after the adapter is set. From then on, every page change, whether
        // from a swipe or from toggle, runs toggleLetter.
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onDestroyView() {
        // 发送隐藏进度条信号
        EventBusUtils.postMainHideLoad();
        super.onDestroyView();
        // Unbinding after super releases the bound views. A second unbind on the same binding
        // throws.
        unbinder.unbind();
    }

    @OnClick(R.id.mCancel)
    public void onMCancelClicked() {
        back();
    }

    @OnClick(R.id.mSubscribe)
    public void onMSubscribeClicked() {
        start(SubscribeFragment.newInstance());
    }

    @OnClick(R.id.mLetterA)
    public void onMLetterAClicked() {
        toggle(0);
    }

    @OnClick(R.id.mLetterB)
    public void onMLetterBClicked() {
        toggle(1);
    }

    @OnClick(R.id.mLetterC)
    public void onMLetterCClicked() {
        toggle(2);
    }

    @OnClick(R.id.mLetterD)
    public void onMLetterDClicked() {
        toggle(3);
    }

    /**
     * 页卡切换
     */
    public void toggle(int item) {
        // Does nothing before onLazyInitView has set the adapter. Choosing the page already shown
        // fires no onPageSelected, so the letters stay as they are.
        mViewPager.setCurrentItem(item);
    }

    /**
     * 改变字母点样式
     */
    public void toggleLetter(int position) {
        // For position 2, letter C turns red and A, B and D turn gray. The position must be
        // between 0 and 3 to match a letter.
        for (int i = 0; i < mTextViews.length; i++) {
            if (position == i) {
                mTextViews[i].setBackgroundResource(R.drawable.fillet_solid_50dp_red);
            } else {
                mTextViews[i].setBackgroundResource(R.drawable.fillet_solid_50dp_gray);
            }
        }
    }

    /**
     * Not needed here, because only the final page selection changes the letters.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the letter highlight in step with the page, for both swipes and letter taps.
        toggleLetter(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
