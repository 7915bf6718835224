/*
 * Shows four tab pages (shop, make, search, settings) in tab_container under a bottom navigation
 * bar, starting on the second one. onLazyInitView creates the pages or looks up restored ones, and
 * initView builds the bar and listens to it. A tab switch is split across two callbacks:
 * onTabSelected records the new index in mPosition, and onTabUnselected uses it to show that page,
 * hide the old one and post a ChoiceEvent. Pressing back twice within two seconds finishes the
 * activity.
 */
package com.peldeto.hairsalonstyles.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.blankj.utilcode.util.SpanUtils;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.event.ChoiceEvent;
import com.peldeto.hairsalonstyles.ui.fragment.make.MakeFragment;
import com.peldeto.hairsalonstyles.ui.fragment.search.SearchMainFragment;
import com.peldeto.hairsalonstyles.ui.fragment.setting.SettingFragment;
import com.peldeto.hairsalonstyles.ui.fragment.shop.ShopHomeFragment;
import com.peldeto.hairsalonstyles.utils.anim.EnterAnimLayout;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

public class MainFragment extends SupportFragment implements BottomNavigationBar.OnTabSelectedListener {
    //Debug tag
    private static final String TAG = "MainFragment";
    //默认显示的fragment位置
    private static final int DEFAULT_SELECT = 1;
    /**
     * These are indexes into mFragments and also into the bar's items, in the order initView adds
     * them.
     */
    private static final int M_FIRST = 0;
    private static final int M_SECOND = 1;
    private static final int M_TIRED = 2;
    private static final  int M_FOUR= 3;
    private static final  int M_FIVE= 4;
    private static final int MODE_SHIFTING_NO_TITLE = 3;
    private static final int BACKGROUND_STYLE_STATIC = 1;



    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBar bottomNavigationBar;
    @BindView(R.id.rootView)
    EnterAnimLayout rootView;



    Unbinder unbinder;
    /////////////////////////////////////view////////////////////////////
    @BindView(R.id.fl_banner_content)
    FrameLayout viewGroup;

    private int mPosition = 0;
    /**
     * There is one slot per tab. onLazyInitView fills them either with new fragments or with the
     * ones the child fragment manager restored.
     */
    private SupportFragment[] mFragments = new SupportFragment[4];



    public static MainFragment newInstance() {
        Bundle args = new Bundle();
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        SupportFragment shopHomeFragment = findChildFragment(ShopHomeFragment.class);
        SpanUtils spanUtils = new SpanUtils();


        // A restored ShopHomeFragment decides the path. On a fresh start all four pages are
        // created and loaded, with index 1 shown; otherwise each restored page is found by its
        // class.
        if (shopHomeFragment == null) {
            mFragments[M_FIRST] = ShopHomeFragment.newInstance();
            mFragments[M_SECOND] = MakeFragment.newInstance();
            mFragments[M_TIRED]= SearchMainFragment.newInstance();
            mFragments[M_FOUR]= SettingFragment.newInstance();
            loadMultipleRootFragment(R.id.tab_container, DEFAULT_SELECT,
                    mFragments[M_FIRST],
                    mFragments[M_SECOND],
                    mFragments[M_TIRED],
                    mFragments[M_FOUR]);
            // This matches setFirstSelectedPosition(M_SECOND) in initView, so the bar's
            // highlighted tab and the shown page agree.
            mPosition = DEFAULT_SELECT;
        } else {
            // 这里库已经做了Fragment恢复,所有不需要额外的处理了, 不会出现重叠问题
            mFragments[M_FIRST] = shopHomeFragment;
            mFragments[M_SECOND] = findChildFragment(MakeFragment.class);
            mFragments[M_TIRED]= findChildFragment(SearchMainFragment.class);
            mFragments[M_FOUR]= findChildFragment(SettingFragment.class);
        }

        initView();

    }

    private void initView() {

        bottomNavigationBar
                .addItem(new BottomNavigationItem(R.drawable.home, getString(R.string.stringShop)).setActiveColorResource(R.color.colorRed))
                .addItem(new BottomNavigationItem(R.drawable.make, getString(R.string.stringMake)).setActiveColorResource(R.color.colorRed))
                .addItem(new BottomNavigationItem(R.drawable.search, getString(R.string.stringSearch)).setActiveColorResource(R.color.colorAccent))
                .addItem(new BottomNavigationItem(R.drawable.ic_user, getString(R.string.stringUserCentent)).setActiveColorResource(R.color.colorAccent))
                .setMode(4)
                .setBackgroundStyle(BACKGROUND_STYLE_STATIC)
                .setFirstSelectedPosition(M_SECOND)
                .initialise();

        bottomNavigationBar.setTabSelectedListener(this);
    }

    /**
     * 显示相应的fragment
     *
     * @param position
     */
    public void selectPosition(int position) {
        // selectTab with true lets the bar fire its own callbacks, which set mPosition and switch
        // pages. The next two calls then reassign mPosition to itself and show
        // mFragments[mPosition] while hiding the settings page (index 3), which posts one more
        // ChoiceEvent.
        bottomNavigationBar.selectTab(position,true);
        onTabSelected(mPosition);
        onTabUnselected(M_FOUR);
    }



    /**
     * tab选中
     * @param position
     */
    @Override
    public void onTabSelected(int position) {

        // This only records the index. The show/hide happens in onTabUnselected, which reads
        // mPosition, so it works only when the bar calls onTabSelected before onTabUnselected for
        // the old tab.
        mPosition = position;
    }

    /**
     * tab不选中
     *
     * @param position
     */
    @Override
    public void onTabUnselected(int position) {

        try {
            // Shows the newly selected page and hides the one being left; going from tab 1 to tab
            // 0 shows mFragments[0] and hides mFragments[1]. Any exception is printed, and the
            // event post is skipped with it.
            showHideFragment(mFragments[mPosition], mFragments[position]);
            EventBusUtils.post(new ChoiceEvent(mPosition,mPosition));
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * tab重复选择
     *
     * @param position
     */
    @Override
    public void onTabReselected(int position) {


    }


    /**
     * Opens a page with this fragment's own start(), on the same level as MainFragment rather than
     * inside tab_container.
     */
    public void startBrotherFragment(ISupportFragment targetFragment) {
        start(targetFragment);
    }


    private final static long WAIT_TIME = 2000L;
    private long TOUCH_TIME = 0;

    @Override
    public boolean onBackPressedSupport() {

        // TOUCH_TIME starts at 0, so the first press always shows the toast, and a second press
        // less than 2000 ms later finishes the activity. Returning true keeps the default back
        // handling from running.
        if ((System.currentTimeMillis() - TOUCH_TIME) < WAIT_TIME) {
            _mActivity.finish();
        } else {
            TOUCH_TIME = System.currentTimeMillis();
            EventBusUtils.postToast(1030, R.string.press_again_exit);
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields that were bound in onCreateView.
        unbinder.unbind();
    }

}
