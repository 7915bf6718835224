/*
 * A screen that places a chosen eye-lens image over the eyes found in a photo, lets the user tune
 * it with seek bars and tools, then saves it to storage or publishes it as a design. onCreate
 * reads the arguments and registers with EventBus, and onCreateView binds the views.
 * onLazyInitView then builds default design metadata around a bundled drawable, embeds the options
 * child fragment and starts face detection, whose callback hands the source bitmap and face data
 * to eyeView. A ChoiceEvent of type 1026 carries a newly selected lens, which updates materialBig
 * and extBean before its bitmap is loaded into eyeView. In beauty mode the save and publish tools
 * are hidden, and Cancel, Done and back post BeautyEvents instead.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make.cosmeticcontactlense;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralsato.utils.ThreadUtils;
import com.ralsato.utils.detection.FaceBean;
import com.ralsato.utils.event.jump.PurchaseEvent;
import com.ralsato.utils.event.jump.UserEvent;
import com.google.gson.Gson;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.base.BaseBackFragment;
import com.peldeto.hairsalonstyles.bean.face.CosmeticJsonBean;
import com.peldeto.hairsalonstyles.bean.network.CustomDesignBean;
import com.peldeto.hairsalonstyles.bean.network.DesignTempletBean;
import com.peldeto.hairsalonstyles.event.BeautyEvent;
import com.peldeto.hairsalonstyles.event.ChoiceEvent;
import com.peldeto.hairsalonstyles.event.MainEvent;
import com.peldeto.hairsalonstyles.instance.DesignTempletInstance;
import com.peldeto.hairsalonstyles.instance.UserInfoInstance;
import com.peldeto.hairsalonstyles.listener.FaceDetectionCallback;
import com.peldeto.hairsalonstyles.listener.SaveBmpCallback;
import com.peldeto.hairsalonstyles.ui.weight.VerticalSeekBar;
import com.peldeto.hairsalonstyles.ui.weight.face.EyeView;
import com.peldeto.hairsalonstyles.utils.anim.AnimationUtils;
import com.peldeto.hairsalonstyles.utils.canvas.BitmapUtils;
import com.peldeto.hairsalonstyles.utils.constants.Constants;
import com.peldeto.hairsalonstyles.utils.constants.DirConstants;
import com.peldeto.hairsalonstyles.utils.face.FaceDetectionAsync;
import com.peldeto.hairsalonstyles.utils.glide.ImageUtils;
import com.peldeto.hairsalonstyles.utils.json.HairJsonUtils;
import com.peldeto.hairsalonstyles.utils.json.MagicEyeJsonUtils;
import com.peldeto.hairsalonstyles.utils.other.Arith;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;
import com.peldeto.hairsalonstyles.utils.other.FileUtils;
import com.peldeto.hairsalonstyles.utils.other.GlobalData;
import com.peldeto.hairsalonstyles.utils.other.PrefHelper;
import com.peldeto.hairsalonstyles.utils.share.SaveBigAsyn;
import com.peldeto.hairsalonstyles.utils.share.SaveBmpOrFileAsync;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;

/**
 * The fragment is the listener for all three of its seek bars, and onProgressChanged tells them
 * apart by view id.
 */
public class CosmeticFragment extends BaseBackFragment implements SeekBar.OnSeekBarChangeListener {
    /**
     * Selectors for switchBtnBg; any other value leaves both button backgrounds as they are.
     */
    public static final int ORDINARY = 1;
    public static final int COMIC = 0;
    /**
     * Read from the arguments in onCreate; it decides the toolbar handler, which tools are
     * visible, what Cancel and Done do and how back is handled.
     */
    public boolean isBeauty = false;
    /**
     * Starts empty so that initEyeView can call contains on it when the fragment has no arguments.
     */
    private String mPath = "";
    private static final String IS_BEAUTY = "IS_BEAUTY";
    private static final String TAG = "CosmeticFragment";
    private final static String PATH = "CosmeticFragment_path";
    private static final String FACE_BEAN = "FACE_BEAN";

    /**
     * The order matters: index 0 (eyeshow), 3 (eyesave) and 4 (eyepulish) are used by position in
     * initView and onViewClicked.
     */
    @BindViews({R.id.bar_tool_eyeshow, R.id.bar_tool_xiangpi, R.id.bar_tool_zoomin, R.id.bar_tool_eyesave, R.id.bar_tool_eyepulish})
    View[] barViews;
    @BindView(R.id.eyeView)
    EyeView eyeView;
    @BindView(R.id.mVerticalSeekBar)
    VerticalSeekBar mVerticalSeekBar;
    @BindView(R.id.mSizeReset)
    ImageView mSizeReset;
    @BindView(R.id.mSizeSeekBar)
    SeekBar mSizeSeekBar;
    @BindView(R.id.mSoftLock)
    ImageView mSoftLock;
    @BindView(R.id.mReset)
    TextView mReset;
    @BindView(R.id.mSoftSeekBar)
    SeekBar mSoftSeekBar;
    @BindView(R.id.mCosmeticSizeSoftParent)
    FrameLayout mCosmeticSizeSoftParent;
    @BindView(R.id.mOptionsFrameLayout)
    FrameLayout mOptionsFrameLayout;
    @BindView(R.id.mSynParent)
    RelativeLayout mSynParent;
    @BindView(R.id.mComic)
    Button mComic;
    @BindView(R.id.mOrdinary)
    Button mOrdinary;
    @BindView(R.id.mCancel)
    ImageView mCancel;
    @BindView(R.id.mDone)
    ImageView mDone;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Current lens selection: a bundled drawable in onLazyInitView, replaced by the payload of
     * each ChoiceEvent 1026.
     */
    private CosmeticJsonBean.MagicEyeBean costemic;
    /**
     * Template 21 is fetched in onLazyInitView; designBean and extBean are filled by initData, and
     * initExt serialises extBean into designBean.
     */
    DesignTempletBean.TempletBean templetBean;
    CustomDesignBean.DesignBean designBean;
    CustomDesignBean.ExtBean extBean;


    /**
     * Both are set by faceDetectionCallback once detection finishes and are passed on to eyeView
     * together.
     */
    Bitmap srcBmp;

    FaceBean srcFaceBean;

    /**
     * Non-beauty mode with no face data, so detection later starts with a null srcFaceBean.
     */
    public static CosmeticFragment newInstance(String path) {
        Bundle args = new Bundle();
        args.putString(PATH, path);
        args.putBoolean(IS_BEAUTY, false);
        CosmeticFragment fragment = new CosmeticFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Beauty mode variant; the FaceBean is read back in onCreate only when isBeautys is true.
     */
    public static CosmeticFragment newInstance(String path, boolean isBeautys, FaceBean faceBean) {
        Bundle args = new Bundle();
        args.putString(PATH, path);
        args.putBoolean(IS_BEAUTY, isBeautys);
        args.putParcelable(FACE_BEAN, faceBean);
        CosmeticFragment fragment = new CosmeticFragment();
        fragment.setArguments(args);
        return fragment;
    }


    Unbinder unbinder;
    private CosmeticOptionsFragment cosmeticOptionsFragment;
    private static final int DEFAULT_SELECT = 0;

    public CosmeticFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mPath = args.getString(PATH);
            isBeauty = args.getBoolean(IS_BEAUTY);
            if (isBeauty) {
                srcFaceBean = (FaceBean) args.get(FACE_BEAN);
            }
        }
        setHasOptionsMenu(true);
        EventBusUtils.register(this);
    }

    /**
     * Binding must come before initView, which touches the toolbar and buttons; the eye-purchase
     * flag in GlobalData is refreshed from preferences on every view creation.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.cosmetic_fragment, container, false);
        unbinder = ButterKnife.bind(this, v);
        initView(v);
        GlobalData.setPurchaceProductEye(new PrefHelper().isPayEyes());
        prefHelper = new PrefHelper();
        return this.attachToSwipeBack(v);
    }

    /**
     * In beauty mode the toolbar gets a handler that posts BeautyEvent(1002) and returns true;
     * Cancel and Done are shown, and save (index 3) and publish (index 4) are hidden.
     */
    private void initView(View view) {
        toolbar.setTitle(R.string.stringCosmetic);
        if (isBeauty) {
            initToolbar(toolbar, msg -> {
                EventBusUtils.post(new BeautyEvent(1002));
                return true;
            });
        } else {
            initToolbar(toolbar);
        }
        if (isBeauty) {
            mCancel.setVisibility(View.VISIBLE);
            mDone.setVisibility(View.VISIBLE);
            barViews[3].setVisibility(View.GONE);
            barViews[4].setVisibility(View.GONE);
        }
    }

    /**
     * Order matters: templetBean and materialBig must be set before initData, and initData must
     * create extBean before initExt uses it. Both observers are tied to the view lifecycle; each
     * one shows loading, waits one second on the UI thread, then releases the options child only
     * for type 1001 while visible, attached and subscribed.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initSale();
        initOptions();
        initAlphaSeekBar();
        initEyeView();
        templetBean = DesignTempletInstance.getInstance().getTempletBean(21);
        costemic = new CosmeticJsonBean.MagicEyeBean();
        costemic.setRes(true);
        // The drawable id is stored as a decimal string and flagged as a resource, so later code
        // turns it back into an id with Integer.valueOf.
        costemic.setSmall(String.valueOf(R.drawable.a1));
        materialBig = String.valueOf(R.drawable.a1);
        initData();
        initExt();
        LiveEventBus.get(UserEvent.class).observe(getViewLifecycleOwner(), event -> {
            EventBusUtils.postMainShowLoad();
            ThreadUtils.runOnUIThread(1 * 1000, () -> {
                LogUtils.e("test_", event.getType(), GlobalData.isPurchaceSubscribe());
                if (event.getType() == 1001 && isVisible() && cosmeticOptionsFragment != null && GlobalData.isPurchaceSubscribe()) {
                    cosmeticOptionsFragment.release();
                }
                EventBusUtils.postMainHideLoad();
            });
        });
        LiveEventBus.get(PurchaseEvent.class).observe(getViewLifecycleOwner(), event -> {
            EventBusUtils.postMainShowLoad();
            ThreadUtils.runOnUIThread(1 * 1000, () -> {
                if (event.getType() == 1001 && isVisible() && cosmeticOptionsFragment != null && GlobalData.isPurchaceSubscribe()) {
                    cosmeticOptionsFragment.release();
                }
                EventBusUtils.postMainHideLoad();
            });
        });
    }

    /**
     * Requires templetBean to be non-null. extBean's price is parsed back from designBean's price
     * string, so it must be numeric. pricech is newp multiplied by 3.5 through Arith.mul, so a
     * newp of 2 gives 7. isComic, which is true by default, picks post_intro_common_eyes_21.
     */
    public void initData() {
        designBean = new CustomDesignBean.DesignBean();
        extBean = new CustomDesignBean.ExtBean();
        designBean = new CustomDesignBean.DesignBean();
        extBean = new CustomDesignBean.ExtBean();
        designBean.setPrice(String.valueOf(templetBean.getPrice()));
        designBean.setNewp(String.valueOf(templetBean.getNewp()));
        designBean.setGclass(21);
        designBean.setTemplet(templetBean.getTemid());
        designBean.setName(getString(R.string.post_name_eyes_21));
        designBean.setIntro(getString(isComic ? R.string.post_intro_common_eyes_21 : R.string.post_intro_animation_eyes_21));
        designBean.setMaterial(materialBig);
        extBean.setTypes(designBean.getName());
        extBean.setPrice(Double.parseDouble(designBean.getPrice()));
        extBean.setPricech(Arith.mul(designBean.getNewp(), String.valueOf(3.5)));
    }

    /**
     * Name of the current material: a drawable id in decimal for bundled lenses, otherwise a file
     * name, which initExt may replace with the full remote URL.
     */
    String materialBig;

    /**
     * Integer.valueOf serves as the test for a resource. A drawable id string parses, so the ext
     * is marked as a resource; a name such as eye3.png throws, so bigurl becomes the hair root URL
     * plus that name, the local material path is recorded and materialBig takes the URL. The JSON
     * is written last so that it holds every field set above.
     */
    public void initExt() {
        extBean.setLocalImageName(materialBig);
        extBean.setLocalmaterialUrl(DirConstants.SAVE_MAGIC_EYE_PATH + "/" + materialBig);
        extBean.setLocalsmallUrl(DirConstants.SAVE_MAGIC_EYE_PATH + "/" + materialBig);
        extBean.setLocalbigUrl(DirConstants.SAVE_MAGIC_EYE_PATH + "/" + materialBig);
        try {
            Integer.valueOf(materialBig);
            extBean.setRes(true);
        } catch (NumberFormatException e) {
            extBean.setRes(false);
            extBean.setBigurl(HairJsonUtils.newInstance().getRootUrl() + materialBig);
            designBean.setMaterialLocalPath(DirConstants.SAVE_MAGIC_EYE_PATH + "/" + materialBig);
            if (extBean.getBigurl() != null) {
                materialBig = extBean.getBigurl();
            }
        }
        designBean.setExt(new Gson().toJson(extBean));
    }

    private void initEyeView() {
        // With no file at mPath and no bundled asset, detection never runs and eyeView gets no image.
        if (FileUtils.exists(mPath) || mPath.contains("file:///android_asset/")) {
            // Detection runs asynchronously with srcFaceBean, which is null outside beauty mode,
            // and its results come back through faceDetectionCallback.
            FaceDetectionAsync faceDetectionAsync = new FaceDetectionAsync(mPath, srcFaceBean, faceDetectionCallback);
            faceDetectionAsync.execute();
        }
    }

    /**
     * Only processingCompleted acts; the init and processing hooks do nothing.
     */
    FaceDetectionCallback faceDetectionCallback = new FaceDetectionCallback() {
        @Override
        public void init() {

        }

        @Override
        public void processing(Bitmap srcBmp, FaceBean srcFaceBean, Bitmap resultBmp, FaceBean dstFaceBean) {

        }

        @Override
        public void processingCompleted(Bitmap srcBmp, FaceBean srcFaceBean, Bitmap synBmp, FaceBean synFaceBean) {
            // eyeView is null once onDestroyView has unbound the views, so a result that arrives
            // late is dropped.
            if (eyeView != null) {
                CosmeticFragment.this.srcBmp = srcBmp;
                // Replaces any FaceBean taken from the arguments with the one returned by
                // detection.
                CosmeticFragment.this.srcFaceBean = srcFaceBean;
                eyeView.setImageBitmap(CosmeticFragment.this.srcBmp, CosmeticFragment.this.srcFaceBean);
            }
        }
    };

    /**
     * When a child of this type already exists, for example after a restore, it is reused and the
     * field stays null; the observers' null checks then skip the release.
     */
    private void initOptions() {
        if (findChildFragment(CosmeticOptionsFragment.class) == null) {
            cosmeticOptionsFragment = CosmeticOptionsFragment.newInstance();
            loadRootFragment(R.id.mOptionsFrameLayout, cosmeticOptionsFragment);
        }
    }

    private void initSale() {
    }

    private void initAlphaSeekBar() {
        mVerticalSeekBar.setOnSeekBarChangeListener(this);
        mSizeSeekBar.setOnSeekBarChangeListener(this);
        mSoftSeekBar.setOnSeekBarChangeListener(this);
    }

    /**
     * Hides the main loading indicator first, so one shown by the delayed purchase observers does
     * not stay on screen after the view is gone.
     */
    @Override
    public void onDestroyView() {
        EventBusUtils.postMainHideLoad();
        super.onDestroyView();
        unbinder.unbind();
        EventBusUtils.unregister(this);
    }

    /**
     * Read only by initData, which runs once in onLazyInitView, so later button presses do not
     * change the intro already set.
     */
    boolean isComic = true;

    /**
     * The solid red background marks the chosen mode and the bordered one the other.
     */
    public void switchBtnBg(int which) {
        switch (which) {
            case COMIC:
                mComic.setBackgroundResource(R.drawable.btn_solid_red);
                mOrdinary.setBackgroundResource(R.drawable.btn_transparent_red_border);
                break;
            case ORDINARY:
                mComic.setBackgroundResource(R.drawable.btn_transparent_red_border);
                mOrdinary.setBackgroundResource(R.drawable.btn_solid_red);
                break;
            default:
                break;
        }
    }

    /**
     * Comic and Ordinary post ChoiceEvent 1024 or 1025 with an empty payload. For mSoftLock, the
     * selected state means blur is off: pressing while selected turns blur and the soft seek bar
     * back on, otherwise both are disabled and the lock is selected.
     */
    @OnClick({R.id.mComic, R.id.mReset, R.id.mSizeReset, R.id.mSoftLock, R.id.mOrdinary})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.mComic:
                switchBtnBg(COMIC);
                isComic = true;
                EventBusUtils.post(new ChoiceEvent(1024, ""));
                break;
            case R.id.mOrdinary:
                switchBtnBg(ORDINARY);
                isComic = false;
                EventBusUtils.post(new ChoiceEvent(1025, ""));
                break;
            case R.id.mReset:
                eyeView.setEmptyEyeBmp();
                break;
            case R.id.mSizeReset:
                eyeView.setEyeBmpReset();
                break;
            case R.id.mSoftLock:
                if (mSoftLock.isSelected()) {
                    eyeView.setUseBlur(true);
                    mSoftLock.setSelected(false);
                    mSoftSeekBar.setClickable(true);
                    mSoftSeekBar.setEnabled(true);
                    mSoftSeekBar.setSelected(true);
                    mSoftSeekBar.setFocusable(true);
                } else {
                    mSoftSeekBar.setClickable(false);
                    mSoftSeekBar.setEnabled(false);
                    mSoftSeekBar.setSelected(false);
                    mSoftSeekBar.setFocusable(false);
                    eyeView.setUseBlur(false);
                    mSoftLock.setSelected(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only type 1026 is handled. materialBig and extBean are updated before any branch. A bundled
     * resource is decoded at once; a paid lens without purchase or unlock posts MainEvent 1016 and
     * stops; a cached file is decoded from disk; anything else is downloaded.
     */
    @Subscribe
    public void onEventCostemic(ChoiceEvent event) {
        if (event.getType() == 1026) {
            costemic = (CosmeticJsonBean.MagicEyeBean) event.getObject();
            materialBig = costemic.getSmall();
            extBean.setLocalImageName(costemic.getSmall());
            extBean.setRes(costemic.isRes());
            if (costemic.isRes()) {
                eyeView.setEyeBmp(BitmapUtils.bitmapByDrawableResId(Integer.valueOf(costemic.getSmall())));
                return;
            }
            if (TextUtils.equals(costemic.getPay(), "1") && !GlobalData.isPurchaceProductEye() && !Constants.IS_UNLOCK_EYE) {
                EventBusUtils.post(new MainEvent(1016, new Integer[]{1002, 1002, 1001}));
                return;
            } else {
                // This clears the unlock flag, so one unlock lets a single paid selection through,
                // after which the check applies again.
                Constants.IS_UNLOCK_EYE = false;
            }
            // The cache lookup uses the same directory and name that SaveBigAsyn writes to below,
            // so a lens downloaded once is later read from disk.
            File file = new File(DirConstants.SAVE_MAGIC_EYE_PATH, costemic.getSmall());
            if (file.exists()) {
                eyeView.setEyeBmp(BitmapUtils.bitmapFilePath(DirConstants.SAVE_MAGIC_EYE_PATH + "/" + costemic.getSmall()));
                return;
            }
            SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // The download can finish after the view is unbound; in that case nothing is
                    // drawn or cached.
                    if (eyeView == null) {
                        return;
                    }
                    eyeView.setEyeBmp(resource);
                    new SaveBigAsyn(DirConstants.SAVE_MAGIC_EYE_PATH + "/", costemic.getSmall(), null).execute(resource);
                }
            };
            Uri uri = Uri.parse(MagicEyeJsonUtils.newInstance().getMagicEyeRootUrl() + costemic.getSmall());
            ImageUtils.loadBitmap(_mActivity, uri, target);
        }
    }

    /**
     * Type 4 combined with an owned eye purchase unlocks the items in the options child.
     */
    @Subscribe
    public void onPurchaseEvent(com.peldeto.hairsalonstyles.event.PurchaseEvent event) {
        if (event.getType() == 4 && GlobalData.isPurchaceProductEye()) {
            cosmeticOptionsFragment.release();
        }
    }

    PrefHelper prefHelper;

    /**
     * Eraser and zoom set eyeView's erase or move mode from the tool's selected state, hide the
     * eyeView tool while that state is on, deselect the eyeshow tool (index 0) and call
     * toggle(true); eyeshow calls toggle(false).
     */
    @OnClick({R.id.bar_tool_eyeshow, R.id.bar_tool_xiangpi, R.id.bar_tool_zoomin, R.id.bar_tool_eyesave, R.id.bar_tool_eyepulish, R.id.mCancel, R.id.mDone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bar_tool_eyeshow:
                setSelectBarViews(view, barViews);
                toggle(false);
                return;
            case R.id.bar_tool_xiangpi:
                setSelectBarViews(view, barViews);
                toggleSizeSoft();
                eyeView.setShowTool(!view.isSelected());
                eyeView.setErase(view.isSelected());
                barViews[0].setSelected(false);
                toggle(true);
                return;
            case R.id.bar_tool_zoomin:
                setSelectBarViews(view, barViews);
                eyeView.setMoveCanvas(view.isSelected());
                eyeView.setShowTool(!view.isSelected());
                barViews[0].setSelected(false);
                toggle(true);
                return;
            case R.id.bar_tool_eyesave:
                // When saving is not already allowed, a stored count of exactly 5 with no eye
                // purchase posts MainEvent 1016 and saves nothing; any other count is updated
                // through setSaveMagicNum().commit() before saving.
                if (prefHelper.isCanSaveMagic()) {
                    save();
                } else {
                    if (prefHelper.getSaveMagicNum() == 5 && !GlobalData.isPurchaceProductEye()) {
                        EventBusUtils.post(new MainEvent(1016, new Integer[]{1001, 1005, 1001}));
                        return;
                    }
                    prefHelper.setSaveMagicNum().commit();
                    save();
                }
                return;
            case R.id.bar_tool_eyepulish:
                // The composed image is saved first; saveMaterial runs only from onComplete, and a
                // failed save does nothing more.
                save(new SaveBmpCallback() {
                    @Override
                    public void onComplete(File file) {
                        saveMaterial(aBoolean -> {

                        });
                    }

                    @Override
                    public void onFailure(Exception e) {

                    }
                });
                return;
            case R.id.mCancel:
                EventBusUtils.post(new BeautyEvent(1002));
                return;
            case R.id.mDone:
                // Done hands eyeView's object list to the listener in BeautyEvent 1001; Cancel
                // posts 1002 with no data.
                EventBusUtils.post(new BeautyEvent(1001, eyeView.getBaseObjectList()));
                return;
            default:
                return;
        }
    }

    /**
     * The flag is passed unchanged to both AnimationUtils calls, so the opacity bar and mSynParent
     * always toggle together.
     */
    private void toggle(boolean fale) {
        AnimationUtils.toggleView(mVerticalSeekBar, fale);
        if (!GlobalData.isPurchaceProductEye()) {
            boolean openPurchase = Constants.IS_OPEN_PURCHASE;
        }
        AnimationUtils.toggleView(mSynParent, fale);
    }

    private void toggleSizeSoft() {
        AnimationUtils.toggleViewTop(mCosmeticSizeSoftParent);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (seekBar.getId()) {
            case R.id.mVerticalSeekBar:
                eyeView.setAlpha(254 - progress);
                break;
            case R.id.mSizeSeekBar:
                eyeView.setEraseSize(progress);
                break;
            case R.id.mSoftSeekBar:
                eyeView.setBlurRadio(progress);
                break;
            default:
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public boolean onBackPressedSupport() {
        if (isBeauty) {
            EventBusUtils.post(new BeautyEvent(1002));
        } else {
            pop();
        }
        return true;
    }


    /**
     * Any exception while rendering or starting the save is caught and printed, so a failed save
     * leaves the screen running. The output is a JPEG with the _eye.jpg suffix in the share
     * directory, and a media broadcast is requested.
     */
    private void save() {
        try {
            Bitmap saveBmp = eyeView.onSaveCtl();
            if (saveBmp != null) {
                new SaveBmpOrFileAsync(_mActivity)
                        .setSendBroadCast(true)
                        .setSaveDirCompressFormat(DirConstants.DIR_SAVE_SHARE_MAGIC_EYE, "_eye.jpg", Bitmap.CompressFormat.JPEG)
                        .execute(eyeView.onSaveCtl());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Requires a logged-in user; otherwise only MainEvent 1004 is posted. initExt refreshes the
     * ext JSON from the current materialBig before the image is written.
     */
    private void save(SaveBmpCallback callback) {
        if (UserInfoInstance.getInstance().isLogin) {
            initExt();
            new SaveBmpOrFileAsync(_mActivity)
                    .setSendBroadCast(true)
                    .setSaveDirCompressFormat(DirConstants.DIR_SAVE_SHARE_MAGIC_EYE, "_eye.jpg", Bitmap.CompressFormat.JPEG)
                    .setCallback(callback)
                    .execute(eyeView.onSaveCtl());
        } else {
            EventBusUtils.postMain(1004);
        }
    }

    /**
     * Makes sure a bundled lens also exists as a file: if the resource has no file under
     * SAVE_MAGIC_EYE_PATH, its decoded drawable is emitted and map writes it there. The consumer
     * is called with true inside subscribe and again with each mapped result.
     */
    public void saveMaterial(Consumer<Boolean> consumer) {
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                if (extBean.isRes()) {
                    File file = new File(DirConstants.SAVE_MAGIC_EYE_PATH + "/" + extBean.getLocalImageName());
                    Log.i("test_", " = ----- " + file + "  " + file.exists());
                    if (!file.exists()) {
                        emitter.onNext(BitmapUtils.bitmapByDrawableResId(Integer.valueOf(costemic.getSmall())));
                    }
                    consumer.accept(true);
                } else {
                    consumer.accept(true);
                    emitter.onNext(null);
                }
            }
        }).map(new Function<Bitmap, Boolean>() {
            @Override
            public Boolean apply(Bitmap bitmap) throws Exception {
                // A bitmap is written as a PNG named materialBig in the magic-eye directory, and
                // the write's outcome is returned; without a bitmap the result is true.
                if (bitmap != null) {
                    return FileUtils.saveImageToTargetDir(_mActivity, bitmap, DirConstants.SAVE_MAGIC_EYE_PATH, materialBig, false, Bitmap.CompressFormat.PNG);
                }
                return true;
            }
        }).subscribe(consumer);
    }

}
