/*
 * Collects the user's inputs for a hair recommendation over a blurred copy of their photo: one of
 * four face shapes, one of three options in each of two hair rows, and sex. The photo path comes
 * through newInstance's arguments. onCreateView binds the views and groups them into arrays, and
 * the lazy init draws the background and selects the first entry in each group. The face choice is
 * held in head_forms, each row's choice in its TextViews' tags, and sex in mSex. The done button
 * reads these back and passes them, with the path, to HairRecommendCtlFragment.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make.hairrecommend;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.base.BaseBackFragment;
import com.peldeto.hairsalonstyles.utils.canvas.BitmapUtils;
import com.peldeto.hairsalonstyles.utils.glide.ImageUtils;
import com.peldeto.hairsalonstyles.utils.other.Debug;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;
import com.peldeto.hairsalonstyles.utils.other.FileUtils;

public class HairInformation extends BaseBackFragment {
    private final static String TAG = "HairInformation";
    private final static String PATH = TAG + "_path";

    @BindView(R.id.mHairCareful)
    ImageView mHairCareful;
    @BindView(R.id.mFace01)
    ImageView mFace01;
    @BindView(R.id.mFace02)
    ImageView mFace02;
    @BindView(R.id.mFace03)
    ImageView mFace03;
    @BindView(R.id.mFace04)
    ImageView mFace04;
    @BindView(R.id.mFaceCareful)
    ImageView mFaceCareful;
    @BindView(R.id.mSexIcon)
    RelativeLayout mSexIcon;
    @BindView(R.id.imgMan)
    ImageView imgMan;
    @BindView(R.id.imgWoman)
    ImageView imgWoman;
    @BindView(R.id.mHair01)
    TextView mHair01;
    @BindView(R.id.mHair02)
    TextView mHair02;
    @BindView(R.id.mHair03)
    TextView mHair03;
    @BindView(R.id.mHairFat01)
    TextView mHairFat01;
    @BindView(R.id.mHairFat02)
    TextView mHairFat02;
    @BindView(R.id.mHairFat03)
    TextView mHairFat03;
    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.mBg)
    ImageView mBg;
    @BindView(R.id.mDone)
    ImageView mDone;

    Unbinder unbinder;


    /**
     * Indexes into mFaces and the two face drawable arrays, which must stay in the same order.
     */
    private final static int FACE_ROUND = 0;
    private final static int FACE_LONG = 1;
    private final static int FACE_SQUARE = 2;
    private final static int FACE_TRIANGULAR = 3;

    /**
     * Indexes into the two three-entry row arrays.
     */
    private final static int FIRST = 0;
    private final static int SECOND = 1;
    private final static int THIRD = 2;

    /**
     * Image for a selected face shape; mFaceDrawable holds the unselected image at the same index.
     */
    private final static int[] mFaceDrawableClick = {R.drawable.lian0, R.drawable.lian1,
            R.drawable.lian2, R.drawable.lian3};
    private final static int[] mFaceDrawable = {R.drawable.lian_icn0, R.drawable.lian_icn1,
            R.drawable.lian_icn2, R.drawable.lian_icn3};


    private String mPath = "";
    private ImageView[] mFaces = new ImageView[4];
    private TextView[] mHairs = new TextView[3];
    private TextView[] mHairFats = new TextView[3];
    /**
     * "1" goes with the woman icon and "0" with the man icon, as the two sex handlers set them; it
     * starts as "1".
     */
    private String mSex = "1";

    /**
     * Holds the resource id from mFaceDrawableClick for the chosen shape, not its index; only
     * toggleFace sets it.
     */
    private int head_forms;


    public static HairInformation newInstance(String path) {
        Bundle args = new Bundle();
        args.putString(PATH, path);
        HairInformation fragment = new HairInformation();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            mPath = args.getString(PATH);
        }

        Debug.debug(TAG, "test_图片文件路径：" + mPath);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.hair_recommend_information_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        initView(view);

        return attachToSwipeBack(view);
    }

    private void initView(View view) {

        mFaces[FACE_ROUND] = mFace01;
        mFaces[FACE_LONG] = mFace02;
        mFaces[FACE_SQUARE] = mFace03;
        mFaces[FACE_TRIANGULAR] = mFace04;

        mHairs[FIRST] = mHair01;
        mHairs[SECOND] = mHair02;
        mHairs[THIRD] = mHair03;

        mHairFats[FIRST] = mHairFat01;
        mHairFats[SECOND] = mHairFat02;
        mHairFats[THIRD] = mHairFat03;

    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // Selecting the first entries here also sets head_forms and the tags that getCheck and
        // onMDoneClicked read.
        initMBg();

        toggleFace(FIRST);
        toggleTextViews(FIRST, mHairs);
        toggleTextViews(FIRST, mHairFats);
    }

    private void initMBg() {

        // With no file at mPath the background keeps whatever the layout gives it.
        if (FileUtils.exists(mPath)) {
            Bitmap bitmap = BitmapUtils.bitmapFilePath4(mPath);
            bitmap = BitmapUtils.gaussianBlur(bitmap, 25);
            if (bitmap != null) {

                // mBg is loaded from the returned path rather than from this bitmap, which is why
                // the bitmap is recycled right after.
                String curPath = BitmapUtils.viewForCache(bitmap);
                ImageUtils.loadImageRotateTransformation(InitApp.AppContext, curPath, mBg);
                bitmap.recycle();
            }

        }
    }

    @Override
    public void onDestroyView() {
        // Posted before teardown; unbind then nulls every bound field.
        EventBusUtils.postMainHideLoad();

        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.mFaceCareful)
    public void onMFaceCarefulClicked() {
        start(FaceFragment.newInstance());
    }

    @OnClick(R.id.mFace01)
    public void onMFace01Clicked() {
        toggleFace(FACE_ROUND);
    }

    @OnClick(R.id.mFace02)
    public void onMFace02Clicked() {
        toggleFace(FACE_LONG);
    }

    @OnClick(R.id.mFace03)
    public void onMFace03Clicked() {
        toggleFace(FACE_SQUARE);
    }

    @OnClick(R.id.mFace04)
    public void onMFace04Clicked() {
        toggleFace(FACE_TRIANGULAR);
    }

    @OnClick(R.id.mHairCareful)
    public void onMHairCarefulClicked() {
        start(HairFragment.newInstance());
    }

    @OnClick(R.id.mHair01)
    public void onMHair01Clicked() {
        toggleTextViews(FIRST, mHairs);
    }

    @OnClick(R.id.mHair02)
    public void onMHair02Clicked() {
        toggleTextViews(SECOND, mHairs);
    }

    @OnClick(R.id.mHair03)
    public void onMHair03Clicked() {
        toggleTextViews(THIRD, mHairs);
    }

    @OnClick(R.id.mHairFat01)
    public void onMHairFat01Clicked() {
        toggleTextViews(FIRST, mHairFats);
    }

    @OnClick(R.id.mHairFat02)
    public void onMHairFat02Clicked() {
        toggleTextViews(SECOND, mHairFats);
    }

    @OnClick(R.id.mHairFat03)
    public void onMHairFat03Clicked() {
        toggleTextViews(THIRD, mHairFats);
    }

    @OnClick(R.id.imgWoman)
    public void onImgWomanClicked() {
        // Changes only the icon background and mSex; the value is sent when done is tapped.
        mSexIcon.setBackgroundResource(R.drawable.rewomen);
        mSex = "1";
    }

    @OnClick(R.id.imgMan)
    public void onImgManClicked() {
        mSexIcon.setBackgroundResource(R.drawable.reman);
        mSex = "0";
    }

    @OnClick(R.id.mBack)
    public void onMBackClicked() {
        back();
    }

    @OnClick(R.id.mDone)
    public void onMDoneClicked() {

        // getCheck gives the selected index in each row, and that index picks the matching string;
        // for example, with mHair02 selected getCheck returns 1 and the second entry of array_hair
        // is used.
        String hair = this.getResources().getStringArray(R.array.array_hair)[getCheck(mHairs)];
        String hair_fat = this.getResources().getStringArray(R.array.array_hair_fat)[getCheck(mHairFats)];

        start(HairRecommendCtlFragment.newInstance(mPath, mSex, head_forms , hair, hair_fat));

    }

    /**
     * Returns the first view whose tag is non-zero, which is the one toggleTextViews marked
     * selected, or 0 if none is. Every view must already carry an Integer tag, which
     * toggleTextViews sets on each one.
     */
    public int getCheck(View[] viewsList) {

        for (int i = 0; i < viewsList.length; i++) {

            int resId = (int) viewsList[i].getTag();
            if (resId != 0) {
                return i;
            }
        }

        return 0;
    }

    private void toggleFace(int select) {

        for (int i = 0; i < mFaces.length; i++) {
            if (select == (int) i) {
                ImageUtils.loadImage(InitApp.AppContext, mFaceDrawableClick[i], mFaces[i]);
                // For example, select FACE_SQUARE stores mFaceDrawableClick[2], the resource id of
                // that image.
                head_forms = mFaceDrawableClick[i];
            } else {
                ImageUtils.loadImage(InitApp.AppContext, mFaceDrawable[i], mFaces[i]);
            }
        }
    }

    /**
     * Exactly one view in the group, the one at select, gets the red background, white text and a
     * tag holding that drawable's non-zero id. The rest get white backgrounds, black text and tag
     * 0, so getCheck can find the choice later.
     */
    private void toggleTextViews(int select, TextView[] textViewList) {

        for (int i = 0; i < textViewList.length; i++) {
            if (i == select) {
                textViewList[i].setBackgroundResource(R.drawable.fillet_solid_50dp_red);
                textViewList[i].setTextColor(getResources().getColor(R.color.colorWhite));
                textViewList[i].setTag(R.drawable.fillet_solid_50dp_red);
            } else {
                textViewList[i].setBackgroundResource(R.drawable.fillet_solid_50dp_white);
                textViewList[i].setTextColor(getResources().getColor(R.color.colorBlack));
                textViewList[i].setTag(0);
            }
        }
    }


    /**
     * Tapping the blurred background does nothing.
     */
    @OnClick(R.id.mBg)
    public void onMBgClicked() {

    }
}
