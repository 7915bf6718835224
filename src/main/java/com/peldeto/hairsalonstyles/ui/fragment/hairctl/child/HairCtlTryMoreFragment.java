/*
 * Shows a grid of pages in a RecyclerView, where each page pairs one free hairstyle with all
 * locked styles in shuffled order, drawn by the adapter over a face bitmap and gesture. Style data
 * is built only when ChoiceEvent 1033 decodes the face image, or when event 1020 brings a
 * different sex; the grid buttons and some events then rebuild the adapter with a new column and
 * row count. Tapping a style either posts it back, by resource id or by saved file path, and
 * leaves the screen, or posts a MainEvent when the style is locked. Done captures the grid as an
 * image and opens the share screen. EventBus registration spans onCreateView to onDestroyView.
 */
package com.peldeto.hairsalonstyles.ui.fragment.hairctl.child;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.animation.AlphaInAnimation;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.adapter.decoration.SpaceColorItemDecoration;
import com.peldeto.hairsalonstyles.adapter.moretry.HairCtlMoreTryAdapter;
import com.peldeto.hairsalonstyles.bean.json.JsonBean;
import com.peldeto.hairsalonstyles.event.ChoiceEvent;
import com.peldeto.hairsalonstyles.event.MainEvent;
import com.peldeto.hairsalonstyles.event.PurchaseEvent;
import com.peldeto.hairsalonstyles.ui.fragment.hairctl.HairCtlMainFragment;
import com.peldeto.hairsalonstyles.ui.weight.ButtonImageView;
import com.peldeto.hairsalonstyles.utils.canvas.BitmapUtils;
import com.peldeto.hairsalonstyles.utils.constants.Constants;
import com.peldeto.hairsalonstyles.utils.constants.DirConstants;
import com.peldeto.hairsalonstyles.utils.gesture.Gesture;
import com.peldeto.hairsalonstyles.utils.glide.ImageUtils;
import com.peldeto.hairsalonstyles.utils.json.HairJsonUtils;
import com.peldeto.hairsalonstyles.utils.json.InitHairArray;
import com.peldeto.hairsalonstyles.utils.other.Debug;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;
import com.peldeto.hairsalonstyles.utils.other.GlobalData;
import com.peldeto.hairsalonstyles.utils.other.NetWorkUtils;
import com.peldeto.hairsalonstyles.utils.share.SaveBigAsyn;
import com.peldeto.phoneshirtlibrary.utility.DisplayUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HairCtlTryMoreFragment extends SupportFragment  implements HairCtlMoreTryAdapter.HairMoreTryCallback{

    private static final String TAG = "HairCtlTryMoreFragment";

    /**
     * Keys for the arguments Bundle written by newInstance and read in onCreate.
     */
    private static final String SEX = "HairCtlTryMoreFragment_SEX";
    private static final String POSITION = "HairCtlTryMoreFragment_POSITION";
    private static final String PATH = "HairCtlTryMoreFragment_PATH";

    /**
     * Column and row counts passed to the adapter; their product is the number of styles on
     * screen, e.g. COLUMN_3 by ROW_4 gives the 12 items of page12Bar.
     */
    private static final int ROW_2 = 2;
    private static final int COLUMN_2 = 2;
    private static final int ROW_3 = 3;
    private static final int COLUMN_3 = 3;
    private static final int ROW_4 = 4;

    private GridLayoutManager mGridLayoutManager = null;
    private HairCtlMoreTryAdapter mAdapter = null;
    /**
     * Defaults used when no arguments are set; a key missing from a set Bundle yields null
     * instead.
     */
    private String mSex = "0";
    private String mFacePath = "";
    private SpaceColorItemDecoration spaceItemDecoration;

    Unbinder unbinder;

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mFoot)
    LinearLayout mFoot;

    @BindView(R.id.mCancel)
    ImageView mCancel;
    @BindView(R.id.mDone)
    ImageView mDone;

    @BindViews({R.id.page12Bar,R.id.page9Bar,R.id.page6Bar,R.id.page4Bar})
    List<ButtonImageView>pageBars;

    @BindView(R.id.addBorder)
    ButtonImageView addBorder;

    /**
     * All four lists are created anew by each initHairData call.
     */
    private List<JsonBean.HairStyleBean> allHairBeanList;
    private List<JsonBean.HairStyleBean> lockHairBeanList;
    private List<JsonBean.HairStyleBean> noLockHairBeanList;
    /**
     * One inner list per free style; each inner list is one page for the adapter.
     */
    private List<List<JsonBean.HairStyleBean>> showHairBeanList;

    private Matrix hairMatrix;
    /**
     * srcBmp comes from event 1033 and gesture from event 1031; both reach the adapter only when
     * changeShowItemCount next builds one.
     */
    private Bitmap srcBmp;
    public Gesture gesture;

    public static HairCtlTryMoreFragment newInstance(String mSex, String mPosition,String mPath) {
        Bundle args = new Bundle();
        args.putString(SEX, mSex);
        args.putString(POSITION, mPosition);
        args.putString(PATH, mPath);
        HairCtlTryMoreFragment fragment = new HairCtlTryMoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mSex = bundle.getString(SEX);
            mFacePath = bundle.getString(PATH);
        }
        Debug.debug(TAG,"sex:"+mSex);
        Debug.debug(TAG,"mFacePath:"+mFacePath);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hair_ctl_try_more_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The handlers use the bound views, so registration follows the view.
        EventBusUtils.register(this);
        initView(view);
        return view;
    }

    private void initView(View view){
        try {
            // The span count of 3 is temporary; changeShowItemCount installs a new
            // GridLayoutManager. Any setup exception is printed and swallowed.
            mGridLayoutManager = new GridLayoutManager(getActivity(), ROW_3);
            mRecycler.setLayoutManager(mGridLayoutManager);
            mRecycler.setHasFixedSize(true);
            // The same decoration instance is kept so the addBorder button can recolor its 1dp
            // spacing later.
            spaceItemDecoration = new SpaceColorItemDecoration(DisplayUtils
                    .dp2px(_mActivity, 1.0F));
            mRecycler.addItemDecoration(spaceItemDecoration);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        NetWorkUtils.isNetworkConnected(_mActivity, true);
    }

    /**
     * Merges the built-in styles for this sex with the JSON styles whose style field matches it,
     * marking each JSON entry as not a resource, then splits them by pay value "0" into free and
     * locked.
     */
    private void initHairData(String sex) {
        noLockHairBeanList = new ArrayList<>();
        lockHairBeanList = new ArrayList<>();
        showHairBeanList = new ArrayList<>();

        allHairBeanList = InitHairArray.initHair(sex);

        List<JsonBean.HairStyleBean> hairStyleBeanList = HairJsonUtils.newInstance()
                .getHairBean().getHairStyle();
        for (int i = 0; i < hairStyleBeanList.size(); i++) {
            JsonBean.HairStyleBean hairStyleBean = hairStyleBeanList.get(i);
            // isRes later decides whether getBig is posted as a resource number or used as a file
            // name.
            hairStyleBean.setRes(false);
            if (TextUtils.equals(sex, hairStyleBean.getStyle())) {
                hairStyleBean.getBig();
                allHairBeanList.add(hairStyleBean);
            }
        }
        for (JsonBean.HairStyleBean hairStyleBean : allHairBeanList) {
            if (TextUtils.equals(hairStyleBean.getPay(), "0")) {
                noLockHairBeanList.add(hairStyleBean);
            } else {
                lockHairBeanList.add(hairStyleBean);
            }
        }

        // each free style is shown first, followed by the locked styles in random order
        for (JsonBean.HairStyleBean hairStyleBean : noLockHairBeanList) {
            // Shuffling on each pass, before the copy, gives each page its own order; addAll
            // copies into a new list, so later shuffles leave earlier pages unchanged. With 2 free
            // and 3 locked styles, the result is 2 pages of 4 items each.
            Collections.shuffle(lockHairBeanList);
            List<JsonBean.HairStyleBean> showHairBeans = new ArrayList<>();
            showHairBeans.add(hairStyleBean);
            showHairBeans.addAll(lockHairBeanList);
            showHairBeanList.add(showHairBeans);
        }

        // Every reload resets the grid to 3 by 4.
        changeShowItemCount(COLUMN_3, ROW_4);
    }


    @Override
    public void onDestroyView() {
        EventBusUtils.postMainHideLoad();
        super.onDestroyView();
        unbinder.unbind();
        EventBusUtils.unregister(this);
    }

    @OnClick(R.id.mCancel)
    public void onMCancelClicked() {
        EventBusUtils.post(new ChoiceEvent(1019, ""));
    }


    @OnClick(R.id.mDone)
    public void onMDoneClicked() {
        // The current page gets a white rounded background before capture, so the captured image
        // carries it; shotRecyclerView renders the RecyclerView to a bitmap, and viewForCache
        // returns the path that is passed on.
        View view = mAdapter.getCurrentViewPager();
        view.setBackgroundResource(R.drawable.fillet_bg_white);
        // view->bitmap->String
        Bitmap bitmap = BitmapUtils.shotRecyclerView(mRecycler);
        String path = BitmapUtils.viewForCache(bitmap);

        //跳转至分享页面
        ((HairCtlMainFragment) getParentFragment()).startBrotherFragment(HairCtlTryMoreShare.newInstance(path));
    }

    /**
     * Replaces the adapter outright: the old one is recycled first, then a new one gets the screen
     * width, the grid shape, the page lists, the face bitmap and the gesture, with a layout
     * manager that has column spans.
     */
    private void changeShowItemCount(int column,int row){
        if (mAdapter != null) {
            mAdapter.recycle();
        }
        mAdapter = null;
        mAdapter = new HairCtlMoreTryAdapter(_mActivity,
                getActivity().getWindowManager().getDefaultDisplay().getWidth(),
                column, row,
                showHairBeanList, mRecycler, true);
        mAdapter.setCallback(this);
        mAdapter.setAdapterAnimation(new AlphaInAnimation());
        mAdapter.setAnimationFirstOnly(false);
        mAdapter.setBitmapAndGesture(srcBmp, gesture);
        mRecycler.setLayoutManager(new GridLayoutManager(getActivity(),column));
        mRecycler.setAdapter(mAdapter);

    }


    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Debug.debug(TAG,"onDestroy");
    }

    /**
     * event bus 回调
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChoiceEvent(ChoiceEvent event) {
        int type = event.getType();
        switch (type) {
            case 1017:{
                // Resets the grid to 3 by 4 without reloading data.
                changeShowItemCount(COLUMN_3, ROW_4);
                break;
            }
            case 1020:{
                String sex = event.getString();
                // The event's string must be non-null here. With mSex "0", an event carrying "1"
                // reloads the data, while "0" only resets the grid.
                if (!sex.equals(mSex)) {
                    mSex = sex;
                    initHairData(sex);
                } else {
                    changeShowItemCount(COLUMN_3, ROW_4);
                }
                break;
            }
            case 1033:{
                // The face image at mFacePath is decoded and scaled, and element 2 of the returned
                // list is taken as the bitmap.
                srcBmp = (Bitmap) BitmapUtils.scaleBitmapMin(
                        BitmapUtils.compressImageToBitmapAuto(mFacePath)).get(2);
                initHairData(mSex);
                break;
            }
            case 1018:{
                onMCancelClicked();
                break;
            }
            case 1031:{
                // The gesture is stored but not applied to the current adapter until the next
                // rebuild.
                gesture = event.getGesture();
                break;
            }
            default:
                break;
        }
    }

    /**
     * With no thread mode given, EventBus calls this on the posting thread; for type 4, every item
     * is redrawn, which needs an adapter to exist already.
     */
    @Subscribe
    public void onPurchaseEvent(PurchaseEvent event){
        if (event.getType() == 4) {
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public boolean onBackPressedSupport() {
        onMCancelClicked();
        return true;
    }

    /**
     * 按钮点击
     * @param view
     */

    @OnClick({R.id.page12Bar, R.id.page9Bar, R.id.page6Bar, R.id.page4Bar, R.id.addBorder})
    public void onViewClicked(View view) {
        // Page bars update the selection highlight; addBorder is a separate toggle and leaves that
        // highlight alone.
        if (view.getId() != R.id.addBorder) {
            setIndexSelected(view);
        }

        switch (view.getId()) {
            case R.id.page12Bar:
                changeShowItemCount(COLUMN_3, ROW_4);
                break;
            case R.id.page9Bar:
                changeShowItemCount(COLUMN_3, ROW_3);
                break;
            case R.id.page6Bar:
                changeShowItemCount(COLUMN_2, ROW_3);
                break;
            case R.id.page4Bar:
                changeShowItemCount(COLUMN_2, ROW_2);
                break;
            case R.id.addBorder:
                // Toggles between white and colored spacing. Invalidating the decorations redraws
                // the gaps, and notifyDataSetChanged rebinds the items.
                if (addBorder.isSelected()) {
                    spaceItemDecoration.setColor(Color.WHITE);
                    addBorder.setSelected(false);
                } else {
                    addBorder.setSelected(true);
                    spaceItemDecoration.setColor(Color.parseColor("#FFc4c4c4"));
                }
                mRecycler.invalidateItemDecorations();
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    public void setIndexSelected(View view) {

        // Selects only the bar whose id matches; a view matching no bar leaves all four
        // deselected.
        for (ButtonImageView pagbar : pageBars) {
            if (view.getId() == pagbar.getId()) {
                pagbar.setSelected(true);
            } else {
                pagbar.setSelected(false);
            }
        }
    }

    /**
     * 回调函数
     * @param position      相对当前页面的位置
     * @param data          data，用于区分数据
     * @param bmp           头饰的bitmap
     * @param holder       持有View
     */
    @Override
    public void onItemClick(final int position, final JsonBean.HairStyleBean data, final Bitmap bmp,
                            HairCtlMoreTryAdapter.ViewPageHolder holder) {

        // Any pay value other than "0" counts as locked.
        boolean isLock = !TextUtils.equals(data.getPay(), "0");

        if (!isLock || GlobalData.isPurchaceSubscribe() || Constants.IS_UNLOCK_HAIR) {
            // The global unlock flag is used up by one locked style: after that pick it is
            // cleared, while free styles leave it set.
            if (Constants.IS_UNLOCK_HAIR && isLock) {
                Constants.IS_UNLOCK_HAIR = false;
            }
            if (data.isRes()) {
                // For resource styles, getBig must parse as an integer, or Integer.valueOf throws.
                EventBusUtils.post(new ChoiceEvent(1006, Integer.valueOf(data.getBig())));
                _mActivity.onBackPressed();
            } else {
                final File file = new File(DirConstants.SAVE_HAIR_BIG_PATH
                        + File.separator + data.getBig());
                // A big image already saved is posted by path at once, with no download.
                if (file.exists()) {
                    EventBusUtils.post(new ChoiceEvent(1007,
                            file.getAbsolutePath()));
                    _mActivity.onBackPressed();
                } else {
                    // complete posts the same path that the existence check used; failure does
                    // nothing, so the screen stays open.
                    SaveBigAsyn saveAsyn = new SaveBigAsyn(DirConstants.SAVE_HAIR_BIG_PATH
                            + File.separator, data.getBig(), new SaveBigAsyn.SaveBigCallBack() {
                        @Override
                        public void complete() {
                            EventBusUtils.post(new ChoiceEvent(1007,
                                    file.getAbsolutePath()));
                            _mActivity.onBackPressed();
                        }

                        @Override
                        public void failure(Exception e) {

                        }
                    });
                    // With no usable bitmap from the adapter, Glide loads the image from the root
                    // URL plus the big name, and the result is then saved.
                    if (bmp == null || bmp.isRecycled()) {
                        SimpleTarget simple = new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource,
                                                        @Nullable Transition<? super Bitmap> transition) {
                                saveAsyn.execute(resource);
                            }
                        };
                        Uri uri = Uri.parse(HairJsonUtils.newInstance().getRootUrl() + data.getBig());
                        ImageUtils.loadBitmap(_mActivity,uri, simple);

                    } else {
                        saveAsyn.execute(bmp);
                    }
                }
            }

        } else {

            // Locked with no subscription or unlock: nothing is applied, and the screen stays
            // open.
            EventBusUtils.post(new MainEvent(1016,
                    new Integer[]{1002, 1001}));
        }
    }

    /**
     * The adapter callback interface requires these two methods; this screen does nothing in them.
     */
    @Override
    public void init() {

    }

    @Override
    public void onPageSelected(int position, int currentPageIndex, JsonBean.HairStyleBean data,
                               HairCtlMoreTryAdapter.ViewPageHolder holder) {

    }
}
