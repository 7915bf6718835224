/*
 * Hosts two child fragments in one container, a style recommendation list for a given sex and a
 * color picker, and switches which one is visible when matching ChoiceEvents arrive on the event
 * bus. The sex value comes in through the arguments, is read in onCreate and is handed to the
 * recommendation child in onLazyInitView. The fragment registers with the bus when its view is
 * created and unregisters when the view is destroyed, so both subscribers act only while a view
 * exists.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make.hairrecommend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.event.ChoiceEvent;
import com.peldeto.hairsalonstyles.ui.fragment.hairctl.child.HairCtlColorFragment;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.Subscribe;

/**
 * 头发推荐控制栏Fragment
 */

public class HairRecommendCtlOptionsFragment extends SupportFragment {

    private static final String TAG = "HairRecommendCtlOptionsFragment";

    /**
     * Fragment Key
     */
    private static final String SEX = TAG + "_sex";

    /**
     * 页面数
     */
    private static final int FIRST = 0;
    /**
     * Indexes into mFragments; FIRST is the recommendation child and SECOND is the color child.
     */
    private static final int SECOND = 1;

    /**
     * Fragment组件
     */
    private SupportFragment[] mFragments = new SupportFragment[2];

    /**
     * 获取上级界面传递值
     */
    private String mSex = "";

    /**
     * 创建Fragment实例
     */
    public static HairRecommendCtlOptionsFragment newInstance(String sex) {
        Bundle args = new Bundle();
        args.putString(SEX, sex);
        HairRecommendCtlOptionsFragment fragment = new HairRecommendCtlOptionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If the key is missing, Bundle.getString returns null, which replaces the empty
            // default.
            mSex = bundle.getString(SEX);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hair_ctl_options_fragment, container, false);
        // 注册EventBus
        EventBusUtils.register(this);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // 获取Fragment
        SupportFragment supportFragment = findChildFragment(HairRecommendFragment.class);
        // After the fragment is recreated, the fragment manager has already restored the children.
        // They are looked up again here instead of being added a second time.
        if (supportFragment == null) {
            // 使用一个数组保存多个Fragment
            mFragments[FIRST] = HairRecommendFragment.newInstance(mSex);
            mFragments[SECOND] = HairCtlColorFragment.newInstance();

            // 加载根Fragment
            loadMultipleRootFragment(R.id.fl_container, FIRST, mFragments[FIRST], mFragments[SECOND]);
        } else {
            mFragments[FIRST] = supportFragment;
            mFragments[SECOND] = findChildFragment(HairCtlColorFragment.class);
        }
    }

    @Subscribe
    public void showRecommend(ChoiceEvent event) {
        // Every ChoiceEvent reaches both subscribers, and each one acts only on its own type code.
        // Type 1022 shows the recommendation child and hides the color child. Any other type is
        // ignored here.
        switch (event.getType()) {
            case 1022:
                showHideFragment(mFragments[FIRST], mFragments[SECOND]);
                break;
        }
    }

    @Subscribe
    public void showColor(ChoiceEvent event) {
        // Type 1023 does the reverse: it shows the color child and hides the recommendation child.
        switch (event.getType()) {
            case 1023:
                showHideFragment(mFragments[SECOND], mFragments[FIRST]);
                break;
        }
    }

    /**
     * Before the view goes away, a signal is posted to hide the main loading indicator.
     * Unregistering after super.onDestroyView stops the subscribers from switching children in a
     * destroyed container.
     */
    @Override
    public void onDestroyView() {
        // 发送隐藏进度条信号
        EventBusUtils.postMainHideLoad();
        super.onDestroyView();
        // 注销EventBus
        EventBusUtils.unregister(this);
    }
}
