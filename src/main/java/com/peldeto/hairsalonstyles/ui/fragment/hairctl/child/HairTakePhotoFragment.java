/*
 * Shows a captured photo and, in real-time mode, draws a chosen hairstyle bitmap over it, placed
 * using face data passed in the arguments. newInstance packs the arguments into a Bundle.
 * onCreateView reads the mode, photo path and sex. onLazyInitView loads the hair bitmap and sets
 * up Gesture from eye distance, eye angle and face center, then loads the photo through
 * ImageUtils. The load target either shows the photo directly or hands it to LoadImgAsyn, which
 * draws the hair onto a mutable copy in the background and displays that. srcBmp is assigned only
 * by LoadImgAsyn and is what the save button writes out; back() deletes the photo file before
 * popping.
 */
package com.peldeto.hairsalonstyles.ui.fragment.hairctl.child;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralsato.utils.detection.FaceBean;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.listener.SaveBmpCallback;
import com.peldeto.hairsalonstyles.ui.fragment.MainFragment;
import com.peldeto.hairsalonstyles.ui.fragment.hairctl.HairCtlMainFragment;
import com.peldeto.hairsalonstyles.ui.fragment.hairctl.HairRealTimeFragment;
import com.peldeto.hairsalonstyles.utils.anim.AnimationUtils;
import com.peldeto.hairsalonstyles.utils.canvas.BitmapUtils;
import com.peldeto.hairsalonstyles.utils.gesture.Gesture;
import com.peldeto.hairsalonstyles.utils.glide.ImageUtils;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;
import com.peldeto.hairsalonstyles.utils.other.FileUtils;
import com.peldeto.hairsalonstyles.utils.share.SaveBmpOrFileAsync;
import com.peldeto.hairsalonstyles.utils.canvas.CanvasUtils;

import java.io.File;

import me.yokeyword.fragmentation.SupportFragment;

public class HairTakePhotoFragment extends SupportFragment {

    /**
     * Bundle keys written by newInstance and read in onCreateView and onLazyInitView; EYE_POINT
     * holds the whole FaceBean, not only eye points.
     */
    private static final String IMG_PATH = "IMG_PATH";
    private static final String SEX = "SEX";
    private static final String IS_REAL_TIME = "IS_REAL_TIME";
    private static final String EYE_POINT = "EYE_POINT";
    private static final String HAIR_PATH = "HAIR_PATH";
    private static final String HAIR_RES_ID = "HAIR_RES_ID";
    //正脸瞳孔距离
    private static final float FINAL_EYE_DISTANCE = 90;
    //头发底色面板大小
    private static final float FINAL_HAIR_WIDTH = 600f, FINAL_HAIR_HEIGHT = 800f;
    //头部中心点
    private static final float FINAL_HAIR_CENTER_X = 300f, FINAL_HAIR_CENTER_Y = 295f;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.confirm_user)
    TextView confirmUser;
    @BindView(R.id.share)
    TextView share;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Chooses between showing the photo as loaded (false) and compositing the hair over it (true);
     * it also decides which buttons are visible.
     */
    boolean isRealTime;
    String path, sex;
    /**
     * Read from the arguments only in real-time mode, so it stays null otherwise.
     */
    FaceBean openCVFaceBean;
    Gesture mGesture;
    /**
     * hairBmp is the overlay drawn through the Gesture matrix; srcBmp is the composed result,
     * written on the background thread and read by onPostExecute and the save button.
     */
    Bitmap hairBmp, srcBmp;
    MainFragment mainFragment;
    /**
     * A nonzero hairResId takes precedence; hairPath is decoded only when the id is 0.
     */
    private String hairPath = null;
    private int hairResId = 0;
    /**
     * isYeLab is stored under IS_REAL_TIME; passing hairResId 0 means the hair is loaded from
     * hairPath instead.
     */
    public static HairTakePhotoFragment newInstance(boolean isYeLab, String path, String sex, FaceBean openCVFaceBean, int hairResId, String hairPath) {

        Bundle args = new Bundle();
        args.putBoolean(IS_REAL_TIME, isYeLab);
        args.putString(IMG_PATH, path);
        args.putString(SEX, sex);
        args.putParcelable(EYE_POINT, openCVFaceBean);
        args.putInt(HAIR_RES_ID, hairResId);
        args.putString(HAIR_PATH, hairPath);
        HairTakePhotoFragment fragment = new HairTakePhotoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_take_photo, null);
        unbinder = ButterKnife.bind(this, view);
        // Fragments built by newInstance always carry arguments, which these reads rely on.
        isRealTime = getArguments().getBoolean(IS_REAL_TIME);
        path = getArguments().getString(IMG_PATH);
        sex = getArguments().getString(SEX);
        // Looked up once here and used later to start HairCtlMainFragment when the user confirms.
        mainFragment = findFragment(MainFragment.class);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Real-time mode offers only save; share and confirm are hidden.
        if (isRealTime) {
            share.setVisibility(View.GONE);
            save.setVisibility(View.VISIBLE);
            confirmUser.setVisibility(View.GONE);
            openCVFaceBean = getArguments().getParcelable(EYE_POINT);
            hairResId = getArguments().getInt(HAIR_RES_ID);
            hairPath = getArguments().getString(HAIR_PATH);
            if(hairResId != 0){
                hairBmp = BitmapUtils.bitmapByDrawableResId(hairResId);
            }else{
                hairBmp = BitmapUtils.bitmapFilePath(hairPath);
            }
            mGesture = new Gesture();
            // Without face data the hair cannot be placed, so the page backs out (which also
            // deletes the photo) and posts an error toast; returning here also skips the photo
            // load, so LoadImgAsyn never runs with an uninitialised Gesture.
            if (openCVFaceBean == null) {
                onBackPressedSupport();
                EventBusUtils.postToast(1031, R.string.label_face_error);
                return;
            }
            // Scale factor relative to the frontal reference distance: a detected eye distance of
            // 135 gives d = 135 / 90 = 1.5, and 90 gives 1.
            float d = openCVFaceBean.getEyeInstance() / FINAL_EYE_DISTANCE;
            float degress = openCVFaceBean.getEyeDegrees();
            PointF pointF = openCVFaceBean.getCenterPoint();
            // Gesture gets the scale, face center and eye angle plus the hair panel size and its
            // head center; LoadImgAsyn later draws with the matrix it holds.
            mGesture.init(d, pointF.x, pointF.y, degress, FINAL_HAIR_WIDTH, FINAL_HAIR_HEIGHT, FINAL_HAIR_CENTER_X, FINAL_HAIR_CENTER_Y);
        }
        // Glide delivers the bitmap on the main thread, so compositing is moved off it through
        // LoadImgAsyn.
        SimpleTarget imgTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (!isRealTime) {
                    // img is null once the view has been unbound, for example when the page closes
                    // before the load finishes.
                    if (img != null) img.setImageBitmap(resource);
                    EventBusUtils.postMainHideLoad();
                } else {
                    new LoadImgAsyn().execute(resource);
                }
            }
        };
        LogUtils.e("test_path", path, imgTarget);
        ImageUtils.loadBitmap(_mActivity, path, imgTarget);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the loading indicator in case the page closes while a load or save is still
        // running.
        EventBusUtils.postMainHideLoad();
        unbinder.unbind();
    }

    @OnClick({R.id.back, R.id.retake, R.id.save, R.id.confirm_user, R.id.share})
    public void onViewClicked(View view) {
        // Every button plays the scale animation before its action runs.
        AnimationUtils.setClickSmallScaleAnim(view);
        switch (view.getId()) {
            case R.id.back:
            // Back and retake both discard the photo file and close the page.
            case R.id.retake:
                back();
                break;
            case R.id.save:
                // Shows loading and saves srcBmp in the background; on success back() deletes the
                // source photo and pops, and on failure nothing is done here.
                EventBusUtils.postMainShowLoad();
                new SaveBmpOrFileAsync(_mActivity).setCallback(new SaveBmpCallback() {
                    @Override
                    public void onComplete(File file) {
                        back();
                    }

                    @Override
                    public void onFailure(Exception e) {
                    }
                }).execute(srcBmp);
                break;
            case R.id.confirm_user:
                // Closes this page and the real-time page beneath it, then opens
                // HairCtlMainFragment as a sibling of MainFragment with the same photo path; the
                // photo is kept rather than deleted.
                pop();
                findFragment(HairRealTimeFragment.class).pop();
                mainFragment.startBrotherFragment(HairCtlMainFragment.newInstance(sex, String.valueOf(1), path));
                break;
            case R.id.share:
                // Share only closes the page and keeps the photo file.
                pop();
                break;
        }
    }

    /**
     * Deletes the photo at path before popping, so a discarded capture does not stay on disk.
     */
    public void back() {
        FileUtils.delete(path);
        pop();
    }

    /**
     * Runs only in real-time mode, and only after Gesture.init, because onLazyInitView returns
     * before loading the photo when face data is missing.
     */
    class LoadImgAsyn extends AsyncTask<Bitmap, Void, Void> {

        @Override
        protected Void doInBackground(Bitmap... params) {
            try {
                Bitmap bitmap = params[0];
                // Canvas needs a mutable bitmap, so the loaded resource is copied to a mutable
                // ARGB_8888 bitmap and left unchanged.
                srcBmp = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                // Paired with CanvasUtils.putCanvas after drawing.
                Canvas canvas = CanvasUtils.getCanvas();
                canvas.setBitmap(srcBmp);
                LogUtils.e("test_hairBmp", mGesture.getmMatrix());
                // The hair is drawn only when both the bitmap and the matrix exist; otherwise
                // srcBmp stays a plain copy of the photo.
                if (hairBmp != null && mGesture.getmMatrix() != null) {
                    LogUtils.e("test_hairBmp", "到这里了", hairBmp);
                    canvas.drawBitmap(hairBmp, mGesture.getmMatrix(), null);
                }
                CanvasUtils.putCanvas(canvas);
            } catch (Exception e) {
                LogUtils.e("test_hairBmp", "到这里了", e);
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                if (img != null) {
                    img.setImageBitmap(srcBmp);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            EventBusUtils.postMainHideLoad();
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        back();
        return true;
    }
}
