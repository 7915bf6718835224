/*
 * Shows a hair-recommendation editing screen for one face photo. Creation arguments supply the
 * photo path, sex, a head-form image id and two label strings. The first layout of the hair
 * container starts face detection on the photo, and the callback builds a quarter-area copy with
 * scaled landmarks before handing both sizes to the container. After lazy init creates the
 * controllers, ChoiceEvent posts, each handler filtering by its own type code, switch the current
 * hair image, toggle panels, apply colours and load child fragments, and Done passes the
 * container's saved bitmap to a share screen.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make.hairrecommend;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralsato.utils.detection.FaceBean;
import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.base.BaseBackFragment;
import com.peldeto.hairsalonstyles.bean.ColorBean;
import com.peldeto.hairsalonstyles.controller.hair.HairColorSelCtl;
import com.peldeto.hairsalonstyles.controller.hair.HairOperationCtl;
import com.peldeto.hairsalonstyles.controller.hair.OperationContainerHair;
import com.peldeto.hairsalonstyles.event.ChoiceEvent;
import com.peldeto.hairsalonstyles.listener.FaceDetectionCallback;
import com.peldeto.hairsalonstyles.ui.fragment.hairctl.child.HairColourFragment;
import com.peldeto.hairsalonstyles.ui.fragment.hairctl.child.HairCtlHomeShare;
import com.peldeto.hairsalonstyles.ui.fragment.hairctl.child.HairCtlOptionsFragment;
import com.peldeto.hairsalonstyles.ui.fragment.hairctl.child.MaskColorFragment;
import com.peldeto.hairsalonstyles.ui.weight.hairctl.ContainerHair;
import com.peldeto.hairsalonstyles.utils.canvas.BitmapUtils;
import com.peldeto.hairsalonstyles.utils.face.FaceDetectionAsync;
import com.peldeto.hairsalonstyles.utils.glide.ImageUtils;
import com.peldeto.hairsalonstyles.utils.other.Debug;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;

public class HairRecommendCtlFragment extends BaseBackFragment {

    /**
     * Argument keys shared by newInstance and onCreate; both must use the same constant for each
     * value.
     */
    private static final String PATH = "HairRecommendCtlFragment_path";
    private static final String HEAD_FORMS = "HairRecommendCtlFragment_head_forms";
    private static final String HAIR = "HairRecommendCtlFragment_hair";
    private static final String HAIR_FAT = "HairRecommendCtlFragment_hair_fat";
    private static final String SEX = "HairRecommendCtlFragment_sex";
    private static final String TAG = "HairRecommendCtlFragment";

    /**
     * These defaults apply only when no arguments bundle exists; Bundle.getString returns null for
     * a missing key, so the strings can still become null when a bundle lacks one.
     */
    private String mFacePath = "";
    private int mHeadForms = 0;
    private String mSex = "";
    private String mHairString = "";
    private String mHairFatString = "";

    @BindView(R.id.mCancel)
    ImageView mCancel;
    @BindView(R.id.mFace)
    ImageView mFace;
    @BindView(R.id.mDone)
    ImageView mDone;
    Unbinder unbinder;
    @BindView(R.id.mRecommend)
    TextView mRecommend;
    @BindView(R.id.mColor)
    TextView mColor;
    @BindView(R.id.mContainer)
    ContainerHair mContainer;
    @BindView(R.id.mOperationHair)
    FrameLayout mOperationHair;
    @BindView(R.id.mColorSelectParent)
    FrameLayout mColorSelectParent;
    @BindView(R.id.mContainerParent)
    FrameLayout mContainerParent;
    @BindView(R.id.mColorOperation)
    LinearLayout mColorOperation;
    @BindView(R.id.li_ran_foot)
    LinearLayout liRanFoot;
    @BindView(R.id.mBottomNavigation)
    FrameLayout mBottomNavigation;
    @BindView(R.id.mHair)
    TextView mHair;
    @BindView(R.id.mHairFat)
    TextView mHairFat;

    private OperationContainerHair mOperationContainerHair = null;
    private HairOperationCtl operationCtl;
    private HairColorSelCtl colorSelCtl;
    private String mBigPath = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hair_recommend_ctl_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Waiting for a global layout means mContainer has a real width and height when the
        // detection callback later sizes the reduced bitmap from them.
        mContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Passes the faceBean field as it stands now; that field is only assigned in
                // processingCompleted.
                FaceDetectionAsync task = new FaceDetectionAsync(mFacePath, faceBean, faceDetectionCallback);
                task.execute();
                // Removing the listener after the first pass keeps detection to one run; left in
                // place, every relayout of the container would start another task.
                mContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        return attachToSwipeBack(view);
    }

    FaceDetectionCallback faceDetectionCallback = new FaceDetectionCallback() {
        // Written in processing and read in processingCompleted; if processingCompleted ran
        // without processing, both would still be null when passed to the container.
        Bitmap small;
        FaceBean smallFaceBeans;
        @Override
        public void processing(Bitmap srcBitmap, FaceBean srcFaceBean, Bitmap dstBitmap, FaceBean dstFaceBean) {
            ContainerHair container = mContainer;
            // mContainer becomes null once the view is unbound, so a detection that finishes after
            // the view is gone does nothing here.
            if (container == null) return;
            // The second argument is a quarter of the container's pixel area: a 1080 by 1920
            // container gives 540 * 960 = 518400.
            small = BitmapUtils.compressImageToBitmapAuto(mFacePath, ((container.getWidth() / 2) * (container.getHeight() / 2)));
            // Ratio between the reduced and the source bitmap, e.g. 540 / 1080 = 0.5; the float
            // factor on the left makes the division floating-point, so the ratio is not truncated
            // to zero.
            float xP = small.getWidth()*1.0f / srcBitmap.getWidth()*1.0f;
            float yP = small.getHeight()*1.0f / srcBitmap.getHeight()*1.0f;
            // Builds a new FaceBean from srcFaceBean and scales that one by the same ratios, so
            // its points line up with the reduced bitmap.
            smallFaceBeans = new FaceBean(srcFaceBean);
            smallFaceBeans.scale(xP, yP);
        }

        @Override
        public void processingCompleted(Bitmap srcBitmap, FaceBean srcFaceBean, Bitmap dstBitmap, FaceBean dstFaceBean) {
            // The full-size result is stored even when the container is not ready, so later
            // requests such as the 1035 event can pass faceBean on.
            faceBean = srcFaceBean;
            srcBmp = srcBitmap;
            // mOperationContainerHair is only created in onLazyInitView, so results that arrive
            // before lazy init reach the fields above but are not shown in the container.
            if(mOperationContainerHair != null && mContainer != null) {
                mContainer.setmFace(faceBean, srcBmp, smallFaceBeans, small);
                startAnimation(mContainer);
            }
        }

        @Override
        public void init() {

        }
    };

    private Bitmap srcBmp;
    private FaceBean faceBean;

    public static HairRecommendCtlFragment newInstance(String path, String sex, int headForms, String hair, String hairFat) {
        Bundle args = new Bundle();
        args.putString(PATH, path);
        args.putInt(HEAD_FORMS, headForms);
        args.putString(HAIR, hair);
        args.putString(HAIR_FAT, hairFat);
        args.putString(SEX, sex);
        HairRecommendCtlFragment fragment = new HairRecommendCtlFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            mFacePath = bundle.getString(PATH);
            mSex = bundle.getString(SEX);
            mHeadForms = bundle.getInt(HEAD_FORMS);
            mHairString = bundle.getString(HAIR);
            mHairFatString = bundle.getString(HAIR_FAT);
        }
        EventBusUtils.register(this);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        HairCtlOptionsFragment fragment = findChildFragment(HairCtlOptionsFragment.class);
        if (fragment == null) {
            loadRootFragment(R.id.mOptions, HairRecommendCtlOptionsFragment.newInstance(mSex));
        }
        // The controllers take the bound views, so they are created here, after binding; the event
        // handlers below use them and would throw if called before this point.
        mOperationContainerHair = new OperationContainerHair(mContainer);
        operationCtl = new HairOperationCtl(_mActivity, mOperationHair, mSex, mContainer);
        // colorSelCtl starts with the hair source current at this moment; later changes reach it
        // through setBig.
        colorSelCtl = new HairColorSelCtl(_mActivity, mColorSelectParent, mSex, mBigPath, mBigDrawable);
        initCategory();
    }

    private void initCategory() {
        ImageUtils.loadImage(InitApp.AppContext, mHeadForms, mFace);
        mHair.setText(mHairString);
        mHairFat.setText(mHairFatString);
    }

    @Override
    public void onDestroyView() {
        EventBusUtils.postMainHideLoad();
        super.onDestroyView();
        // Recycled before unbind because unbind sets mContainer to null.
        if (mContainer != null) mContainer.recycle();
        unbinder.unbind();
        EventBusUtils.unregister(this);
    }

    @OnClick(R.id.mCancel)
    public void onMCancelClicked() {
        back();
    }

    /**
     * The two tabs mirror each other: the tapped one turns red, the other grey, and a ChoiceEvent
     * of type 1022 or 1023 tells subscribers which was picked.
     */
    @OnClick(R.id.mRecommend)
    public void onMRecommendClicked() {
        EventBusUtils.post(new ChoiceEvent(1022, ""));
        mRecommend.setTextColor(getResources().getColor(R.color.colorRed));
        mColor.setTextColor(getResources().getColor(R.color.colorGray));
    }

    @OnClick(R.id.mColor)
    public void onMColorClicked() {
        EventBusUtils.post(new ChoiceEvent(1023, ""));
        mRecommend.setTextColor(getResources().getColor(R.color.colorGray));
        mColor.setTextColor(getResources().getColor(R.color.colorRed));
    }

    @OnClick(R.id.mDone)
    public void onMDoneClicked() {
        // Nothing happens when the container has no bitmap to save.
        if(mContainer.getSaveBitmap() != null)
            start(HairCtlHomeShare.newInstance(BitmapUtils.viewForCache(mContainer.getSaveBitmap()), ""));
    }

    private AlertDialog.Builder mDialog = null;

    @Subscribe
    public void onEventToggleHairRecommend(ChoiceEvent event) {
        switch (event.getType()) {
            case 1009:
                operationCtl.toggleView();
                break;
        }
    }

    /**
     * Current hair source: a non-zero value is a drawable id and mBigPath is empty, while 0 means
     * mBigPath holds the image; 1006 and 1007 each set one and clear the other.
     */
    private int mBigDrawable = 0;

    @Subscribe
    public void onEventBigDrawable(ChoiceEvent event) {
        switch (event.getType()) {
            case 1006:
                // If this event arrives before onLazyInitView has created the controllers, the
                // resulting NullPointerException is caught and printed, and the selection is kept
                // only in the two fields.
                try {
                    mBigDrawable = (int) event.getInt();
                    mBigPath = "";
                    // The same five calls in the same order as the path handler below, so both
                    // kinds of hair source leave the container and controllers updated alike.
                    mOperationContainerHair.setCurrentHairPath(mBigDrawable, mBigPath);
                    colorSelCtl.initDisplayHair();
                    mOperationContainerHair.initHair();
                    operationCtl.setBig(mBigDrawable, mBigPath);
                    colorSelCtl.setBig(mBigDrawable, mBigPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    @Subscribe
    public void onEventBigPath(ChoiceEvent event) {
        switch (event.getType()) {
            case 1007:
                Debug.debug(TAG, "path:" + event.getString());
                try {
                    mBigPath = event.getString();
                    mBigDrawable = 0;
                    mOperationContainerHair.setCurrentHairPath(mBigDrawable, mBigPath);
                    colorSelCtl.initDisplayHair();
                    mOperationContainerHair.initHair();
                    operationCtl.setBig(mBigDrawable, mBigPath);
                    colorSelCtl.setBig(mBigDrawable, mBigPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Subscribe
    public void onEventToggleColorSelect(ChoiceEvent event) {
        switch (event.getType()) {
            case 1010:
                colorSelCtl.toggleView();
                break;
        }
    }

    @Subscribe
    public void onEventCheckedColor(ChoiceEvent event) {
        switch (event.getType()) {
            case 1015:
                ColorBean data = (ColorBean) event.getObject();
                // Shader colours go to the shader update with the whole bean; plain colours are
                // parsed from the colour string with Integer.valueOf, which throws
                // NumberFormatException for non-numeric text and is not caught here.
                if (data.isShader()) {
                    mOperationContainerHair.updateHairShaderColor(data);
                } else {
                    mOperationContainerHair.updateHairColor(Integer.valueOf(data.getmColor()));
                }
                break;
        }
    }

    @Subscribe
    public void onEventSendFragment(ChoiceEvent event) {
        switch (event.getType()) {
            case 1035:
                // Hands over the drawable id when one is set and the path otherwise; after a 1007
                // event mBigDrawable is 0, so the path from that event is used.
                loadRootFragment(R.id.color_container, MaskColorFragment.newInstance(mFacePath, mBigDrawable != 0 ? mBigDrawable : mBigPath, faceBean), true, true);
                EventBusUtils.cancelEventDelivery(event);
                break;
            case 1037:
                // Type 1037 continues into the 1040 case, so its event object is also cast to
                // Bitmap and put into the container; an object of another type throws
                // ClassCastException.
                loadRootFragment(R.id.color_container, HairColourFragment.newInstance(mBigDrawable != 0 ? mBigDrawable : mBigPath), true, true);
                EventBusUtils.cancelEventDelivery(event);
                // falls through
            case 1040:
                mContainer.setmHair((Bitmap) event.getObject());
                break;
        }
    }

}
