/*
 * Shows a live camera preview with a face-tracking overlay, draws the chosen hairstyle onto a
 * HairRealView, and lets the user pick a sex, browse style pages and take a photo. Style picks,
 * subscribe requests and detected faces arrive as ChoiceEvent posts on the main thread, and face
 * data is kept in eyeBean and passed to the hair view. The camera is created in onLazyInitView,
 * restarted in onResume and after a switch or capture, stopped in onPause and released in
 * onDestroy. A capture goes from takePicture through mJpgCallback to SavePhotoAsync, which
 * reshapes and saves the frame and then opens HairTakePhotoFragment with the current hair choice.
 */
package com.peldeto.hairsalonstyles.ui.fragment.hairctl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.ralsato.utils.detection.FaceBean;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.adapter.HairIndicatorViewPagerAdapter;
import com.peldeto.hairsalonstyles.camera.CameraSource;
import com.peldeto.hairsalonstyles.camera.CameraSourcePreview;
import com.peldeto.hairsalonstyles.camera.FaceDetectionProcessor;
import com.peldeto.hairsalonstyles.camera.GraphicOverlay;
import com.peldeto.hairsalonstyles.event.ChoiceEvent;
import com.peldeto.hairsalonstyles.listener.OnTransitionTextListener;
import com.peldeto.hairsalonstyles.ui.fragment.hairctl.child.HairTakePhotoFragment;
import com.peldeto.hairsalonstyles.ui.fragment.subscribe.SubscribeFragment;
import com.peldeto.hairsalonstyles.ui.weight.hairctl.HairRealView;
import com.peldeto.hairsalonstyles.utils.AnalyticsHelper;
import com.peldeto.hairsalonstyles.utils.canvas.BitmapUtils;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;
import com.peldeto.hairsalonstyles.utils.text.TextUtils;
import com.peldeto.phoneshirtlibrary.utility.DisplayUtils;
import com.peldeto.phoneshirtlibrary.utility.EventBusUtil;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HairRealTimeFragment  extends SupportFragment {
    private static final String TAG = "HairReal";

    @BindView(R.id.beautySel)
    ImageView beautySel;
    @BindView(R.id.sex_woman)
    ImageView sexWoman;
    @BindView(R.id.sex_man)
    ImageView sexMan;
    @BindView(R.id.hairRealView)
    HairRealView hairRealView;
    /**
     * Sex code where "1" selects the woman button and "0" the man button. It defaults to "1", is
     * replaced by the ARG_SEX argument in onCreate, and is passed to the pager adapter and the
     * photo screen.
     */
    private String mCheckedSex = "1";
    @BindView(R.id.tab_indicator)
    ScrollIndicatorView tabIndicator;
    @BindView(R.id.hairViewPager)
    ViewPager hairViewPager;
    @BindArray(R.array.array_hair_styles)
    String[] titles;
    @BindView(R.id.btn_close_open_real)
    TextView btnCloseOpenReal;
    @BindView(R.id.sexTitleLayout)
    View sexTitleLayout;

    private HairIndicatorViewPagerAdapter hairIndicatorViewPagerAdapter;
    private IndicatorViewPager indicatorViewPager;
    @BindView(R.id.fireFaceOverlay)
    GraphicOverlay graphicOverlay;
    @BindView(R.id.firePreview)
    CameraSourcePreview preview;
    private CameraSource cameraSource = null;
    private int unSelectTextColor;

    Unbinder unbinder;
    /**
     * After a style event only one of hairResId and hairPath describes the hairstyle: 1006 sets
     * the id and clears the path, while 1007 sets the path and resets the id to 0. Both are
     * forwarded to HairTakePhotoFragment.
     */
    private int hairResId=0;
    private String hairPath=null;
    /**
     * Last face from a 1034 event, with the eyes swapped for the back camera; a 1034 event without
     * a face leaves it unchanged. SavePhotoAsync reads it on its background thread.
     */
    public FaceBean eyeBean;

    /**
     * Stores the sex code under ARG_SEX in the fragment arguments, so onCreate reads it back even
     * when the system recreates the fragment.
     */
    public static HairRealTimeFragment newInstance(String sex) {
        Bundle args = new Bundle();
        args.putString(ARG_SEX, sex);
        HairRealTimeFragment fragment = new HairRealTimeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private static final String ARG_SEX ="arg_sex" ;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null ){
            mCheckedSex=getArguments().getString(ARG_SEX);
        }
    }
    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // Runs once the enter animation has ended, so the sex buttons and style pager are set up
        // only after the transition; the views were already bound in onCreateView.
        if(TextUtils.equest(mCheckedSex,"1")){
            sexWoman.setSelected(true);
        }else{
            sexMan.setSelected(true);
        }
        init();
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hair_real_time_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so ChoiceEvents are handled only
        // while the bound views exist.
        EventBusUtil.register(this);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // createCameraSource reuses an existing source, and startCameraSource does nothing once a
        // failed start has cleared cameraSource.
        createCameraSource();
        startCameraSource();
    }

    public void init() {
        // The highlight drawable sits behind the selected tab and is 12dp smaller than the tab in
        // each dimension; a 48dp-high tab gets a 36dp-high bar.
        tabIndicator.setScrollBar(new DrawableBar(_mActivity, R.drawable.round_border_white_selector, ScrollBar.Gravity.CENTENT_BACKGROUND) {

            @Override
            public int getHeight(int tabHeight) {
                return tabHeight - DisplayUtils.dp2px(_mActivity, 12);
            }

            @Override
            public int getWidth(int tabWidth) {
                return tabWidth - DisplayUtils.dp2px(_mActivity, 12);
            }
        });
        final int selectTextColor = Color.DKGRAY;
         unSelectTextColor = Color.WHITE;
        // The selected tab's text fades to dark gray and the others to white as the pager scrolls.
        tabIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(selectTextColor, unSelectTextColor));

        // Keeps up to titles.length pages alive on each side of the current one, so style pages
        // are not recreated while swiping.
        hairViewPager.setOffscreenPageLimit(titles.length);
        hairIndicatorViewPagerAdapter = new HairIndicatorViewPagerAdapter(_mActivity, titles, getChildFragmentManager());
        indicatorViewPager = new IndicatorViewPager(tabIndicator, hairViewPager);
        indicatorViewPager.setAdapter(hairIndicatorViewPagerAdapter);

    }

    @Override
    public void onDestroyView() {
        // Hides the loading indicator a capture may have shown, in case the view goes away before
        // the photo screen opens.
        EventBusUtils.postMainHideLoad();
        super.onDestroyView();
        unbinder.unbind();
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChoiseEvent(ChoiceEvent event) {
        LogUtils.e("test_type",event.getType());
        switch (event.getType()) {
            case 1006://换发型
            case 1007:
                // Both style events first record the picked index for the current tab, so the
                // adapter can mark it as checked.
                hairIndicatorViewPagerAdapter.setCheckClassIndex(indicatorViewPager.getCurrentItem(), event.getSelectIndex());
                // 1006 carries a drawable resource id, 1007 a file path
                if (event.getType() == 1006) {
                    hairResId=event.getInt();
                    hairPath=null;
                    hairRealView.setmHair(BitmapUtils.bitmapByDrawableResId(event.getInt()));
                } else {
                    hairResId=0;
                    hairPath=event.getString();
                    hairRealView.setmHair(BitmapUtils.bitmapFilePath(event.getString()));
                }
                break;
            case 1032:
                start(SubscribeFragment.newInstance());
                break;
                case 1034:
                    LogUtils.e("test_get",event.getFaceBean());
                    if(event.getFaceBean()!=null){
                        eyeBean = event.getFaceBean();
                        // For the back camera a fresh FaceBean is built with the reported left and
                        // right eyes swapped; only those two fields are copied into it.
                        if(cameraSource.getCameraFacing()== Camera.CameraInfo.CAMERA_FACING_BACK){
                            eyeBean = new FaceBean();
                            eyeBean.setLeftEye(event.getFaceBean().getRightEye());
                            eyeBean.setRightEye(event.getFaceBean().getLeftEye());
                        }
                    }
                    hairRealView.setFaceBean(eyeBean);
                break;
        }

    }


    @OnClick({R.id.cameraSwitch,R.id.pictures,R.id.sex_man, R.id.sex_woman,R.id.back,R.id.btn_close_open_real,R.id.beautySel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                pop();
                break;
            case R.id.beautySel:
                // Only the button's selected state flips here.
                if(beautySel.isSelected()){
                   beautySel.setSelected(false);
                }else{
                    beautySel.setSelected(true);
                }
                break;
            case R.id.cameraSwitch:
                if (cameraSource != null ) {
                    // Toggles between front and back facing. The preview is then stopped and
                    // restarted so the new facing takes effect; when cameraSource is null, only
                    // the stop runs.
                    if (cameraSource.getCameraFacing() == Camera.CameraInfo.CAMERA_FACING_BACK) {
                        cameraSource.setFacing(Camera.CameraInfo.CAMERA_FACING_FRONT);
                    } else {
                        cameraSource.setFacing(Camera.CameraInfo.CAMERA_FACING_BACK);
                    }
                }
                preview.stop();
                startCameraSource();
                break;
            case R.id.pictures:
                if (cameraSource != null && mJpgCallback!=null) {
                    // The loading indicator is shown before the shutter, and postMainHideLoad in
                    // onDestroyView or onDestroy clears it.
                    EventBusUtils.postMainShowLoad();
                    cameraSource.takePicture(null, null, mJpgCallback);
                }


                break;
            case R.id.sex_man:
                // The sex code is stored before the early return. If the button was already
                // selected nothing else changes; otherwise the buttons swap, the adapter gets the
                // new code and rebuilds its fragments, and the indicator refreshes.
                mCheckedSex = "0";
                if (sexMan.isSelected()) {
                    return;
                }
                sexWoman.setSelected(false);
                sexMan.setSelected(true);
                hairIndicatorViewPagerAdapter.setmCheckSex(mCheckedSex);
                hairIndicatorViewPagerAdapter.setNewTypeFragments();
                indicatorViewPager.notifyDataSetChanged();
                break;
            case R.id.sex_woman:
                mCheckedSex = "1";
                if (sexWoman.isSelected()) {
                    return;
                }
                sexWoman.setSelected(true);
                sexMan.setSelected(false);
                hairIndicatorViewPagerAdapter.setmCheckSex(mCheckedSex);
                hairIndicatorViewPagerAdapter.setNewTypeFragments();
                indicatorViewPager.notifyDataSetChanged();
                break;
            case R.id.btn_close_open_real:
                // Selected means real-time hair is off. Clearing it shows the sex bar and style
                // pager and turns hair drawing back on; setting it hides both and stops drawing
                // hair.
                if (btnCloseOpenReal.isSelected()) {
                    btnCloseOpenReal.setText(R.string.label_close_real_time);
                    btnCloseOpenReal.setSelected(false);
                    sexTitleLayout.setVisibility(View.VISIBLE);
                    hairViewPager.setVisibility(View.VISIBLE);
                    hairRealView.setShowHair(true);
                } else {
                    btnCloseOpenReal.setText(R.string.label_open_real_time);
                    btnCloseOpenReal.setSelected(true);
                    sexTitleLayout.setVisibility(View.GONE);
                    hairViewPager.setVisibility(View.GONE);
                    hairRealView.setShowHair(false);
                }


                break;
        }

    }

    private void createCameraSource() {

        // An existing source is kept, so repeated calls do not open a second camera; a new
        // FaceDetectionProcessor is still set on each call.
        if (cameraSource == null) {
            cameraSource = new CameraSource(_mActivity, graphicOverlay);
        }
        Log.i(TAG, "Using Face Detector Processor");
        cameraSource.setMachineLearningFrameProcessor(new FaceDetectionProcessor(getContext()));
    }

    private void startCameraSource() {
        if (cameraSource != null) {
            try {
                if (preview == null) {
                    Log.d(TAG, "resume: Preview is null");
                }
                if (graphicOverlay == null) {
                    Log.d(TAG, "resume: graphOverlay is null");
                }
                // If the start fails, the camera is released and cameraSource is nulled. After
                // that, this method, the camera switch and the capture path all skip their camera
                // work.
                preview.start(cameraSource, graphicOverlay);
            } catch (IOException e) {
                Log.e(TAG, "Unable to start camera source.", e);
                cameraSource.release();
                cameraSource = null;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        startCameraSource();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The preview stops while paused, and onResume starts it again.
        preview.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.postMainHideLoad();
        if (cameraSource != null) {
            cameraSource.release();
        }
    }
    /**
     * Receives the JPEG bytes from takePicture and hands them to a new SavePhotoAsync, which does
     * the decoding and the file write in doInBackground.
     */
    Camera.PictureCallback mJpgCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            SavePhotoAsync savePhotoAsync = new SavePhotoAsync();
            savePhotoAsync.execute(data);

        }
    };


    class SavePhotoAsync extends AsyncTask<byte[], Void, String> {
        /**
         * The name comes from the clock in milliseconds when the task object is created, so each
         * capture writes its own file.
         */
        String fileName = System.currentTimeMillis() + ".png";
        /**
         * Built in doInBackground from eyeBean and the bitmap-to-preview ratios, then passed on in
         * onPostExecute.
         */
        FaceBean openCVFaceBean;

        @Override
        protected String doInBackground(byte[]... bytes) {


            try {
                EventBusUtils.postMainShowLoad();
                Matrix matrix = new Matrix();
                // Any exception from decoding through saving makes doInBackground return null
                // instead of a path.
                Bitmap blower = BitmapFactory.decodeByteArray(bytes[0], 0, bytes[0].length);
//在宽高比例相同的情况下进行操作， 然后比例再缩放
// Back camera: rotate 90; front camera: mirror, then rotate -90
                if(cameraSource.getCameraFacing()== Camera.CameraInfo.CAMERA_FACING_BACK)
                {
                    matrix.postRotate(90);
                }else{
                    matrix.postScale(1f, -1f);
                    matrix.postRotate(-90);
                }

                Matrix matrix12 = new Matrix();
                // rectF9 is the photo's size after the quarter turn, with width and height
                // swapped. Centring the preview rect on it and scaling by the smaller ratio gives
                // the largest rect with the preview's shape that fits. Example: a 1280x720 photo
                // and a 1080x2160 preview give rectF9 = 720x1280 and sx2 = min(720/1080,
                // 1280/2160) ≈ 0.593, so rectF8 maps to 640x1280.
                RectF rectF8 = new RectF(0f, 0f, preview.getWidth(), preview.getHeight());
                RectF rectF9 = new RectF(0f, 0f, blower.getHeight(), blower.getWidth());
                matrix12.postTranslate((rectF9.width() - rectF8.width()) / 2, (rectF9.height() - rectF8.height()) / 2);
                float sx2 = Math.min(rectF9.width() / rectF8.width(), rectF9.height() / rectF8.height());
                matrix12.postScale(sx2, sx2, rectF9.width() / 2, rectF9.height() / 2);

                matrix12.mapRect(rectF8);

                // Stretches the rotated photo to that rect's size. In the example x is 640/720 ≈
                // 0.889 and y is 1280/1280 = 1, so the bitmap comes out 640x1280, matching the
                // preview's 1:2 shape.
                matrix.postScale(rectF8.width() / blower.getHeight(), rectF8.height() / blower.getWidth(), 0, 0);
                Bitmap bitmap = Bitmap.createBitmap(blower, 0, 0, blower.getWidth(), blower.getHeight(), matrix, true);

                // Ratios from preview coordinates to bitmap pixels; in the example both are about
                // 0.593 (640/1080 and 1280/2160).
                float scaleX=bitmap.getWidth()*1.0f/preview.getWidth(); //定点坐标缩放
                float scaleY=bitmap.getHeight()*1.0f/preview.getHeight();
                LogUtils.e("test_","eyebean"+eyeBean,"zoomX"+scaleX,"zoomY"+scaleY);
                openCVFaceBean= new FaceBean(eyeBean,scaleX,scaleY);
                return saveBitmap(fileName, bitmap, _mActivity);
            } catch (Exception e) {
                LogUtils.e("test_eeeeeeeee",e);
                e.printStackTrace();
                return null;
            }
        }

        /**
         * Writes the bitmap as JPEG at quality 80 into the app's external cache directory and
         * returns its absolute path. It returns null if opening or writing the file throws, and
         * try-with-resources closes the stream either way.
         */
        public String saveBitmap(String bitName, Bitmap mBitmap, Context mContext) {
            Log.d("Save Bitmap", "Ready to save picture");
            File fileDir = mContext.getExternalCacheDir();
            Log.d("Save Bitmap", "Save Path=" + fileDir);

            File f = new File(fileDir , bitName);
            LogUtils.e("test_save",f);
            try (FileOutputStream fOut = new FileOutputStream(f)) {
                mBitmap.compress(Bitmap.CompressFormat.JPEG,80, fOut);
                fOut.flush();
                Log.d("Save Bitmap", "The picture is save to your phone!");
                return f.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            try {
                // Restarts the preview, which stops after a capture. It then opens
                // HairTakePhotoFragment with the hair-visible flag, the saved path (null if saving
                // failed), the sex code, the face bean and the hair id or path. The block is
                // skipped once preview is null after unbinding, and any exception is reported to
                // AnalyticsHelper.
                if(preview!=null){
                    preview.stop();
                    startCameraSource();
                    LogUtils.e("test_opencv",openCVFaceBean);
                    start(HairTakePhotoFragment.newInstance(hairRealView.isShowHair(),s,mCheckedSex,openCVFaceBean,hairResId,hairPath));
                }

            } catch (Exception e) {
                e.printStackTrace();
                AnalyticsHelper.report(e);
            }
        }

    }



}
