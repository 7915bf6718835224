/*
 * Hosts the hair try-on screen: it reads its mode, sex, category and photo path from fragment
 * arguments, builds the category list, style options child fragment and two hair controllers, then
 * runs face detection on the photo once the hair container is laid out. Toolbar taps and EventBus
 * ChoiceEvents are the two inputs; both update the chosen hair, which is held either as a drawable
 * resource id or as a file path, and pass it on to the controllers and container. Done either
 * returns the container's objects in beauty mode or caches the composed bitmap and opens a share
 * fragment through the parent HairCtlMainFragment.
 */
package com.peldeto.hairsalonstyles.ui.fragment.hairctl.child;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.ralsato.utils.detection.FaceBean;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.adapter.hairctl.HairCtlCategoryAdapter;
import com.peldeto.hairsalonstyles.base.BaseBackFragment;
import com.peldeto.hairsalonstyles.bean.ColorBean;
import com.peldeto.hairsalonstyles.controller.hair.HairColorSelCtl;
import com.peldeto.hairsalonstyles.controller.hair.HairOperationCtl;
import com.peldeto.hairsalonstyles.controller.hair.OperationContainerHair;
import com.peldeto.hairsalonstyles.event.BeautyEvent;
import com.peldeto.hairsalonstyles.event.ChoiceEvent;
import com.peldeto.hairsalonstyles.listener.FaceDetectionCallback;
import com.peldeto.hairsalonstyles.ui.fragment.hairctl.HairCtlMainFragment;
import com.peldeto.hairsalonstyles.ui.weight.hairctl.ContainerHair;
import com.peldeto.hairsalonstyles.utils.AnalyticsHelper;
import com.peldeto.hairsalonstyles.utils.anim.AnimationUtils;
import com.peldeto.hairsalonstyles.utils.canvas.BitmapUtils;
import com.peldeto.hairsalonstyles.utils.constants.DirConstants;
import com.peldeto.hairsalonstyles.utils.face.FaceDetectionAsync;
import com.peldeto.hairsalonstyles.utils.other.Debug;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;
import com.peldeto.hairsalonstyles.utils.other.FileUtils;
import com.peldeto.hairsalonstyles.utils.other.OtherUtils;
import com.peldeto.hairsalonstyles.utils.other.SettingUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 美发主页
 **/
public class HairCtlHomeFragment extends BaseBackFragment {
    /**
     * Argument keys; the factories and any caller of newInstance(Bundle) must use these exact
     * strings for onCreate to find the values.
     */
    private static final String PATH = "HairCtlHomeFragment_PATH";
    private static final String SEX = "HairCtlHomeFragment_SEX";
    private static final String CHOOSE_POSITION = "CHOOSE_POSITION";
    private static final String CATEGORY = "HairCtlHomeFragment_category";
    private static final String TAG = "HairCtlHomeFragment";
    private static final String IS_LOCATION = "IS_LOCATION";
    Unbinder unbinder;
    @BindView(R.id.mCancel)
    ImageView mCancel;
    @BindView(R.id.mWoman)
    TextView mWoman;
    @BindView(R.id.mMan)
    TextView mMan;
    @BindView(R.id.mTryMore)
    TextView mTryMore;
    @BindView(R.id.mDone)
    ImageView mDone;
    @BindView(R.id.mContainer)
    ContainerHair mContainer;

    @BindView(R.id.mCateGory)
    ListView mCateGory;
    @BindView(R.id.mCateGoryParent)
    FrameLayout mCateGoryParent;
    @BindView(R.id.mHead)
    View mHead;
    @BindView(R.id.mOperationHair)
    View mOperationHair;

    @BindView(R.id.mStyle)
    TextView mStyle;
    @BindView(R.id.mColor)
    TextView mColor;
    @BindView(R.id.mColorSelectParent)
    View mColorSelectParent;


    private HairCtlOptionsFragment hairCtlOptionsFragment;
    /**
     * Starts as "1" but onCreate overwrites it with the SEX argument, which is null when that key
     * is absent.
     */
    private String mCheckedSex = "1";
    /**
     * Category code parsed with Integer.parseInt for the category adapter; onCreate maps "0" to
     * "1".
     */
    private String mGclass = "1";
    private int mCheckedNavigation = R.id.mStyle;
    /**
     * The chosen hair is in exactly one of mBigPath and mBigDrawable: events 1006 and 1007 each
     * clear the other, so mBigDrawable != 0 means a resource was chosen, otherwise mBigPath holds
     * the file path.
     */
    private String mBigPath = "";
    private int mBigDrawable = 0;
    /**
     * Initial selection index handed to HairCtlOptionsFragment; defaults to 0 when the argument is
     * missing.
     */
    private int choosePosition = 0;


    /**
     * face
     **/
    public FaceBean faceBean;
    private HairOperationCtl operationCtl;
    private HairColorSelCtl colorSelCtl;
    /**
     * Created in onLazyInitView; stays null until then, which processingCompleted checks before
     * touching the container.
     */
    private OperationContainerHair operationContainerHair = null;
    private String mFacePath = "";
    private static final String FACE_BEAN= "FACE_BEAN";
    private static final String IS_BEAUTY = "IS_BEAUTY";

    /**
     * True only for the face-bean factory; in this mode Cancel, back and Done answer with
     * BeautyEvents instead of navigating or sharing.
     */
    public boolean isBeauty = false;

    /**
     * Beauty-mode factory: fixes sex and category to "1" and position to 0, and passes the already
     * detected face so it need not be read from the photo alone.
     */
    public static HairCtlHomeFragment newInstance(String path, FaceBean faceBean) {
        Bundle bundle = new Bundle();
        bundle.putString(PATH, path);
        bundle.putBoolean(IS_BEAUTY, true);
        bundle.putString(CATEGORY, "1");
        bundle.putString(SEX,"1");
        bundle.putParcelable(FACE_BEAN, faceBean);
        bundle.putInt(CHOOSE_POSITION,0);
        HairCtlHomeFragment fragment = new HairCtlHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Leaves out CHOOSE_POSITION and IS_LOCATION, so onCreate reads position 0 and onLazyInitView
     * reads IS_LOCATION as false.
     */
    public static HairCtlHomeFragment newInstance(String sex,String category, String path) {
        LogUtils.e("test_",category);
        Bundle bundle = new Bundle();
        bundle.putString(SEX, sex);
        bundle.putString(CATEGORY, category);
        bundle.putString(PATH, path);
        bundle.putBoolean(IS_BEAUTY, false);
        HairCtlHomeFragment fragment = new HairCtlHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static HairCtlHomeFragment newInstance(String sex,String category,int choosePosition, String path,boolean isLocation) {
        Bundle bundle = new Bundle();
        bundle.putString(SEX, sex);
        bundle.putString(CATEGORY, category);
        bundle.putInt(CHOOSE_POSITION,choosePosition);
        bundle.putBoolean(IS_LOCATION, isLocation);
        bundle.putString(PATH, path);
        bundle.putBoolean(IS_BEAUTY, false);
        HairCtlHomeFragment fragment = new HairCtlHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Uses the bundle as given; keys not present fall back to the Bundle defaults (null strings,
     * false, 0).
     */
    public static HairCtlHomeFragment newInstance(Bundle bundle) {
        HairCtlHomeFragment fragment = new HairCtlHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When arguments exist every field is overwritten, even with null for missing keys, so the
        // field defaults only hold for a fragment created without arguments.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mFacePath = arguments.getString(PATH);
            mGclass = arguments.getString(CATEGORY);
            mCheckedSex =  arguments.getString(SEX);
            isBeauty =  arguments.getBoolean(IS_BEAUTY);
            choosePosition =getArguments().getInt(CHOOSE_POSITION,0);
            if(isBeauty){
                // The face bean is only read in beauty mode; otherwise faceBean stays null until
                // detection completes.
                faceBean = (FaceBean) arguments.get(FACE_BEAN);
            }
        }
        if ("0".equals(mGclass)) {
            mGclass = "1";
        }
        // Registered here and unregistered in onDestroyView, so ChoiceEvents are delivered while
        // the fragment exists.
        EventBusUtils.register(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hair_ctl_home_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        Log.i("test_"," ----- hairhome onCreateView ");
        return view;
    }

    private void init() {
        Debug.debug(TAG, "mGclass:" + mGclass);
        // Throws NumberFormatException for a non-numeric category; onCreate has already turned "0"
        // into "1".
        HairCtlCategoryAdapter adapter = new HairCtlCategoryAdapter(Integer.parseInt(mGclass));
        mCateGory.setAdapter(adapter);
        if (mHead != null) {
            // Head bar color comes from the saved setting each time the view is initialised.
            mHead.setBackgroundColor(SettingUtils.getInstance().getColor());
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        Log.i("test_"," ---  onBackPressed");
        // In beauty mode back is always consumed and reported as BeautyEvent 1004, the same event
        // Cancel sends.
        if (isBeauty) {
            EventBusUtils.post(new BeautyEvent(1004));
            return true;
        }
        // Each controller gets the chance to close its own panel first; because of short-circuit
        // evaluation colorSelCtl.onBack runs only when operationCtl.onBack returned false.
        if (operationCtl.onBack() || colorSelCtl.onBack()) {
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        try {
            init();
            // Skipping creation when a HairCtlOptionsFragment child already exists keeps a
            // restored fragment from loading a second copy.
            if (findChildFragment(HairCtlOptionsFragment.class) == null) {
                hairCtlOptionsFragment = HairCtlOptionsFragment.newInstance(R.id.mStyle,choosePosition, mCheckedSex, mGclass,getArguments().getBoolean(IS_LOCATION));
                loadRootFragment(R.id.mOptions, hairCtlOptionsFragment);
            }
            // The controllers are built here, after the views are bound, and are what the event
            // handler and back handling call later; they start with no hair chosen (empty path,
            // drawable 0).
            operationContainerHair = new OperationContainerHair(mContainer);
            operationCtl = new HairOperationCtl(_mActivity, mOperationHair, mCheckedSex, mContainer);
            colorSelCtl = new HairColorSelCtl(_mActivity, mColorSelectParent, mCheckedSex,mBigPath,mBigDrawable);
            // Unknown values, and a missing sex, are styled the same as "2".
            switch (String.valueOf(mCheckedSex)) {
                case "1":
                    mWoman.setTextColor(getResources().getColor(R.color.colorWhite));
                    mWoman.setBackground(ContextCompat.getDrawable(_mActivity, R.drawable.hair_ctl_toolbar_sex_check));
                    mMan.setTextColor(getResources().getColor(R.color.colorRed));
                    mMan.setBackground(ContextCompat.getDrawable(_mActivity, R.drawable.hair_ctl_toolbar_sex));
                    break;
                case "2":
                    mWoman.setTextColor(getResources().getColor(R.color.colorRed));
                    mWoman.setBackground(ContextCompat.getDrawable(_mActivity, R.drawable.hair_ctl_toolbar_sex));
                    mMan.setTextColor(getResources().getColor(R.color.colorWhite));
                    mMan.setBackground(ContextCompat.getDrawable(_mActivity, R.drawable.hair_ctl_toolbar_sex_check));
                    break;
                default:
                    mWoman.setTextColor(getResources().getColor(R.color.colorRed));
                    mWoman.setBackground(ContextCompat.getDrawable(_mActivity, R.drawable.hair_ctl_toolbar_sex));
                    mMan.setTextColor(getResources().getColor(R.color.colorWhite));
                    mMan.setBackground(ContextCompat.getDrawable(_mActivity, R.drawable.hair_ctl_toolbar_sex_check));
                    break;
            }
            // The face detection starts only after the container's first global layout, using
            // mFacePath and the optional faceBean; results arrive in faceDetectionCallback.
            if(mContainer != null){
                // 等实例化完成后设置
                mContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        FaceDetectionAsync faceDetectAsync =
                                new FaceDetectionAsync(mFacePath,faceBean,faceDetectionCallback);
                        faceDetectAsync.execute();
                        // 记得移除事件
                        mContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }



        } catch (Resources.NotFoundException e) {
            // A missing resource is printed and reported; a NullPointerException from any step
            // ends the setup silently, leaving later steps (controllers, detection) undone.
            e.printStackTrace();
            AnalyticsHelper.report(e);
        }catch (NullPointerException e){

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The container is recycled and nulled so a detection result arriving after the view is
        // gone is skipped by the null check in processingCompleted.
        if (mContainer != null) {
            mContainer.recycle();
            mContainer = null;
        }
        // Asks the main screen to hide its loading indicator, then releases ButterKnife bindings
        // and the EventBus subscription.
        EventBusUtils.postMainHideLoad();
        unbinder.unbind();
        EventBusUtils.unregister(this);
    }

    @OnClick({R.id.mColor, R.id.mCancel, R.id.mWoman, R.id.mMan, R.id.mDone, R.id.mTryMore, R.id.mStyle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mCancel:
                if (isBeauty) {
                    EventBusUtils.post(new BeautyEvent(1004));
                } else {
                    // Outside beauty mode Cancel acts like the activity back button.
                    intentMainActivity();
                }
                break;
            case R.id.mWoman:
                checkSex(R.id.mWoman);
                break;
            case R.id.mMan:
                checkSex(R.id.mMan);
                break;
            case R.id.mTryMore:
                // Tells listeners to show more choices for the currently checked sex.
                EventBusUtils.post(new ChoiceEvent(1020,mCheckedSex));
                break;
            case R.id.mDone:
                if(isBeauty){
                    // Beauty mode hands the container's current object list back instead of saving
                    // an image.
                    EventBusUtils.post(new BeautyEvent(1003,mContainer.getBaseObjectList()));
                }else {
                    // Nothing happens when the container has no bitmap to save.
                    if (mContainer.getSaveBitmap() != null) {
                        String materail = "";
                        // The material name is the resource id as decimal text, or the file name
                        // from the path; e.g. "/a/b/hair12.png" splits into "", "a", "b",
                        // "hair12.png" and gives "hair12.png", while an empty path gives "".
                        if (mBigDrawable != 0) {
                            materail = String.valueOf(mBigDrawable);
                        } else {
                            final String[] split = mBigPath.split("/");
                            materail = split[split.length - 1];
                        }
                        final String finalMaterail = materail;
                        // No scheduler is set, so create, map and subscribe all run synchronously
                        // inside this click handler on the main thread.
                        Observable.create(new ObservableOnSubscribe<Boolean>() {
                            @Override
                            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                                e.onNext(true);
                            }
                        })
                                .map(new Function<Boolean, String>() {
                                    @Override
                                    public String apply(Boolean aBoolean) throws Exception {
                                        // Writes the composed bitmap to the cache and yields its
                                        // path, which the share fragment receives.
                                        String path = BitmapUtils.viewForCache(mContainer.getSaveBitmap());
                                        // A resource-based hair is also saved as a PNG in the
                                        // big-hair directory under the material name, once: an
                                        // existing file of that name is left as it is.
                                        if (mBigDrawable != 0) {
                                            final boolean exists = new File(DirConstants.SAVE_HAIR_BIG_PATH, finalMaterail).exists();
                                            if (!exists) {
                                                FileUtils.saveImageToTargetDir(_mActivity, BitmapUtils.bitmapByDrawableResId(mBigDrawable), DirConstants.SAVE_HAIR_BIG_PATH, finalMaterail, false, Bitmap.CompressFormat.PNG);
                                            }
                                        }
                                        return path;
                                    }
                                })
                                .subscribe(new Consumer<String>() { //执行
                                    @Override
                                    public void accept(String s) throws Exception {
                                        // The cast requires this fragment to be a child of
                                        // HairCtlMainFragment; the share screen is opened as a
                                        // sibling through it.
                                        HairCtlMainFragment hairCtlMainFragment = (HairCtlMainFragment) getParentFragment();
                                        HairCtlHomeShare init = HairCtlHomeShare.newInstance(s, finalMaterail);
                                        hairCtlMainFragment.startBrotherFragment(init);
                                    }
                                });
                    }
                }
                break;
            case R.id.mStyle:
                // Style tab: highlights Style, grays Color and hides the color panel; the Color
                // branch below mirrors this and hides the category panel.
                EventBusUtils.post(new ChoiceEvent(1014, ""));
                mStyle.setTextColor(getResources().getColor(R.color.colorRed));
                mColor.setTextColor(getResources().getColor(R.color.colorGray));
                AnimationUtils.hideViewAnimation(mColorSelectParent);
                break;
            case R.id.mColor:
                EventBusUtils.post(new ChoiceEvent(1013, ""));
                mStyle.setTextColor(getResources().getColor(R.color.colorGray));
                mColor.setTextColor(getResources().getColor(R.color.colorRed));
                AnimationUtils.hideViewAnimation(mCateGoryParent);
                break;
            default:
                break;
        }
    }

    private void checkSex(int id) {
            // Tapping the sex already checked does nothing, so no ChoiceEvent is posted and the
            // controllers are not reset.
            if (TextUtils.equals(mCheckedSex, OtherUtils.sexSelection(id))) {
                return;
            }
            switch (id) {
                case R.id.mMan:
                    mWoman.setTextColor(getResources().getColor(R.color.colorRed));
                    mWoman.setBackground(getResources().getDrawable(R.drawable.hair_ctl_toolbar_sex));
                    mMan.setTextColor(getResources().getColor(R.color.colorWhite));
                    mMan.setBackground(getResources().getDrawable(R.drawable.hair_ctl_toolbar_sex_check));
                    break;
                case R.id.mWoman:
                    mWoman.setTextColor(getResources().getColor(R.color.colorWhite));
                    mWoman.setBackground(getResources().getDrawable(R.drawable.hair_ctl_toolbar_sex_check));
                    mMan.setTextColor(getResources().getColor(R.color.colorRed));
                    mMan.setBackground(getResources().getDrawable(R.drawable.hair_ctl_toolbar_sex));
                    break;
            }
            // The new sex is broadcast as ChoiceEvent 1005 and pushed into both controllers when
            // they exist, so the style and color tools follow the toggle.
            mCheckedSex = OtherUtils.sexSelection(id);
            EventBusUtils.post(new ChoiceEvent(1005, mCheckedSex));
            if(operationCtl != null){
                operationCtl.setmCheckedSex(mCheckedSex);
            }
            if(colorSelCtl != null){
                colorSelCtl.setmCheckedSex(mCheckedSex);
            }
    }

    public void intentMainActivity() {
        _mActivity.onBackPressed();
    }


    /**
     * Runs on the main thread; the events come from the option and controller code that posts
     * ChoiceEvents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChoiceEvent(ChoiceEvent event) {
        switch (event.getType()) {
            // A drawable resource id was chosen: clears the path, rebuilds the hair in the
            // container and passes the new choice to both controllers; exceptions are printed so
            // one bad event does not stop later ones.
            case 1006:
                try {
                    Debug.debug(TAG,"path:"+event.getInt());
                    this.mBigDrawable = event.getInt();
                    mBigPath = "";
                    operationContainerHair.setCurrentHairPath(mBigDrawable, "");
                    operationContainerHair.initHair();
                    colorSelCtl.initDisplayHair();
                    operationCtl.setBig(mBigDrawable, mBigPath);
                    colorSelCtl.setBig(mBigDrawable, mBigPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // A file path was chosen: zeroes the drawable id and applies the path the same way,
            // with colorSelCtl reset before the container hair is rebuilt.
            case 1007:
                try {
                    mBigPath = event.getString();
                    mBigDrawable = 0;
                    colorSelCtl.initDisplayHair();
                    operationContainerHair.setCurrentHairPath(mBigDrawable, mBigPath);
                    operationContainerHair.initHair();
                    operationCtl.setBig(mBigDrawable, mBigPath);
                    colorSelCtl.setBig(mBigDrawable, mBigPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1008:
                // The category, operation and color panels each toggle their visibility on their
                // own event type.
                AnimationUtils.toggleView(mCateGoryParent);
                break;
            case 1009:
                operationCtl.toggleView();
                break;
            case 1010:
                colorSelCtl.toggleView();
                break;
            case 1015:
                // Shader colors go through the shader update; otherwise the bean's color string is
                // parsed as an integer color, which throws for non-numeric text.
                ColorBean bean = (ColorBean) event.getObject();
                if (bean.isShader()) {
                    operationContainerHair.updateHairShaderColor(bean);
                }else {
                    operationContainerHair.updateHairColor(Integer.parseInt(bean.getmColor()));
                }
                break;
            case 1040:
                // The event object is used directly as the container's hair bitmap.
                mContainer.setmHair((Bitmap) event.getObject());
                break;
            case 1035:
                // Sends the current hair as an Integer resource id when one is set, else as the
                // path string, together with the current face bean.
                Object bigResID = mBigDrawable != 0 ? (Object) Integer.valueOf(mBigDrawable) : mBigPath;
                EventBusUtils.post(new ChoiceEvent(137,bigResID,faceBean));
                break;
            case 1037:
                // Same hair reference as for 1035, but sent without the face bean.
                Object bigRes = mBigDrawable != 0 ? (Object) Integer.valueOf(mBigDrawable) : mBigPath;
                EventBusUtils.post(new ChoiceEvent(140,bigRes));
                break;
            default:
                break;
        }
    }

    /**
     * Receives the results of the FaceDetectionAsync started after layout; only
     * processingCompleted does anything.
     */
    FaceDetectionCallback faceDetectionCallback = new FaceDetectionCallback() {
        FaceBean smallFaceBeans;
        Bitmap small;
        @Override
        public void init() {

        }

        @Override
        public void processing(Bitmap small, FaceBean smallFaceBeans, Bitmap big, FaceBean FaceBeans) {

        }

        @Override
        public void processingCompleted(Bitmap small, FaceBean smallFaceBeans, Bitmap big, FaceBean FaceBeans) {
            // The detected face for the small bitmap replaces faceBean, so later 1035 events send
            // this detection result.
            faceBean = smallFaceBeans;
            // Skipped when the view is already destroyed (container null) or setup did not reach
            // the controllers; otherwise both bitmap and face sizes go to the container before its
            // animation starts.
            if(mContainer != null && operationContainerHair != null){
                mContainer.setmFace(faceBean, small, FaceBeans, big);
                HairCtlHomeFragment.this.startAnimation(mContainer);
            }
        }
    };

}
