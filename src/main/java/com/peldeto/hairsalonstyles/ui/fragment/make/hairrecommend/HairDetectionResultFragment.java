/*
 * Shows the hair-quality detection result as a five-page ViewPager with five letter buttons A to
 * E, where letter i stands for page i. The result index arrives through newInstance's arguments
 * and is read in onCreate. onCreateView binds the views and fills the letter array, and the lazy
 * init inflates the pages, attaches the adapter and jumps to that page. Letter clicks move the
 * pager through toggle, and a page change comes back through onPageSelected to toggleLetter, so
 * the red highlight follows the pager rather than the click.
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
import com.peldeto.hairsalonstyles.utils.other.Debug;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 发质检测结果
 */
public class HairDetectionResultFragment extends BaseBackFragment implements ViewPager.OnPageChangeListener {
    private final static String TAG = "HairDetectionResultFragment";
    /**
     * Bundle key for the result index, built from TAG so it is specific to this fragment.
     */
    private final static String RESULT = TAG + "_result";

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
    @BindView(R.id.mLetterE)
    TextView mLetterE;
    @BindView(R.id.mSubscribe)
    Button mSubscribe;

    Unbinder unbinder;

    /**
     * One layout per result page, in the same order as the letters A to E in mTextViews.
     */
    private final int[] mLayouts = {R.layout.hair_recommend_hair_detection_result_1,
            R.layout.hair_recommend_hair_detection_result_2, R.layout.hair_recommend_hair_detection_result_3,
            R.layout.hair_recommend_hair_detection_result_4, R.layout.hair_recommend_hair_detection_result_5};


    /**
     * Index of the page to open first; it stays 0 when the fragment has no arguments.
     */
    private int mResult = 0;

    private List<View> mListViews = null;
    private FaceAdapter mFaceAdapter = null;

    /**
     * Letter views indexed like the pages, filled in initView once ButterKnife has bound them.
     */
    private TextView[] mTextViews = new TextView[5];


    public static HairDetectionResultFragment newInstance(int result) {
        Bundle args = new Bundle();
        args.putInt(RESULT, result);
        HairDetectionResultFragment fragment = new HairDetectionResultFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            mResult = args.getInt(RESULT);
        }

        Debug.debug(TAG, "发质检测的结果：" + mResult);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.hair_recommend_hair_detection_result_fragment, container, false);
        // Must run before initView, which copies the bound letter fields into mTextViews.
        unbinder = ButterKnife.bind(HairDetectionResultFragment.this, view);

        initView(view);

        return attachToSwipeBack(view);
    }

    private void initView(View view) {

        mListViews = new ArrayList<>();

        mTextViews[0] = mLetterA;
        mTextViews[1] = mLetterB;
        mTextViews[2] = mLetterC;
        mTextViews[3] = mLetterD;
        mTextViews[4] = mLetterE;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        initData();
        // The pages must exist before the adapter is built, and the adapter must be set before
        // toggle, since setCurrentItem works on the adapter's pages.
        initPagerAdapter();
    }

    private void initData() {

        // A fresh list replaces the one made in initView; pages are inflated with no parent, using
        // the application context.
        mListViews = new ArrayList<>();
        for (int i = 0; i < mLayouts.length; i++) {
            mListViews.add(LayoutInflater.from(InitApp.AppContext).inflate(mLayouts[i], null, false));
        }
    }

    private void initPagerAdapter() {

        mFaceAdapter = new FaceAdapter(mListViews);
        mViewPager.setAdapter(mFaceAdapter);
        // Registered before toggle, so a page change caused by the jump to mResult is also shown
        // on the letters.
        mViewPager.addOnPageChangeListener(HairDetectionResultFragment.this);

        toggle(mResult);

    }

    @Override
    public void onDestroyView() {
        // Posted before the view is torn down; unbind then clears the bound fields, so no view may
        // be touched after it.
        EventBusUtils.postMainHideLoad();

        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.mCancel)
    public void onMCancelClicked() {
        back();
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

    @OnClick(R.id.mLetterE)
    public void onMLetterEClicked() {
        toggle(4);
    }

    public void toggle(int select) {
        mViewPager.setCurrentItem(select);
    }

    @OnClick(R.id.mSubscribe)
    public void onMSubscribeClicked() {
        start(SubscribeFragment.newInstance());
    }

    /**
     * Paints the letter at select red and all the others gray, so a value outside 0 to 4 leaves
     * every letter gray; for example select 2 turns C red and A, B, D and E gray.
     */
    public void toggleLetter(int select) {
        for (int i = 0; i < mTextViews.length; i++) {
            if (select == i) {
                mTextViews[i].setBackgroundResource(R.drawable.fillet_solid_50dp_red);
            } else {
                mTextViews[i].setBackgroundResource(R.drawable.fillet_solid_50dp_gray);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Called on swipes as well as on toggle, which keeps the letter highlight in step however the
     * page changed.
     */
    @Override
    public void onPageSelected(int position) {
        toggleLetter(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
