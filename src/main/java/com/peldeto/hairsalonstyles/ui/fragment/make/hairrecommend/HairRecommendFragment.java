/*
 * Shows a horizontal strip of recommended hairstyles for one sex, made by loading the full style
 * list for that sex and keeping only every eighth entry. Views are bound and the horizontal layout
 * manager is set in onCreateView. The adapter is built in onLazyInitView, so the strip is filled
 * only when the fragment is first shown. Tapping the change button posts a ChoiceEvent with code
 * 1009 and this fragment's operation tag. This class does not subscribe to the bus itself.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make.hairrecommend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.adapter.hairctl.HairCtlStyleAdapter;
import com.peldeto.hairsalonstyles.bean.json.JsonBean;
import com.peldeto.hairsalonstyles.event.ChoiceEvent;
import com.peldeto.hairsalonstyles.utils.json.InitHairArray;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 头发推荐Fragment
 */

public class HairRecommendFragment extends SupportFragment {

    private static final String TAG = "HairRecommendFragment";

    /**
     * Fragment Key
     */
    private static final String SEX = TAG + "_sex";

    /**
     * 更换推荐发型操作标识
     */
    private static final String HAIR_OPERATION = TAG + "_operation";

    /**
     * 绑定布局
     */
    @BindView(R.id.mChange)
    ImageView mChange;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView. onDestroyView
     * assumes onCreateView has run.
     */
    Unbinder unbinder;

    /**
     * 获取上级界面传递值
     */
    private String mSex = "";

    /**
     * RecyclerView Hair数据
     */
    private List<JsonBean.HairStyleBean> mList = null;

    /**
     * 控制栏线性布局
     */
    private LinearLayoutManager mLayoutManager = null;

    /**
     * 控制栏适配器
     */
    private HairCtlStyleAdapter mAdapter = null;

    public static HairRecommendFragment newInstance(String sex) {
        Bundle args = new Bundle();
        args.putString(SEX, sex);
        HairRecommendFragment fragment = new HairRecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If the key is missing, getString returns null, and that null is then passed to
            // InitHairArray.initHair.
            mSex = bundle.getString(SEX);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hair_recommend_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    /**
     * 初始化控件
     */
    private void initView(View view) {
        // 设置线性横向布局
        mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        // Horizontal and not reversed, so item 0 appears at the start edge.
        mRecycler.setLayoutManager(mLayoutManager);
        mList = new ArrayList<>();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // 初始化控制栏
        initRecyclerData();
    }

    private void initRecyclerData() {
        // The full list for mSex is thinned by filter before the adapter sees it. A new adapter is
        // created on each lazy init.
        List<JsonBean.HairStyleBean> list = filter(InitHairArray.initHair(mSex));
        mAdapter = new HairCtlStyleAdapter(list);
        mRecycler.setAdapter(mAdapter);
    }

    /**
     * 过滤：每8个取第一个
     */
    public List<JsonBean.HairStyleBean> filter(List<JsonBean.HairStyleBean> list) {
        List<JsonBean.HairStyleBean> beans = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Keeps only the indices that are multiples of 8. A list of 20 keeps indices 0, 8 and
            // 16, so it returns 3 items. A list of 1 to 8 items keeps only its first item, and an
            // empty list gives an empty result.
            if (i % 8 == 0) {
                beans.add(list.get(i));
            }
        }
        return beans;
    }

    @Override
    public void onDestroyView() {
        // 发送隐藏进度条信号
        EventBusUtils.postMainHideLoad();
        super.onDestroyView();
        // Unbinding after super releases the bound views. This must run only once per
        // onCreateView, because a second unbind on the same binding throws.
        unbinder.unbind();
    }

    @OnClick({R.id.mChange})
    public void onMChangeClicked() {
        // Code 1009 with the operation tag tells listeners elsewhere on the bus that a change of
        // recommended style was asked for.
        EventBusUtils.post(new ChoiceEvent(1009, HAIR_OPERATION));
    }
}
