/*
 * Runs a hair try-on screen for one face photo. Its arguments give the photo path, sex, category
 * and position. Face detection starts after the hair container view is first laid out, and the
 * result is drawn into that view. A child options fragment and two controllers, one for hair
 * operations and one for color selection, exchange ChoiceEvents over EventBus. onChoiceEvent keeps
 * the current hair source, either a drawable id or a path, and passes it to the controllers. Done
 * opens an action sheet that posts a WallEvent with the detected face data and the current hair,
 * then closes the screen.
 */
package com.peldeto.hairsalonstyles.ui.fragment.hairctl.hairwall;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.ralsato.utils.detection.FaceBean;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.adapter.hairctl.HairCtlCategoryAdapter;
import com.peldeto.hairsalonstyles.base.BaseBackFragment;
import com.peldeto.hairsalonstyles.bean.ColorBean;
import com.peldeto.hairsalonstyles.bean.json.JsonBean;
import com.peldeto.hairsalonstyles.controller.hair.HairColorSelCtl;
import com.peldeto.hairsalonstyles.controller.hair.HairOperationCtl;
import com.peldeto.hairsalonstyles.controller.hair.OperationContainerHair;
import com.peldeto.hairsalonstyles.event.ChoiceEvent;
import com.peldeto.hairsalonstyles.event.WallEvent;
import com.peldeto.hairsalonstyles.listener.FaceDetectionCallback;
import com.peldeto.hairsalonstyles.ui.fragment.hairctl.child.HairCtlOptionsFragment;
import com.peldeto.hairsalonstyles.ui.weight.hairctl.ContainerHairWallView;
import com.peldeto.hairsalonstyles.utils.anim.AnimationUtils;
import com.peldeto.hairsalonstyles.utils.face.FaceDetectionAsync;
import com.peldeto.hairsalonstyles.utils.other.AlertViewUtil;
import com.peldeto.hairsalonstyles.utils.other.Debug;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;
import com.peldeto.hairsalonstyles.utils.other.NetWorkUtils;
import com.peldeto.hairsalonstyles.utils.other.OtherUtils;
import com.peldeto.hairsalonstyles.utils.other.SettingUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HairWallCtlFragment extends BaseBackFragment {

    /**
     * Argument keys shared by newInstance and onCreate. SEX, CATEGORY and PATH carry the TAG
     * prefix, so both sides must use these constants.
     */
    private final static String IS_LOCATION = "IS_LOCATION";
    private final static String IS_MAIN_WALL = "IS_MAIN_WALL";
    private final static String CHOOSE_POSITION = "CHOOSE_POSITION";
    private static final String TAG = "HairCtlHomeFragment";
    private static final String SEX = TAG + "_SEX";
    private static final String CATEGORY = TAG + "_category";
    private static final String PATH = TAG + "_PATH";
    private static final String FACE_BEAN = "FACE_BEAN";
    @BindView(R.id.mOperationHair)
    View mOperationHair;
    @BindView(R.id.mColorSelectParent)
    View mColorSelectParent;
    @BindView(R.id.mHead)
    View mHead;
    Unbinder unbinder;
    @BindView(R.id.mCancel)
    ImageView mCancel;
    @BindView(R.id.mCateGory)
    ListView mCateGory;
    @BindView(R.id.mCateGoryParent)
    FrameLayout mCateGoryParent;
    @BindView(R.id.mDone)
    ImageView mDone;
    @BindView(R.id.mColor)
    TextView mColor;
    @BindView(R.id.mMan)
    TextView mMan;
    @BindView(R.id.mStyle)
    TextView mStyle;
    @BindView(R.id.mTryMore)
    TextView mTryMore;
    @BindView(R.id.mWoman)
    TextView mWoman;
    /**
     * "1" gives the woman button the checked style in onLazyInitView; any other value checks the
     * man button.
     */
    private String mCheckedSex = "1";
    /**
     * Parsed with Integer.valueOf in init, so it must be a numeric string. onCreate turns "0" into
     * "1".
     */
    private String mGclass = "1";
    private int mCheckedNavigation = R.id.mStyle;
    /**
     * The current hair source. onChoiceEvent sets either mBigPath or mBigDrawable and resets the
     * other to "" or 0, so a non-zero mBigDrawable takes priority when the source is re-posted.
     */
    private String mBigPath = "";
    private int mBigDrawable = 0;
    private int choosePosition = 0;
    private HairCtlOptionsFragment hairCtlOptionsFragment;
    @BindView(R.id.mContainer)
    ContainerHairWallView hairView;
    private Bitmap srcBmp;
    private HairColorSelCtl colorSelCtl;
    private AlertView alertView;
    /**
     * Stays null until onLazyInitView runs; processingCompleted checks for this.
     */
    private OperationContainerHair operationContainerHair = null;
    private String mFacePath = "";
    /**
     * Filled by the face detection callback and also passed to FaceDetectionAsync as its starting
     * value.
     */
    public FaceBean faceBean;
    private HairOperationCtl operationCtl;
    public boolean isMainWall = false;

    /**
     * This overload does not store IS_MAIN_WALL, so onCreate reads false for it.
     */
    public static HairWallCtlFragment newInstance(String sex, String category, int position, String path, boolean isLocation) {
        final HairWallCtlFragment fragment = new HairWallCtlFragment();
        final Bundle args = new Bundle();
        args.putString(SEX, sex);
        args.putString(CATEGORY, category);
        args.putInt(CHOOSE_POSITION, position);
        args.putBoolean(IS_LOCATION, isLocation);
        args.putString(PATH, path);
        fragment.setArguments(args);
        return fragment;
    }

    public static HairWallCtlFragment newInstance(String sex, String category, int position, String path, boolean isLocation, boolean isMainWall) {
        final HairWallCtlFragment fragment = new HairWallCtlFragment();
        final Bundle args = new Bundle();
        args.putString(SEX, sex);
        args.putString(CATEGORY, category);
        args.putInt(CHOOSE_POSITION, position);
        args.putBoolean(IS_LOCATION, isLocation);
        args.putBoolean(IS_MAIN_WALL, isMainWall);
        args.putString(PATH, path);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            // Argument values replace the field defaults, including with null when a key is
            // absent.
            mFacePath = args.getString(PATH);
            mGclass = args.getString(CATEGORY);
            mCheckedSex = args.getString(SEX);
            choosePosition = getArguments().getInt(CHOOSE_POSITION, 0);
            isMainWall = getArguments().getBoolean(IS_MAIN_WALL);
        }
        // Category "0" is treated as "1" before init builds the category adapter.
        if ("0".equals(mGclass)) {
            mGclass = "1";
        }
        Debug.debug(TAG, "MainActivity -> gclass : " + mGclass);
        // Registration lets onChoiceEvent receive events; onDestroyView unregisters.
        EventBusUtils.register(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.hair_ctl_wall_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Detection waits for the first layout pass of hairView. The listener then removes itself,
        // so detection starts once per created view rather than on every relayout.
        hairView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                new FaceDetectionAsync(mFacePath, faceBean, faceDetectionCallback).execute();
                hairView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        // Runs after bind, since init uses the bound mCateGory, mHead and mTryMore.
        init();
        return view;
    }


    // 初始化
    private void init() {
        Debug.debug(TAG, "mGclass:" + mGclass);
        // Throws NumberFormatException if mGclass is not an integer string.
        mCateGory.setAdapter(new HairCtlCategoryAdapter(Integer.valueOf(mGclass)));
        if (mHead != null)
            mHead.setBackgroundColor(SettingUtils.getInstance().getColor());

        mTryMore.setVisibility(View.GONE);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The options fragment is loaded only if no child of that class exists yet, which avoids
        // adding a second one when children are already present.
        if (findChildFragment(HairCtlOptionsFragment.class) == null) {
            loadRootFragment(R.id.mOptions, hairCtlOptionsFragment = HairCtlOptionsFragment.newInstance(R.id.mStyle, choosePosition, mCheckedSex, mGclass, getArguments().getBoolean(IS_LOCATION)));
        }

        // Two-item action sheet. Index 0 posts WallEvent type 1000 and index 1 posts type 1001.
        // Both carry the small bitmap and small face data from detection, plus the current hair
        // bitmap and its small matrix.
        alertView = new AlertView(getString(R.string.label_dialog_title),
                getString(R.string.label_replace_content), getString(R.string.cancel), null,
                new String[]{getString(R.string.label_replace_all), getString(R.string.label_replace_current)},
                _mActivity, AlertView.Style.ActionSheet, new OnItemClickListener() {
            public void onItemClick(Object o, int position) {
                // An event is posted only while hairView and its hair bitmap exist. pop runs for
                // any position, even when nothing was posted.
                if (hairView != null && hairView.getmHair() != null)
                    if (position == 0) {
                        EventBusUtils.post(new WallEvent(1000,
                                small, hairView.getmHair(), smallFaceBeans, hairView.getHairSmallMatrix(), new JsonBean.HairStyleBean()));
                    } else if (position == 1) {
                        EventBusUtils.post(new WallEvent(1001,
                                small, hairView.getmHair(), smallFaceBeans, hairView.getHairSmallMatrix(), new JsonBean.HairStyleBean()));
                    }
                pop();
            }
        });

        operationContainerHair = new OperationContainerHair(hairView);
        operationCtl = new HairOperationCtl(_mActivity, mOperationHair, mCheckedSex, hairView);
        // At this point mBigPath is "" and mBigDrawable is 0; onChoiceEvent later passes the real
        // source through setBig.
        colorSelCtl = new HairColorSelCtl(_mActivity, mColorSelectParent, mCheckedSex, mBigPath, mBigDrawable);

        // 按当前性别设置切换按钮样式
        switch (mCheckedSex) {
            case "1":
                mWoman.setTextColor(getResources().getColor(R.color.colorWhite));
                mWoman.setBackground(getResources().getDrawable(R.drawable.hair_ctl_toolbar_sex_check));
                mMan.setTextColor(getResources().getColor(R.color.colorRed));
                mMan.setBackground(getResources().getDrawable(R.drawable.hair_ctl_toolbar_sex));

                break;
            default:
                mWoman.setTextColor(getResources().getColor(R.color.colorRed));
                mWoman.setBackground(getResources().getDrawable(R.drawable.hair_ctl_toolbar_sex));
                mMan.setTextColor(getResources().getColor(R.color.colorWhite));
                mMan.setBackground(getResources().getDrawable(R.drawable.hair_ctl_toolbar_sex_check));
                break;

        }


        // 网络连接
        NetWorkUtils.isNetworkConnected(_mActivity, true);
        // Before any hair is chosen, this passes 0 and "".
        operationContainerHair.setCurrentHairPath(mBigDrawable, mBigPath);
    }

    /**
     * small and smallFaceBeans are set only in processingCompleted and stay null until it has run
     * with the views present.
     */
    Bitmap small;

    FaceBean smallFaceBeans;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBusUtils.unregister(this);
    }


    /**
     * Style and Color switch tabs; Woman and Man go to checkSex; Done shows the replace sheet.
     */
    @OnClick({R.id.mCancel, R.id.mStyle, R.id.mColor, R.id.mWoman, R.id.mMan, R.id.mDone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mCancel:
                pop();
                break;
            case R.id.mStyle:
                // Posts type 1014, highlights the style tab and hides the color selection panel.
                // The color branch mirrors this with type 1013 and hides the category panel.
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
            case R.id.mWoman:
            case R.id.mMan:
                checkSex(view.getId());
                break;
            case R.id.mDone:
                AlertViewUtil.show(alertView);
                break;
        }
    }

    /**
     * OtherUtils.sexSelection maps a button id to a sex string. Tapping the already selected sex
     * returns early, with no restyle and no event. Otherwise both buttons are restyled, the new
     * value is stored, ChoiceEvent 1005 is posted with it, and both controllers are updated.
     */
    private void checkSex(int id) {
        // 如果当前性别被选中,不执行
        if (TextUtils.equals(mCheckedSex, OtherUtils.sexSelection(id))) {
            return;
        }
        switch (id) {
            case R.id.mWoman:
                mWoman.setTextColor(getResources().getColor(R.color.colorWhite));
                mWoman.setBackground(getResources().getDrawable(R.drawable.hair_ctl_toolbar_sex_check));
                mMan.setTextColor(getResources().getColor(R.color.colorRed));
                mMan.setBackground(getResources().getDrawable(R.drawable.hair_ctl_toolbar_sex));
                break;
            case R.id.mMan:
                mWoman.setTextColor(getResources().getColor(R.color.colorRed));
                mWoman.setBackground(getResources().getDrawable(R.drawable.hair_ctl_toolbar_sex));
                mMan.setTextColor(getResources().getColor(R.color.colorWhite));
                mMan.setBackground(getResources().getDrawable(R.drawable.hair_ctl_toolbar_sex_check));
                break;
        }
        mCheckedSex = OtherUtils.sexSelection(id);
        EventBusUtils.post(new ChoiceEvent(1005, mCheckedSex));
        operationCtl.setmCheckedSex(mCheckedSex);
        colorSelCtl.setmCheckedSex(mCheckedSex);
    }

    /**
     * Delivered on the main thread because every branch may touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChoiceEvent(ChoiceEvent event) {
        switch (event.getType()) {
            case 1006:
                Debug.debug(TAG, "path:" + event.getInt());
                // Type 1006 selects a drawable. For example, an event int of 5 gives mBigDrawable
                // 5 and mBigPath "". The container's source is set before initHair, so initHair
                // uses the new drawable.
                mBigDrawable = event.getInt();
                mBigPath = "";
                operationContainerHair.setCurrentHairPath(mBigDrawable, "");
                operationContainerHair.initHair();
                colorSelCtl.initDisplayHair();
                operationCtl.setBig(mBigDrawable, mBigPath);
                colorSelCtl.setBig(mBigDrawable, mBigPath);
                break;
            case 1007:
                // Type 1007 selects a path and sets mBigDrawable to 0. Here
                // colorSelCtl.initDisplayHair runs before the container update, the reverse of the
                // 1006 order.
                mBigPath = event.getString();
                Debug.debug(TAG, "path:" + event.getString());
                mBigDrawable = 0;
                colorSelCtl.initDisplayHair();
                operationContainerHair.setCurrentHairPath(mBigDrawable, mBigPath);
                operationContainerHair.initHair();
                operationCtl.setBig(mBigDrawable, mBigPath);
                colorSelCtl.setBig(mBigDrawable, mBigPath);
                break;
            case 1008:
                // Types 1008, 1009 and 1010 toggle the category panel, the operation panel and the
                // color panel.
                AnimationUtils.toggleView(mCateGoryParent);
                break;
            case 1009:
                operationCtl.toggleView();
                break;
            case 1010:
                colorSelCtl.toggleView();
                break;
            case 1015:
                // The event object must be a ColorBean. A shader color goes to
                // updateHairShaderColor. Otherwise getmColor is parsed as a decimal int, which
                // throws NumberFormatException for non-numeric text.
                final ColorBean objectColor = (ColorBean) event.getObject();
                if (objectColor.isShader()) {
                    operationContainerHair.updateHairShaderColor(objectColor);
                } else {
                    operationContainerHair.updateHairColor(Integer.parseInt(objectColor.getmColor()));
                }
                break;
            case 1040:
                // Type 1040 replaces the hair bitmap shown in hairView with the event's object.
                hairView.setmHair((Bitmap) event.getObject());
                break;
            case 1035:
                if (isMainWall) {
                    // Type 1035 re-posts the current source with faceBean, as 136 on the main wall
                    // and 135 otherwise. For example, mBigDrawable 0 and mBigPath "a.png" send the
                    // path, while mBigDrawable 7 sends 7.
                    EventBusUtils.post(new ChoiceEvent(136, mBigDrawable != 0 ? mBigDrawable : mBigPath, faceBean));
                } else {
                    EventBusUtils.post(new ChoiceEvent(135, mBigDrawable != 0 ? mBigDrawable : mBigPath, faceBean));
                }
                break;
            case 1037:
                // Type 1037 does the same without faceBean, using 139 or 138.
                if (isMainWall) {
                    EventBusUtils.post(new ChoiceEvent(139, mBigDrawable != 0 ? mBigDrawable : mBigPath));
                } else {
                    EventBusUtils.post(new ChoiceEvent(138, mBigDrawable != 0 ? mBigDrawable : mBigPath));
                }
                break;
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
        public void processing(Bitmap bitmap, FaceBean faceBean, Bitmap faceBitmap, FaceBean faceBeans) {

        }

        @Override
        public void processingCompleted(Bitmap largeBitmap, FaceBean largeFaceBeans, Bitmap bitmap, FaceBean faceBeans) {
            // The large results are always stored. The view update and the small results happen
            // only when onLazyInitView has created operationContainerHair and hairView is still
            // bound, since unbind nulls it.
            faceBean = largeFaceBeans;
            srcBmp = largeBitmap;
            if (operationContainerHair != null && hairView != null) {
                hairView.setmFace(faceBean, srcBmp, faceBeans, bitmap);
                startAnimation(hairView);
                smallFaceBeans = faceBeans;
                small = bitmap;
            }
        }
    };

    @Override
    public boolean onBackPressedSupport() {

        // Back goes first to the action sheet, then the color panel, then the operation panel.
        // Evaluation stops at the first one that handles it, and only if none does does the
        // default back run.
        if (AlertViewUtil.backListener(alertView) || colorSelCtl.onBack() || operationCtl.onBack()) {
            return true;
        }

        return super.onBackPressedSupport();
    }


}
