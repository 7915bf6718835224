/*
 * Shows a blurred copy of an image file whose path arrives in the arguments, and lets the user
 * pick one of four face shapes, one of three options in each of two text rows, and one of two sex
 * icons. No selection is stored in a field; each pick repaints its whole group, so the look of the
 * views is the only record of the choice. onCreateView binds the views and initView gathers them
 * into arrays, and onLazyInitView then applies the first choices. toggleFace and toggleTextViews
 * read those arrays, so they depend on initView having run first. Two buttons push FaceFragment or
 * HairFragment, and another goes back.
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

/**
 * @des 发型推荐信息界面
 */
public class HairInformationFragment extends BaseBackFragment {

    private static final String TAG = "HairInformationFragment";
    /**
     * Argument key that newInstance writes the image path under and onCreate reads it back from.
     */
    private static final String PATH = "HairInformationFragment_path";
    /**
     * Stays "" when the fragment has no arguments bundle, and becomes null if the bundle lacks the
     * PATH key, since Bundle.getString returns null for a missing key.
     */
    private String mPath = "";

    /**
     * The face constants also serve as indexes into mFaces and both drawable tables, so their
     * order must match. For example, FACE_SQUARE = 2 lights mFaces[2] (mFace03) with
     * mFaceDrawableClick[2].
     */
    private static final int FACE_ROUND = 0; // 圆脸
    private static final int FACE_LONG = 1; // 长脸
    private static final int FACE_SQUARE = 2; // 方脸
    private static final int FACE_TRIANGULAR = 3; // 三角脸
    /**
     * Highlighted drawables for the chosen face. This table and mFaceDrawable must hold as many
     * entries as mFaces (4), because toggleFace indexes all three with the same i.
     */
    private static final int[] mFaceDrawableClick = new int[]{R.drawable.lian0, R.drawable.lian1, R.drawable.lian2, R.drawable.lian3};
    private static final int[] mFaceDrawable = new int[]{R.drawable.lian_icn0, R.drawable.lian_icn1, R.drawable.lian_icn2, R.drawable.lian_icn3};
    /**
     * Indexes into mHairs and mHairFats. mFaces reuses them for its first three slots and takes a
     * literal 3 for the fourth.
     */
    private static final int FIRST = 0;
    private static final int SECOND = 1;
    private static final int THIRD = 2;

    /**
     * Slots stay null until initView copies the bound views in.
     */
    private ImageView[] mFaces = new ImageView[4];
    private TextView[] mHairs = new TextView[3];
    private TextView[] mHairFats = new TextView[3];


    @BindView(R.id.mBg)
    ImageView mBg;
    @BindView(R.id.mFaceCareful)
    ImageView mFaceCareful;
    @BindView(R.id.mFace01)
    ImageView mFace01;
    @BindView(R.id.mFace02)
    ImageView mFace02;
    @BindView(R.id.mFace03)
    ImageView mFace03;
    @BindView(R.id.mFace04)
    ImageView mFace04;
    @BindView(R.id.mHairCareful)
    ImageView mHairCareful;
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
    @BindView(R.id.imgWoman)
    ImageView imgWoman;
    @BindView(R.id.imgMan)
    ImageView imgMan;
    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.mDone)
    ImageView mDone;
    @BindView(R.id.mSexIcon)
    RelativeLayout mSexIcon;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    public static HairInformationFragment newInstance(String pngPath) {
        Bundle bundle = new Bundle();
        // Keeping the path in the arguments rather than a field lets onCreate find it again when
        // the system recreates the fragment.
        bundle.putString(PATH, pngPath);
        HairInformationFragment recommendFragment = new HairInformationFragment();
        recommendFragment.setArguments(bundle);
        return recommendFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            mPath = bundle.getString(PATH);
        }
        Debug.debug(TAG,"图片文件路径："+mPath);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.hair_recommend_information_fragment, container, false);
        // Binding must come before initView, which copies the freshly bound fields into the
        // arrays.
        unbinder = ButterKnife.bind(this, convertView);
        initView(convertView);
        return attachToSwipeBack(convertView);
    }

    private void initView(View convertView) {
        mFaces[FIRST] = mFace01;
        mFaces[SECOND] = mFace02;
        mFaces[THIRD] = mFace03;
        mFaces[3] = mFace04;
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
        // Starting state: round face selected, and the first option selected in both text rows.
        initMBg();
        toggleFace(FACE_ROUND);
        toggleTextViews(FIRST, mHairs);
        toggleTextViews(FIRST, mHairFats);
    }

    private void initMBg() {
        if (FileUtils.exists(mPath)) {
            // The file is decoded, then blurred with radius 25.
            Bitmap bitmap = BitmapUtils.bitmapFilePath4(mPath);
            bitmap = BitmapUtils.gaussianBlur(bitmap, 25);
            if (null != bitmap) {
                // The blurred bitmap is written to a cache and loaded into mBg by that cached
                // path. It can then be recycled at once, because the image loader gets the path,
                // not the bitmap.
                String cache = BitmapUtils.viewForCache(bitmap);
                ImageUtils.loadImageRotateTransformation(InitApp.AppContext, cache, mBg);
                bitmap.recycle();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Posts the hide-loading event before teardown. unbind runs after super, and it nulls
        // every bound field.
        EventBusUtils.postMainHideLoad();
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.mFaceCareful)
    public void onMFaceCarefulClicked() {
        // Opens FaceFragment on top of this screen.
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

    /**
     * Only mSexIcon's background changes; the chosen sex is not kept anywhere.
     */
    @OnClick(R.id.imgWoman)
    public void onImgWomanClicked() {
        mSexIcon.setBackgroundResource(R.drawable.rewomen);
    }

    @OnClick(R.id.imgMan)
    public void onImgManClicked() {
        mSexIcon.setBackgroundResource(R.drawable.reman);
    }

    @OnClick(R.id.mBack)
    public void onMBackClicked() {
        back();
    }

    @OnClick(R.id.mDone)
    public void onMDoneClicked() {

    }


    @OnClick(R.id.mBg)
    public void onMBgClicked() {
    }


    /**
     * Loads the highlighted drawable into the slot whose index equals select and the plain
     * drawable into every other slot. For example, select = 1 gives mFaces[1] lian1 and the other
     * three their lian_icnN images. A select outside 0..3 leaves all four plain.
     */
    private void toggleFace(int select) {
        for (int i = 0; i < mFaces.length; i++) {
            if (select == i)
                ImageUtils.loadImage(InitApp.AppContext, mFaceDrawableClick[i], mFaces[i]);
            else
                ImageUtils.loadImage(InitApp.AppContext, mFaceDrawable[i], mFaces[i]);
        }
    }

    /**
     * Gives the element at select a red background with white text and every other element a white
     * background with black text. It works for an array of any length; an out-of-range select
     * leaves all plain. getResources needs the fragment to be attached.
     */
    private void toggleTextViews(int select, TextView[] textViews) {
        for (int i = 0; i < textViews.length; i++) {
            if (i == select) {
                textViews[i].setBackgroundResource(R.drawable.fillet_solid_50dp_red);
                textViews[i].setTextColor(getResources().getColor(R.color.colorWhite));
            } else {
                textViews[i].setBackgroundResource(R.drawable.fillet_solid_50dp_white);
                textViews[i].setTextColor(getResources().getColor(R.color.colorBlack));
            }
        }
    }
}
