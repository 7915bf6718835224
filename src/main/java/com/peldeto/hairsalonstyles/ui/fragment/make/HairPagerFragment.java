/*
 * Shows the hairstyle catalogue page: a grid of style tiles for women or men, a sex toggle and, on
 * Android 5.0 and newer, an embedded style-wall child fragment. Lazy initialisation builds the
 * grid layout, fills both tile lists and installs an adapter showing the women's list. The toggle
 * then swaps the adapter's list and banners and tells the wall fragment the chosen sex. Tile and
 * banner clicks come back through the HairCallback methods and open other screens on the fragment
 * two levels up, which a cast assumes is a MainFragment. The shared sex field, "1" by default, is
 * passed to each editor or live-preview screen that gets started.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.adapter.HairAdapter;
import com.peldeto.hairsalonstyles.bean.face.HairBean;
import com.peldeto.hairsalonstyles.dialog.CustomDialog;
import com.peldeto.hairsalonstyles.listener.HairCallback;
import com.peldeto.hairsalonstyles.ui.fragment.MainFragment;
import com.peldeto.hairsalonstyles.ui.fragment.hairctl.HairCtlMainFragment;
import com.peldeto.hairsalonstyles.ui.fragment.hairctl.HairRealTimeFragment;
import com.peldeto.hairsalonstyles.ui.fragment.hairctl.hairwall.HairStyleWallFragment;
import com.peldeto.hairsalonstyles.ui.fragment.shop.tab.TodayFreeFragment;
import com.peldeto.hairsalonstyles.ui.fragment.subscribe.SubscribeFragment;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;
import com.peldeto.hairsalonstyles.utils.other.IntentHelper;
import com.peldeto.hairsalonstyles.utils.other.OtherUtils;
import com.peldeto.hairsalonstyles.utils.permissions.PermissionsHelper;
import com.peldeto.hairsalonstyles.utils.share.LastPhoto;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class HairPagerFragment extends SupportFragment implements HairCallback {
    private static final String TAG = "HairPagerFragment";
    @BindView(R.id.mRecycler)
    RecyclerView   mRecycler;
    @BindView(R.id.mImgWoman)
    ImageView      mImgWoman;
    @BindView(R.id.mImgMan)
    ImageView      mImgMan;
    @BindView(R.id.mImg)
    RelativeLayout mImg;
    @BindView(R.id.mTvWoman)
    TextView       mTvWoman;
    @BindView(R.id.mTvMan)
    TextView       mTvMan;
    @BindView(R.id.wall_content)
    FrameLayout    wallContent;
    /**
     * Stays null below Android 5.0, so code that uses it checks for null first.
     */
    private HairStyleWallFragment wallFragment;


    /**
     * Titles are read by tile index for both lists, so this array needs at least 11 entries, the
     * length of each image array.
     */
    @BindArray(R.array.array_fragment_hair_styles)
    String[] mHairTitle;

    Unbinder unbinder;

    /**
     * Grid column count. It is raised to 3 on tablets before the layout manager is made, and is
     * also passed to the adapter.
     */
    int mColumn = 2;

    private HairAdapter mHairAdapter;


    /**
     * Entry i becomes tile id i and takes title i; the first entry is the same drawable as the
     * women's top banner.
     */
    private int[] mWomanImgsId = new int[]{
            R.drawable.top, R.drawable.hd3, R.drawable.hairclass0, R.drawable.hairclass5,
            R.drawable.hairclass1, R.drawable.hairclass6, R.drawable.hairclass7,
            R.drawable.hairclass2, R.drawable.hairclass3, R.drawable.hairclass4,
            R.drawable.hairclass7
    };

    private int[] mManImgsId = new int[]{
            R.drawable.top1,
            R.drawable.m_subvip0,
            R.drawable.m_hairclass0,
            R.drawable.m_hairclass5,
            R.drawable.m_hairclass1,
            R.drawable.m_hairclass6,
            R.drawable.m_hairclass7,
            R.drawable.m_hairclass2,
            R.drawable.m_hairclass3,
            R.drawable.m_hairclass4,
            R.drawable.m_hairclass8
    };
    private List<HairBean> mListWoman;
    private List<HairBean> mListMan;

    /**
     * Banner images handed to the adapter together with the matching list when the sex is
     * switched.
     */
    private Integer[] topBannerWomans = {R.drawable.top,};

    private Integer[] topBannerMans = {R.drawable.top1,};

    public static HairPagerFragment newInstance() {
        Bundle bundle = new Bundle();
        HairPagerFragment fragment = new HairPagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hair_pager_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }



    private PermissionsHelper permissionsHelper;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so it already exists when a banner click asks for the camera
        // permission.
        permissionsHelper = new PermissionsHelper(this);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The layout manager is set before the adapter, so the first layout already uses the grid
        // and its span rules.
        setmRecyclerManager();
        setmRecyclerData();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Opens the wall on the last photo path stored by LastPhoto, with true as the second
            // argument.
            wallFragment = HairStyleWallFragment.newInstance(LastPhoto.getLastPhotoPath(getContext()), true);
            loadRootFragment(R.id.wall_content, wallFragment);
        } else {
            // Below Android 5.0 the container is hidden and wallFragment stays null.
            wallContent.setVisibility(View.GONE);
        }
        // Posted after all setup is done so that listeners can hide the loading state.
        EventBusUtils.postMainHideLoad();
    }

    private void setmRecyclerManager() {
        // The tablet check chooses 3 columns; otherwise the default of 2 stays.
        boolean iPad = new OtherUtils().isPad(_mActivity, 6);
        if (iPad)
            mColumn = 3;
        GridLayoutManager manager = new GridLayoutManager(getActivity(), mColumn);
        // Items 0 and 1 span the full row and every other item takes one cell. With 2 columns,
        // items 2 and 3 share a row.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                int result = 1;
                switch (i) {
                    case 0:
                    case 1:
                        result = mColumn;
                        break;
                }
                return result;
            }
        });
        mRecycler.setLayoutManager(manager);
    }

    private void setmRecyclerData() {
        mListWoman = new ArrayList<>();
        mListMan = new ArrayList<>();
        for (int i = 0; i < mWomanImgsId.length; i++) {
            HairBean bean = new HairBean();
            // The id is the index as text, so woman tile 3 and man tile 3 both have id "3".
            bean.setmId("" + i);
            bean.setmDrawable(mWomanImgsId[i]);
            bean.setmTitle(mHairTitle[i]);
            mListWoman.add(bean);
        }

        for (int i = 0; i < mManImgsId.length; i++) {
            HairBean bean = new HairBean();
            bean.setmId("" + i);
            bean.setmDrawable(mManImgsId[i]);
            bean.setmTitle(mHairTitle[i]);
            mListMan.add(bean);
        }

        // Starts on the women's list to match the default sex "1".
        mHairAdapter = new HairAdapter(getActivity(), mListWoman, topBannerWomans, mColumn, this);
        mRecycler.setAdapter(mHairAdapter);

    }



    /**
     * Only the two toggle drawables are recognised; any other id changes nothing. Each branch sets
     * sex, the toggle background and the text colours, then forwards the sex to the wall fragment
     * if it exists.
     */
    private void setmSexBox(int resId) {
        if (resId == R.drawable.reman1) {
            sex = "0";
            mImg.setBackground(getActivity().getResources().getDrawable(R.drawable.reman1));
            mTvMan.setTextColor(getResources().getColor(R.color.colorRed));
            mTvWoman.setTextColor(getResources().getColor(R.color.colorGray));
            if (wallFragment != null) {
                wallFragment.switchSex(sex);
            }
        } else if (resId == R.drawable.rewomen1) {
            sex = "1";
            mImg.setBackground(getActivity().getResources().getDrawable(R.drawable.rewomen1));
            mTvMan.setTextColor(getResources().getColor(R.color.colorGray));
            mTvWoman.setTextColor(getResources().getColor(R.color.colorRed));
            if (wallFragment != null) {
                wallFragment.switchSex(sex);
            }
        }
    }

    @Override
    public void onClickItemCallback(HairBean bean, int position) {

        Log.i("test_", "  ------ onClickItemCallback   " + position);
        // Positions 0 to 2 are special rows, so style indices count from after them: position 5
        // gives style 3. Position 0 keeps 0 but leads to no action below.
        int hairStyle = position == 0 ? position : position-2;

        // Assumes the grandparent is a MainFragment; any other host makes this cast throw.
        MainFragment mainFragment = (MainFragment) getParentFragment().getParentFragment();
        if (position == 0) {
          // nothing
        } else if (position == 1) {
            mainFragment.startBrotherFragment(SubscribeFragment.newInstance());
        } else if (position == 2) {
            mainFragment.startBrotherFragment(TodayFreeFragment.newInstance());
        } else {
            // For style tiles, a dialog lets the user pick a photo from the camera, the last photo
            // or the album. Every route starts the editor with the same style index captured
            // above.
            CustomDialog dialog = new CustomDialog();
            dialog.setActivity(_mActivity);
            dialog.setCallback(new CustomDialog.Callback() {
                @Override
                public void onCamera(String path) {
                    startHairCtl(path,hairStyle);
                }
                @Override
                public void onLastPhoto(String path) {
                    startHairCtl(path,hairStyle);
                }
                @Override
                public void onAlbum(String path) {
                    startHairCtl(path,hairStyle);
                }
            });
            dialog.show(getFragmentManager(),TAG);
        }
    }

    @Override
    public void onClickBannerItemCallBack(int position) {
       final MainFragment mainFragment = (MainFragment) getParentFragment().getParentFragment();
        // Position 0 opens live preview only once camera permission is granted; a false result
        // does nothing.
        if (position==0) {
            permissionsHelper.requestPermissionsAndCheck(_mActivity, new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) {
                    if (aBoolean)
                        mainFragment.startBrotherFragment(HairRealTimeFragment.newInstance(sex));
                }
            }, Manifest.permission.CAMERA);

        }else if (position==1){
            // The two compared strings differ, so the google package name resource is the one
            // turned into a market link.
            IntentHelper.openURL(_mActivity,
                    IntentHelper.getMarketLink(getResources().getString(TextUtils.equals("global", "china")?
                            R.string.knockout_package_name:R.string.knockout_google_package_name)));

        }else if (position==2){
            IntentHelper.openURL(_mActivity,
                    IntentHelper.getMarketLink(getResources().getString(TextUtils.equals("global", "china")?
                            R.string.photo_retouch_package_name:R.string.photo_retouch_google_package_name)));

        }
    }

    /**
     * Posts the show-load event before pushing the editor onto the grandparent MainFragment. It
     * passes the current sex, the style index as text and the photo path.
     */
    public void startHairCtl(String path,int position) {
        Log.i("test_", "  ------ startHairCtl" + position);
        EventBusUtils.postMainShowLoad();
        MainFragment parentFragment = (MainFragment) getParentFragment().getParentFragment();
        HairCtlMainFragment instance = HairCtlMainFragment.newInstance(sex, String.valueOf(position), path);
        parentFragment.start(instance);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made in onCreateView.
        unbinder.unbind();
    }


    private String sex = "1"; // 0 男  1 女

    /**
     * Sets the sex first, which also updates the wall fragment, then swaps the adapter to the
     * matching tiles and banners.
     */
    @OnClick({R.id.mImgWoman, R.id.mImgMan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mImgWoman:
                setmSexBox(R.drawable.rewomen1);
                mHairAdapter.setmList(mListWoman,topBannerWomans);
                break;
            case R.id.mImgMan:
                setmSexBox(R.drawable.reman1);
                mHairAdapter.setmList(mListMan,topBannerMans);
                break;
        }
    }
}
