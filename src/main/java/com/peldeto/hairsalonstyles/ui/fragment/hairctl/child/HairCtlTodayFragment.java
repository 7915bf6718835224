/*
 * A hair try-on screen that starts from a face photo path and a hair image path. After the
 * container's first layout it runs FaceDetectionAsync on the photo. The callback scales the found
 * face to a smaller bitmap sized from the container and gives both versions to ContainerHair. Lazy
 * init builds the operation, color-selection and hair controllers around the same container and
 * hair path. ChoiceEvents then toggle panels, load color fragments, or recolor or replace the
 * hair, and Done caches the container's bitmap and opens a share screen.
 */
package com.peldeto.hairsalonstyles.ui.fragment.hairctl.child;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.ralsato.utils.detection.FaceBean;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.base.BaseBackFragment;
import com.peldeto.hairsalonstyles.bean.ColorBean;
import com.peldeto.hairsalonstyles.controller.hair.HairColorSelCtl;
import com.peldeto.hairsalonstyles.controller.hair.HairOperationCtl;
import com.peldeto.hairsalonstyles.controller.hair.OperationContainerHair;
import com.peldeto.hairsalonstyles.event.ChoiceEvent;
import com.peldeto.hairsalonstyles.listener.FaceDetectionCallback;
import com.peldeto.hairsalonstyles.ui.weight.hairctl.ContainerHair;
import com.peldeto.hairsalonstyles.utils.canvas.BitmapUtils;
import com.peldeto.hairsalonstyles.utils.face.FaceDetectionAsync;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;
import com.peldeto.hairsalonstyles.utils.other.NetWorkUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HairCtlTodayFragment extends BaseBackFragment {

    private static final String TAG = "HairCtlHomeFragment";

    /**
     * Argument keys: PATH holds the face photo path and HAIR_URI holds the hair image path.
     */
    private static final String PATH = "HairCtlHomeFragment_PATH";
    private static final String HAIR_URI = "HAIR_URI";

    /**
     * Null until face detection completes; it is passed to the detector and to MaskColorFragment
     * as it stands, so it may still be null there.
     */
    public FaceBean faceBean;
    /**
     * Path of the hair image, used for the container's hair bitmap, both controllers and
     * HairColourFragment.
     */
    private String mBigPath = "";
    private String mFacePath = "";

    /**
     * The full-size photo returned by detection, which is given to the container.
     */
    private Bitmap srcBmp;

    public static HairCtlTodayFragment newInstance(String facepath,String hairPath) {
        Bundle args = new Bundle();
        args.putString(PATH,facepath);
        LogUtils.e("test_bigPath",facepath,hairPath);
        args.putString(HAIR_URI,hairPath);
        HairCtlTodayFragment fragment = new HairCtlTodayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle!=null) {
            mFacePath = bundle.getString(PATH);
            mBigPath = bundle.getString(HAIR_URI);
        }
        // Registered here but unregistered in onDestroyView, so the fragment stops getting events
        // once its view is gone.
        EventBusUtils.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.hair_today_free_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        Log.i("test_", " -------- onCreateView");
        // Detection waits for the first layout so that mContainer has its real width and height,
        // which processing uses to size the smaller bitmap; the listener then removes itself, so
        // detection runs once per view.
        mContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                new FaceDetectionAsync(mFacePath,faceBean, faceDetectionCallback).execute();
                mContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        mRandom.setVisibility(View.GONE);

        // A new color fragment is made for each view; onBackPressedSupport and the click handlers
        // read this field, so they depend on onCreateView having run.
        colorFragment = HairCtlColorFragment.newInstance();
        return rootView;
    }

    FaceDetectionCallback faceDetectionCallback = new FaceDetectionCallback() {
        // Set by processing and read by processingCompleted, so processingCompleted relies on
        // processing having run first; otherwise it passes null to the container.
        Bitmap small;
        FaceBean smallFaceBeans;

        @Override
        public void init() {

        }

        @Override
        public void processing(Bitmap bitmap, FaceBean faceBeans, Bitmap smallSrc, FaceBean smallFaceBeans1) {
            if (mContainer == null) return;
            // The photo is decoded to about a quarter of the container's area: a 1080 by 1600
            // container gives 540 * 800 = 432000, with each half rounded down by int division.
            small = BitmapUtils.compressImageToBitmapAuto(mFacePath,
                    mContainer.getWidth() / 2 *
                    (mContainer.getHeight() / 2));

            // These ratios map full-photo coordinates onto the small bitmap; a 1080 pixel wide
            // photo decoded 540 wide gives a scaleX of 0.5.
            float scaleX = small.getWidth() * 1.0f / bitmap.getWidth() * 1.0f; //缩放比例
            float scaleY = small.getHeight() * 1.0f / bitmap.getHeight() * 1.0f; //缩放比例
            // The smaller face is rebuilt from faceBeans and then scaled; the smallSrc and
            // smallFaceBeans1 arguments are not used here.
            smallFaceBeans = new FaceBean(faceBeans);
            smallFaceBeans.scale(scaleX, scaleY);
        }

        @Override
        public void processingCompleted(Bitmap bitmap, FaceBean faceBeans, Bitmap smallSrc, FaceBean smallFaceBeans1) {
            // Skips the result if the view was already unbound, since unbind sets mContainer to
            // null.
            if (mContainer!=null){
                faceBean = faceBeans;

                srcBmp = bitmap;
                mContainer.setmFace(faceBean,srcBmp,smallFaceBeans,small);
                startAnimation(mContainer);
            }
        }
    };

    private HairOperationCtl operationCtl;
    private HairColorSelCtl colorSelCtl;
    private OperationContainerHair hairCtl;

    public HairCtlColorFragment colorFragment;

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // Both controllers start at index 0 with "1" and the hair path; the container goes to the
        // operation controller and is wrapped by hairCtl, which handles recolor requests.
        operationCtl = new HairOperationCtl(_mActivity,mOperationHair,"1",mBigPath,0,mContainer);
        colorSelCtl = new HairColorSelCtl(_mActivity,mColorSelectParent,"1",mBigPath,0);
        hairCtl = new OperationContainerHair(mContainer);
        hairCtl.setCurrentHairPath(0,mBigPath);
        // Loads the hair bitmap from its file path so the container shows it before any color
        // change.
        mContainer.setmHair(BitmapUtils.bitmapFilePath(mBigPath));

        NetWorkUtils.isNetworkConnected(_mActivity,true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Recycled before unbind, because unbind sets mContainer to null.
        if (mContainer!=null) {
            mContainer.recycle();
        }
        unbinder.unbind();
        EventBusUtils.unregister(this);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back goes in turn to the color fragment, the color selector and the operation panel, and
        // the first one that returns true consumes it; otherwise the fragment pops itself. The
        // method always returns true, so the activity never handles back from here.
        if (colorFragment.onBack()) return true;
        if (colorSelCtl.onBack()) return true;
        if (operationCtl.onBack()) return true;
        pop();
        return true;
    }

    @OnClick(R.id.mCancel)
    public void onMCancelClicked() {
        intentMainActivity();
    }

    @OnClick(R.id.mDone)
    public void onMDoneClicked() {
        // Acts only when the container has a bitmap to save; BitmapUtils.viewForCache writes it,
        // and the string it returns is passed to the share screen.
        if (mContainer.getSaveBitmap() != null) {
            String bitmap = BitmapUtils.viewForCache(mContainer.getSaveBitmap());
            start(HairCtlHomeShare.newInstance(bitmap,""));
        }
    }

    @OnClick(R.id.tv_util)
    public void onUtilClicked() {
        // Hides the color fragment if it is shown, then toggles the operation panel by calling
        // onChoiceEvent directly with 1009 instead of posting it, and marks this tab red and the
        // color tab gray.
        if (colorFragment.isVisible()){
            showHideFragment();
        }
        onChoiceEvent(new ChoiceEvent(1009));
        mColor.setTextColor(getResources().getColor(R.color.colorGray));
        tvUtil.setTextColor(getResources().getColor(R.color.colorRed));
    }

    @OnClick(R.id.mColor)
    public void onMColorClicked() {
        // Toggles the color fragment and swaps the two tab colors.
        showHideFragment();
        tvUtil.setTextColor(getResources().getColor(R.color.colorGray));
        mColor.setTextColor(getResources().getColor(R.color.colorRed));
    }

    public void intentMainActivity() {
        // Cancel is routed through the activity's back handling.
        _mActivity.onBackPressed();
    }

    /* event process */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChoiceEvent(ChoiceEvent event) {
        switch (event.getType()) {
            // 1037 and 1035 load a color fragment into color_container and ask EventBusUtils to
            // cancel the event so it goes no further.
            case 1037:
                loadRootFragment(R.id.color_container,HairColourFragment.newInstance(mBigPath),true,true);
                EventBusUtils.cancelEventDelivery(event);
                break;
            case 1035:
                loadRootFragment(R.id.color_container,MaskColorFragment.newInstance(mFacePath,mBigPath,faceBean),true,true);
                EventBusUtils.cancelEventDelivery(event);
                break;
            case 1009:
                operationCtl.toggleView();
                break;
            case 1010:
                colorSelCtl.toggleView();
                break;
            // 1015 carries a ColorBean: shader colors go to updateHairShaderColor, and any other
            // color needs getmColor to be a decimal int string, since parseInt throws on anything
            // else.
            case 1015:
                ColorBean bean = (ColorBean) event.getObject();
                if (bean.isShader()) {
                    hairCtl.updateHairShaderColor(bean);
                } else {
                    hairCtl.updateHairColor(Integer.parseInt(bean.getmColor()));
                }
                break;
            // 1040 replaces the hair with the Bitmap carried in the event; 1045 is treated as a
            // back press.
            case 1040:
                mContainer.setmHair((Bitmap) event.getObject());
                break;
            case 1045:
                onBackPressedSupport();
                break;
        }
    }

    /**
     * Handles three cases: a visible fragment is hidden, one that is added but hidden is shown,
     * and one not yet added is put into id_content and shown. getFragmentManager returns the
     * manager that holds this fragment, not its child manager. commitAllowingStateLoss lets the
     * commit run even after state has been saved.
     */
    public void showHideFragment() {
        FragmentTransaction beginTransaction = getFragmentManager().beginTransaction();
        if (colorFragment.isVisible()){
            beginTransaction.hide(colorFragment).commitAllowingStateLoss();
        }else {
            if (colorFragment.isAdded()) {
                beginTransaction.show(colorFragment).commitAllowingStateLoss();
            } else {
                beginTransaction.add(R.id.id_content, colorFragment).show(colorFragment).commitAllowingStateLoss();
            }
        }
    }

    /**
     * Bound in onCreateView and cleared by unbinder.unbind in onDestroyView.
     */
    @BindView(R.id.mOperationHairCancel)
    ImageView mOperationHairCancel;
    @BindView(R.id.mOperationHairDone)
    ImageView mOperationHairDone;
    @BindView(R.id.mOperationHair)
    View mOperationHair;
    @BindView(R.id.mColorSelectParent)
    View mColorSelectParent;
    @BindView(R.id.mContainer)
    ContainerHair mContainer;
    @BindView(R.id.tv_util)
    TextView tvUtil;
    @BindView(R.id.mColor)
    TextView mColor;
    @BindView(R.id.mCancel)
    ImageView mCancel;
    @BindView(R.id.mDone)
    ImageView mDone;
    @BindView(R.id.mRandom)
    ImageView mRandom;
    @BindView(R.id.mMove)
    ImageView mMove;
    @BindView(R.id.mSymmetry)
    ImageView mSymmetry;

    Unbinder unbinder;
}
