/*
 * Loads a chosen photo, overlays a mask face on it and lets the user pick a celebrity face from a
 * horizontal list for the selected sex. The user can then tune brightness, saturation and contrast
 * before passing a snapshot of the face view on to StarHairShowFragment. The path and an optional
 * FaceBean travel in the arguments from newInstance to onCreate. onCreateView binds the views and
 * builds the helpers, then onLazyInitView wires the seek bars, starts the first LoadFace and fills
 * the list. Adapter callbacks record the tapped position, toggle the control panel and start
 * further LoadFace tasks. Each task works on a background thread and hands its bitmaps and
 * FaceBeans to faceView on the main thread.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make.starface;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.alertview.AlertView;
import com.ralsato.utils.detection.FaceBean;
import com.ralsato.utils.detection.FaceDetector;
import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.adapter.make.starface.StarFaceAdapter;
import com.peldeto.hairsalonstyles.base.BaseBackFragment;
import com.peldeto.hairsalonstyles.bean.face.StarFaceBean;
import com.peldeto.hairsalonstyles.listener.StarFaceListener;
import com.peldeto.hairsalonstyles.ui.weight.cupdesign.utils.PhotoEnhance;
import com.peldeto.hairsalonstyles.ui.weight.make.StarFaceView;
import com.peldeto.hairsalonstyles.utils.anim.AnimationUtils;
import com.peldeto.hairsalonstyles.utils.canvas.BitmapUtils;
import com.peldeto.hairsalonstyles.utils.face.FaceEditUtils;
import com.peldeto.hairsalonstyles.utils.json.StarFaceEyeUtils;
import com.peldeto.hairsalonstyles.utils.other.AlertViewUtil;
import com.peldeto.hairsalonstyles.utils.other.Debug;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;
import com.peldeto.hairsalonstyles.utils.other.FileUtils;
import com.peldeto.hairsalonstyles.utils.other.OtherUtils;
import com.peldeto.hairsalonstyles.utils.share.LastPhoto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 明星面貌
 */
public class StarFaceFragment extends BaseBackFragment implements Toolbar.OnMenuItemClickListener, StarFaceListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Argument keys: newInstance writes these and onCreate reads them back.
     */
    private static final String TAG = "StarFaceFragment";
    private static final String PATH = "StarFaceFragment_path";
    private static final String BEAN = "StarFaceFragment_bean";
    @BindView(R.id.mWoman)
    TextView mWoman;
    @BindView(R.id.mMan)
    TextView mMan;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mStarFace)
    StarFaceView faceView;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mFunction)
    ImageView mFunction;
    @BindView(R.id.mCancel)
    ImageView mCancel;
    @BindView(R.id.mSeekBarSaturation)
    SeekBar mSeekBarSaturation;
    @BindView(R.id.mSeekBarBrightness)
    SeekBar mSeekBarBrightness;
    @BindView(R.id.mSeekBarContrast)
    SeekBar mSeekBarContrast;
    @BindView(R.id.mDone)
    ImageView mDone;
    @BindView(R.id.mControl)
    RelativeLayout mControl;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * 选择的图片路径
     */
    private String mPath = ""; //选择的图片路径
    /**
     * "1" selects the woman list in initRecycler. checkSex compares this value with
     * OtherUtils.sexSelection, and LoadFace parses it as an int for findFaceBeanById.
     */
    private String mSex = "1"; //性别
    /**
     * Stays -1 until the adapter reports a tap, and onMFunction ignores negative values.
     */
    private int currentPosition = -1;
    /**
     * When set, LoadFace uses it directly as the background face and skips the cache lookup,
     * detection and scaling.
     */
    private FaceBean faceBean; //照片脸型信息
    private FaceInfo mFaceInfo = null;
    private LinearLayoutManager mLinearLayoutManager = null;
    private StarFaceAdapter mStarFaceAdapter = null;
    private StarFaceEyeUtils faceEyeUtils;
    private StarFaceControl mStarFaceControl = null; //控制器
    /**
     * Set by the initial LoadFace. Every seek bar change hands it to PhotoEnhance again, so each
     * adjustment is applied to this bitmap and not to the previous result.
     */
    private Bitmap modelBmp = null;
    private PhotoEnhance mPhotoEnhance = null;
    /**
     * Set when processing of a list item starts; the done menu item needs it to be non-null and
     * otherwise shows alertView.
     */
    private StarFaceBean mCurrentStarFace = null;
    /**
     * Last raw value from whichever seek bar moved.
     */
    private int progress = 0; //滑块值
    private AlertView alertView; //通知

    public StarFaceFragment() {
    }

    /**
     * The FaceBean is put in the Bundle as a Parcelable, so the fragment reads it back from the
     * arguments rather than holding the caller's reference.
     */
    public static StarFaceFragment newInstance(String path, FaceBean faceBean) {
        Bundle args = new Bundle();
        //1.参数入放
        args.putString(PATH, path);
        args.putParcelable(BEAN, faceBean);
        //2.实例化对象
        StarFaceFragment fragment = new StarFaceFragment();
        //3.绑定参数
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mPath stays "" and faceBean stays null.
        Bundle args = getArguments();
        if (args != null) {
            mPath = args.getString(PATH);
            faceBean = (FaceBean) args.get(BEAN);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.make_star_face_fragment, container, false);
        // Binding must come before initView, because initView configures mRecycler.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initMToolbar();
        // Created here because every LoadFace task uses it for face lookups.
        faceEyeUtils = new StarFaceEyeUtils();
        // The returned view is wrapped by the base class for swipe-to-go-back.
        return attachToSwipeBack(view);
    }

    private void initView(View view) {
        mStarFaceControl = new StarFaceControl();
        // FaceInfo reads string arrays through getResources, so it can only be built while the
        // fragment is attached.
        mFaceInfo = new FaceInfo();
        mLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecycler.setLayoutManager(mLinearLayoutManager);
        // Shown when the done menu item is pressed before any face was chosen;
        // onBackPressedSupport dismisses it first.
        alertView = new AlertView(getString(R.string.label_dialog_title), getString(R.string.label_star_save_error_content),
                getString(R.string.label_dialog_confirm), null, null, _mActivity, AlertView.Style.Alert, null);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initSeekBar();
        initFace();
        initRecycler();
    }

    private void initSeekBar() {
        // Each seek bar is null-checked before this fragment is registered as its listener.
        if (mSeekBarSaturation != null) {
            mSeekBarSaturation.setOnSeekBarChangeListener(this);
        }
        if (mSeekBarBrightness != null) {
            mSeekBarBrightness.setOnSeekBarChangeListener(this);
        }
        if (mSeekBarContrast != null) {
            mSeekBarContrast.setOnSeekBarChangeListener(this);
        }
    }

    /**
     * 初始化mToolbar
     */
    private void initMToolbar() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        initToolbar(toolbar);
        toolbar.setTitle("");
        // Needed for onCreateOptionsMenu to be called so that done_menu is inflated.
        setHasOptionsMenu(true);
        toolbar.setOnMenuItemClickListener(this);
    }

    //图片初始化
    private void initFace() {
        try {
            // A photo is loaded only if the path names an existing file or an asset URL; any other
            // path leaves faceView empty, and exceptions are only printed.
            if (FileUtils.exists(mPath) || mPath.contains("file:///android_asset/")) {
                // true makes the task also build the masked model bitmap from the photo.
                new LoadFace(true).execute(mPath);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void initRecycler() {
        List<StarFaceBean> dataList;
        // "1" picks the 23 woman drawables, and any other value picks the 18 man drawables, each
        // paired with its title array.
        if ("1".equals(mSex)) {
            dataList = initData(mFaceInfo.getmWomanDrawable(), mFaceInfo.getmWomanTitle());
        } else {
            dataList = initData(mFaceInfo.getmManDrawable(), mFaceInfo.getmManTitle());
        }
        // The first call creates the adapter. Later calls, after a sex switch, swap its list and
        // scroll to the adapter's current position.
        if (mStarFaceAdapter == null) {
            mStarFaceAdapter = new StarFaceAdapter(dataList, mRecycler.getMeasuredHeight(), this);
            mRecycler.setAdapter(mStarFaceAdapter);
        } else {
            mStarFaceAdapter.setmList(dataList);
            try {
                mRecycler.scrollToPosition(mStarFaceAdapter.getCurrentPosition());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * 初始化数据列表
     *
     * @param res   资源
     * @param title 标题
     */
    private List<StarFaceBean> initData(int[] res, String[] title) {
        // If the title array length differs from the drawable count (23 or 18), no list is built
        // and null is returned.
        if (res.length != title.length) {
            return null;
        }
        List<StarFaceBean> dataList = new ArrayList<>();
        for (int i = 0; i < res.length; i++) {
            dataList.add(new StarFaceBean(res[i], title[i]));
        }
        return dataList;
    }

    /**
     * Holds the fixed drawable ids for each sex, with the display titles loaded from string arrays
     * when it is constructed.
     */
    class FaceInfo {
        private final int[] mWomanDrawable = {
                R.drawable.face0, R.drawable.face1, R.drawable.face2, R.drawable.face3,
                R.drawable.face4, R.drawable.face5, R.drawable.face6, R.drawable.face7,
                R.drawable.face8, R.drawable.face9, R.drawable.face10, R.drawable.face11,
                R.drawable.face12, R.drawable.face13, R.drawable.face14, R.drawable.face15,
                R.drawable.face16, R.drawable.face17, R.drawable.face18, R.drawable.face19, R.drawable.face20,
                R.drawable.face21, R.drawable.face22
        };
        private final int[] mManDrawable = {
                R.drawable.mface0, R.drawable.mface1, R.drawable.mface2,
                R.drawable.mface3, R.drawable.mface4, R.drawable.mface5,
                R.drawable.mface6, R.drawable.mface7, R.drawable.mface8,
                R.drawable.mface9, R.drawable.mface10, R.drawable.mface11,
                R.drawable.mface12, R.drawable.mface13, R.drawable.mface14,
                R.drawable.mface15, R.drawable.mface16, R.drawable.mface17
        };
        private String[] mWomanTitle = null;
        private String[] mManTitle = null;

        public FaceInfo() {
            setmWomanTitle(getResources().getStringArray(R.array.array_star_face_woman));
            setmManTitle(getResources().getStringArray(R.array.array_star_face_man));
        }

        public int[] getmManDrawable() {
            return mManDrawable;
        }

        public int[] getmWomanDrawable() {
            return mWomanDrawable;
        }

        private void setmWomanTitle(String[] mWomanTitle) {
            this.mWomanTitle = mWomanTitle;
        }

        private void setmManTitle(String[] mManTitle) {
            this.mManTitle = mManTitle;
        }

        public String[] getmWomanTitle() {
            return mWomanTitle;
        }

        public String[] getmManTitle() {
            return mManTitle;
        }
    }

    /**
     * Groups the control-panel actions. toggleControl animates the panel and then tells the
     * adapter its state, and cancel restores the stored position.
     */
    class StarFaceControl {

        public StarFaceControl() {
        }

        /**
         * 是否显示
         */
        public void toggleControl() {
            // Visibility is not read right away; delay checks it 200 ms later, after toggleView
            // has had time to act.
            AnimationUtils.toggleView(mControl);
            delay();
        }

        public void cancel() {
            // Pushes the last tapped position back to the adapter.
            mStarFaceAdapter.setCurrentPosition(currentPosition);
        }

        public void done() {
        }

        public void function() {
        }

        public void seekBarBrightness() {
        }

        public void seekBarSaturation() {
        }

        public void seekBarContrast() {
        }

        public void delay() {
            // new Handler() binds to the calling thread's looper, which here is the main thread
            // that runs the adapter callback.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // GONE matches neither branch, so the adapter's flag is left unchanged in that
                    // case.
                    if (mControl.getVisibility() == View.VISIBLE) {
                        mStarFaceAdapter.setmControl(true);
                        Debug.debug(TAG, "VISIBLE");
                    } else if (mControl.getVisibility() == View.INVISIBLE) {
                        mStarFaceAdapter.setmControl(false);
                        Debug.debug(TAG, "INVISIBLE");
                    }
                }
            }, 200);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides any loader that a LoadFace posted. A task still running will call onPostExecute
        // later, and its faceView null check covers the cleared bindings.
        EventBusUtils.postMainHideLoad();
        unbinder.unbind();

    }

    @OnClick(R.id.mWoman)
    public void onMWomanClicked() {
        checkSex(R.id.mWoman);
    }

    @OnClick(R.id.mMan)
    public void onMManClicked() {
        checkSex(R.id.mMan);
    }

    @OnClick(R.id.mFunction)
    public void onMFunction() {
        // -1 means no item has been tapped yet.
        if (currentPosition < 0) {
            return;
        }
        mStarFaceAdapter.setCurrentPosition(currentPosition);
    }

    @OnClick(R.id.mCancel)
    public void onMCancelClicked() {
        mStarFaceControl.cancel();
    }

    @OnClick(R.id.mDone)
    public void onMDoneClicked() {
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first keeps repeated menu creation from adding the done item twice.
        menu.clear();
        inflater.inflate(R.menu.done_menu, menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.mDone:
                // A face must have been processed first. The face view's snapshot goes through
                // BitmapUtils.viewForCache and is passed on together with the chosen drawable id.
                if (mCurrentStarFace != null) {
                    if (faceView.onSaveCtl() != null) {
                        start(StarHairShowFragment.newInstance(false,
                                BitmapUtils.viewForCache(faceView.onSaveCtl()), mCurrentStarFace.getmDrawable()));
                    }
                } else {
                    AlertViewUtil.show(alertView);
                }
                break;
            default:
                break;
        }
        // Returns true for every item, so clicks on unmatched ids are also reported as handled.
        return true;
    }

    @Override
    public boolean onBackPressedSupport() {
        // While the alert is showing, back only closes it and the fragment stays.
        if (AlertViewUtil.backListener(alertView)) {
            return true;
        }
        return super.onBackPressedSupport();
    }

    @SuppressLint("UseCompatLoadingForDrawables")

    private void checkSex(int id) {
        // Returns early when the tapped sex is already selected, so the list is not rebuilt. The
        // selected button is drawn white on the checked background and the other red on the plain
        // one.
        if (TextUtils.equals(mSex, OtherUtils.sexSelection(id))) { //性别相同直接跳出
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
            default:
                break;
        }
        // mSex must be updated before initRecycler, because initRecycler reads it to choose the
        // list.
        mSex = OtherUtils.sexSelection(id);
        initRecycler();
    }

    @Override
    public void OnMClickListener(int position, StarFaceBean bean) {
        // Only records the position; image work begins in OnStartProcessingListener.
        currentPosition = position;
    }

    @Override
    public void OnControlListener(boolean isCurrent) {
        mStarFaceControl.toggleControl();
    }

    @Override
    public void OnStartProcessingListener(int position, StarFaceBean bean) {
        mCurrentStarFace = bean;
        // Passing an Integer drawable id sends doInBackground down the drawable branch, with
        // position as the face lookup id. false means only the background is replaced and the
        // model face is kept.
        new LoadFace(false).execute(bean.getmDrawable(), position);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress1, boolean fromUser) {
        this.progress = progress1;
        // Created on the first change and reused afterwards. Brightness, saturation and contrast
        // call handleImage with 1, 2 and 3, and faceView is updated only when a bitmap comes back.
        if (mPhotoEnhance == null) {
            mPhotoEnhance = new PhotoEnhance();
        }
        mPhotoEnhance.setmBitmap(modelBmp);
        Bitmap bitmap = null;
        switch (seekBar.getId()) {
            case R.id.mSeekBarBrightness:
                mPhotoEnhance.setBrightness(progress1);
                bitmap = mPhotoEnhance.handleImage(1);
                break;
            case R.id.mSeekBarSaturation:
                mPhotoEnhance.setSaturation(progress1);
                bitmap = mPhotoEnhance.handleImage(2);
                break;
            case R.id.mSeekBarContrast:
                mPhotoEnhance.setContrast(progress1);
                bitmap = mPhotoEnhance.handleImage(3);
                break;
            default:
                break;
        }
        if (bitmap != null) {
            faceView.setModelBmp(bitmap);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { //手指离开屏幕触发事件

    }

    /**
     * Posts the loading indicator when it is constructed and hides it in onPostExecute. Its fields
     * carry the background bitmap and faces from the worker thread to the main thread.
     */
    class LoadFace extends AsyncTask<Object, Void, Bitmap> {
        /**
         * The background bitmap and its face; modelBean is the mask's face, and it is only set on
         * the initial load.
         */
        Bitmap srcBmp;
        FaceBean bgBean;
        FaceBean modelBean;
        boolean isInitFaceBean = false;

        public LoadFace(boolean isInit) {
            isInitFaceBean = isInit;
            EventBusUtils.postMainShowLoad();
        }

        @Override
        protected Bitmap doInBackground(Object... objects) {
            try {
                // An Integer first argument is a drawable id with the list position second;
                // anything else is treated as a path string.
                if (objects[0] instanceof Integer) {
                    srcBmp = BitmapUtils.bitmapByDrawableResId((Integer) objects[0]);
                    bgBean = faceEyeUtils.findFaceBeanById((Integer) objects[1], Integer.parseInt(mSex));
                } else {
                    srcBmp = BitmapUtils.compressImageToBitmapAuto(String.valueOf(objects[0]));
                    if (faceBean == null) {
                        // The map holds the scale factor under key 1 and the reduced bitmap under
                        // key 2. Detection runs on the reduced bitmap.
                        Map<Integer, Object> scaleBitmap = BitmapUtils.scaleBitmapMin(srcBmp);
                        int scale = (int) scaleBitmap.get(1);
                        Bitmap bitmap = (Bitmap) scaleBitmap.get(2);
                        // 最近使用照片脸型信息
                        FaceBean faceBean1 = LastPhoto.getLastPhotoFaceBean(InitApp.getContext(), String.valueOf(objects[0]));
                        // Cached beans are stored before scaling, so both cached and freshly
                        // detected beans pass through the same scale step below.
                        if (faceBean1 != null && !faceBean1.isEmpty()) {
                            faceBean1 = new FaceBean(faceBean1);
                        } else {
                            // 获取脸型信息
                            faceBean1 = FaceDetector.newInstance().detectorOneMaxFace(bitmap);
                            if (faceBean1 == null || faceBean1.isEmpty()) { //没获取到
                                // With no face found, bgBean stays null and the raw photo is
                                // returned. On an initial load, onPostExecute then sets that photo
                                // as the model bitmap with a null modelBean.
                                EventBusUtils.postToast(1031, R.string.label_face_error);
                                return srcBmp;
                            } else {
                                // 最近使用照片脸型信息
                                LastPhoto.setLastPhotoFaceBean(InitApp.getContext(), String.valueOf(objects[0]), faceBean1);
                            }
                        }
                        bgBean = faceBean1.copy();
                        bgBean.scale(scale, scale);
                    } else {
                        // A supplied bean is used as-is, without scaling.
                        bgBean = faceBean;
                    }
                }
                if (isInitFaceBean) {
                    // Only the initial load merges mask_image onto the photo, using the face
                    // looked up with id -1 and sex 0.
                    Bitmap bmp = BitmapUtils.bitmapByDrawableResId(R.drawable.mask_image);
                    modelBean = faceEyeUtils.findFaceBeanById(-1, 0);
                    return FaceEditUtils.getModelFaceLoverlap(srcBmp, bmp, bgBean, modelBean);
                }
            } catch (Exception ex) {
                // After an exception srcBmp is returned, and it is null if the failure happened
                // while decoding.
                ex.printStackTrace();
            }
            return srcBmp;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            EventBusUtils.postMainHideLoad();
            // faceView is null once onDestroyView has unbound the views.
            if (faceView != null) {
                faceView.setFaceBgBitmap(srcBmp, bgBean);
                if (isInitFaceBean) {
                    faceView.setModelFaceBitmap(bitmap, modelBean);
                    modelBmp = bitmap;
                    startAnimation(faceView);
                }
            }
        }
    }

}
