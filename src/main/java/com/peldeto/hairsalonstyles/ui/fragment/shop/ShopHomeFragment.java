/*
 * Shows the shop home screen: three tiles and an auto-playing image banner whose taps open other
 * screens. initView wires the tiles to onClick and builds the banner pages in initViewPager. Each
 * tap, from a tile or a banner page, is routed through the parent MainFragment's
 * startBrotherFragment. A new screen therefore opens as a sibling of MainFragment rather than
 * inside this fragment. Banner page 0 first asks for a photo through CustomDialog, and the path it
 * returns is passed to the hairstyle wall.
 */
package com.peldeto.hairsalonstyles.ui.fragment.shop;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ralsato.utils.banner.Banner;
import com.ralsato.utils.banner.listener.OnBannerListener;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.base.BaseFragment;
import com.peldeto.hairsalonstyles.bean.ShopTopBean;
import com.peldeto.hairsalonstyles.dialog.CustomDialog;
import com.peldeto.hairsalonstyles.ui.fragment.MainFragment;
import com.peldeto.hairsalonstyles.ui.fragment.hairctl.hairwall.HairStyleWallFragment;
import com.peldeto.hairsalonstyles.ui.fragment.make.hairrecommend.HairDetectionFragment;
import com.peldeto.hairsalonstyles.ui.fragment.make.hairrecommend.HeadFormsFragment;
import com.peldeto.hairsalonstyles.ui.fragment.shop.tab.NewFragment;
import com.peldeto.hairsalonstyles.ui.fragment.shop.tab.TodayFreeFragment;
import com.peldeto.hairsalonstyles.ui.fragment.subscribe.SubscribeFragment;
import com.peldeto.hairsalonstyles.ui.weight.ShopTop;

import java.util.ArrayList;
import java.util.List;

public class ShopHomeFragment extends BaseFragment implements View.OnClickListener, OnBannerListener {
    private static final String TAG = "ShopHomeFragment";

    @BindView(R.id.mFree)
    LinearLayout mFree;

    @BindView(R.id.mNew)
    LinearLayout mNew;

    @BindView(R.id.mSubscribe)
    LinearLayout mSubscribe;

    @BindView(R.id.banner)
    Banner banner;

    /**
     * Creates the fragment with an empty argument Bundle, since it takes no parameters.
     */
    public static ShopHomeFragment newInstance() {
        Bundle args = new Bundle();
        ShopHomeFragment fragment = new ShopHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.shop_home_fragment;
    }

    @Override
    protected void initView() {
        // The three tiles share this fragment's onClick, which tells them apart by view id.
        mFree.setOnClickListener(this);
        mNew.setOnClickListener(this);
        mSubscribe.setOnClickListener(this);

        initRefresh();
        initViewPager();
        initRecycler();

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.shop_search_menu, menu);
    }

    /**
     * 上面的图片
     */
    private void initViewPager() {
        // Each drawable is paired with the string at the same index. The loop runs over the three
        // drawables, so R.array.array_hair_analysis2 must hold at least three entries. The order
        // here fixes the positions OnBannerClick receives: 0, 1 and 2.
        int[] ints = new int[]{R.drawable.hometop3, R.drawable.hometop0, R.drawable.hometop1};
        String[] arrays = getResources().getStringArray(R.array.array_hair_analysis2);
        List<ShopTopBean> shopTopBeanList = new ArrayList<>();
        for (int i = 0; i < ints.length; i++) {
            ShopTopBean shopTopBean = new ShopTopBean(ints[i], arrays[i]);
            shopTopBeanList.add(shopTopBean);
        }
        // The offscreen limit equals the page count (3), so every page stays built while auto-play
        // cycles. ShopTop::new builds each page's view from its ShopTopBean.
        banner.isAutoPlay(true)
                .setOffscreenPageLimit(shopTopBeanList.size())
                .setIndicatorRes(R.drawable.banner_indicator_sel_red, R.drawable.banner_indicator_no_sel)
                .setPages(shopTopBeanList, ShopTop::new)//自定义View
                .setOnBannerListener(this)
                .start();
    }

    @Override
    public void onClick(View v) {
        // If there is no parent fragment, the click is ignored.
        MainFragment fragment = (MainFragment) getParentFragment();
        if (fragment == null)
            return;
        switch (v.getId()) {
            case R.id.mFree:
                fragment.startBrotherFragment(TodayFreeFragment.newInstance());
                break;
            case R.id.mNew:
                fragment.startBrotherFragment(NewFragment.newInstance());
                break;
            case R.id.mSubscribe:
                fragment.startBrotherFragment(SubscribeFragment.newInstance());
                break;
        }
    }

    @Override
    public void OnBannerClick(int position) {
        // Positions come from the page order built in initViewPager, and positions outside 0 to 2
        // do nothing.
        MainFragment mainFragment = (MainFragment) getParentFragment();
        switch (position) {
            case 0:
                // Whichever source returns a path (camera, last photo or album), the same
                // HairStyleWallFragment opens with that path and false.
                CustomDialog dialog = new CustomDialog();
                dialog.setActivity(_mActivity);
                dialog.setCallback(new CustomDialog.Callback() {
                    @Override
                    public void onCamera(String path) {
                        mainFragment.startBrotherFragment(HairStyleWallFragment.newInstance(path, false));
                    }

                    @Override
                    public void onLastPhoto(String path) {
                        mainFragment.startBrotherFragment(HairStyleWallFragment.newInstance(path, false));
                    }

                    @Override
                    public void onAlbum(String path) {
                        mainFragment.startBrotherFragment(HairStyleWallFragment.newInstance(path, false));
                    }
                });
                dialog.show(getFragmentManager(), "");
                break;
            case 1:
                mainFragment.startBrotherFragment(HairDetectionFragment.newInstance());
                break;
            case 2:
                mainFragment.startBrotherFragment(HeadFormsFragment.newInstance());
                break;
        }
    }

    /**
     * 刷新
     */
    private void initRefresh() {
    }

    private void initRecycler() {

    }


    @Override
    protected void initData() {
    }
}
