/*
 * Shows a list of hair-related check screens and opens the one tapped. The adapter is attached
 * lazily, and a tap at position i starts the fragment stored at index i of mFragments, while the
 * cancel button goes back.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make.hairrecommend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.adapter.make.hairrecommend.HairAdapter;
import com.peldeto.hairsalonstyles.base.BaseBackFragment;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 发质
 */
public class HairFragment extends BaseBackFragment implements AdapterView.OnItemClickListener {
    private static final String TAG = "FaceFragment";

    @BindView(R.id.mCancel)
    ImageView mCancel;
    @BindView(R.id.mListView)
    ListView mListView;

    Unbinder unbinder;

    private HairAdapter mHairAdapter = null;

    /**
     * Built once when HairFragment is constructed, so repeated taps on a row start the same
     * instance; the index here is the list position it answers to.
     */
    private SupportFragment[] mFragments = new SupportFragment[]{
            HairDetectionFragment.newInstance(), HeadFormsFragment.newInstance(),
            FaceFragment.newInstance()};


    public static HairFragment newInstance() {
        Bundle args = new Bundle();

        HairFragment fragment = new HairFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.hair_recommend_hair_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return attachToSwipeBack(view);
    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // Runs on lazy init, after onCreateView has bound mListView.
        initListView();
    }

    private void initListView() {

        mHairAdapter = new HairAdapter();
        mListView.setAdapter(mHairAdapter);
        mListView.setOnItemClickListener(HairFragment.this);

    }

    @Override
    public void onDestroyView() {
        // Posted before teardown; unbind afterwards nulls mCancel and mListView.
        EventBusUtils.postMainHideLoad();

        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.mCancel)
    public void onViewClicked() {
        back();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position selects by index, so for example position 1 starts HeadFormsFragment.
        start(mFragments[position]);
    }


}
