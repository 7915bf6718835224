/*
 * Loads an image from a file path passed in the arguments and lets the user change it with filter,
 * enhance, crop and rotate tools. It also places a scalable cup mask over the image, then
 * composites the image through that mask into a PNG that is handed to a share screen. The inner
 * CupDesign owns the tools: each tool's onShow sets the shared mode field, and
 * CupDesign.backToMain and apple dispatch on that field to the active tool. Tools commit through
 * changeMainBitmap, which swaps mainBitmap, refreshes the main view, GPUImage and cup view, can
 * record an undo step, and posts a BitmapEvent. Tool choices arrive as a ChoiceEvent of type 1028
 * over EventBus. CupDesign needs the bound views, so it is built from onLazyInitView, after
 * ButterKnife has bound them in onCreateView.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make.cupdesign;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.base.BaseBackFragment;
import com.peldeto.hairsalonstyles.bean.CupBean;
import com.peldeto.hairsalonstyles.bean.FilterBean;
import com.peldeto.hairsalonstyles.event.BitmapEvent;
import com.peldeto.hairsalonstyles.event.ChoiceEvent;
import com.peldeto.hairsalonstyles.ui.weight.VerticalSeekBar;
import com.peldeto.hairsalonstyles.ui.weight.cupdesign.CropImageView;
import com.peldeto.hairsalonstyles.ui.weight.cupdesign.CupView;
import com.peldeto.hairsalonstyles.ui.weight.cupdesign.ImageViewTouch;
import com.peldeto.hairsalonstyles.ui.weight.cupdesign.ImageViewTouchBase;
import com.peldeto.hairsalonstyles.ui.weight.cupdesign.RotateImageView;
import com.peldeto.hairsalonstyles.ui.weight.cupdesign.utils.Matrix3;
import com.peldeto.hairsalonstyles.ui.weight.cupdesign.utils.PhotoEnhance;
import com.peldeto.hairsalonstyles.ui.weight.cupdesign.utils.PhotoUtils;
import com.peldeto.hairsalonstyles.ui.weight.cupdesign.utils.RedoUndoController;
import com.peldeto.hairsalonstyles.utils.canvas.BitmapUtils;
import com.peldeto.hairsalonstyles.utils.other.Debug;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;
import com.peldeto.hairsalonstyles.utils.other.FileUtils;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import org.greenrobot.eventbus.Subscribe;

public class CupDesignFragment extends BaseBackFragment {

    private static final int DEFAULT_SELECT = 4;
    /**
     * Key under which newInstance stores the image path in the arguments bundle.
     */
    private static final String PATH = "CupDesignFragment_path";
    private static final String TAG = "CupDesignFragment";

    /**
     * Starts as an empty string and is replaced in onCreate by the path from the arguments, when
     * there are arguments.
     */
    private String mPath = "";
    private View mView = null;
    public CupDesign mCupDesign = null;
    /**
     * The committed image. Every tool starts from it and writes back only through
     * changeMainBitmap.
     */
    private Bitmap mainBitmap;

    /**
     * Cup type chosen in updateCup (or restored by CupDesignCup.backToMain), passed to the share
     * fragment by save.
     */
    int typeIndex;

    @BindView(R.id.mMainImage)
    ImageViewTouch mMainImage;
    @BindView(R.id.mCropImage)
    CropImageView mCropImage;
    @BindView(R.id.mCupScaleSeekBar)
    VerticalSeekBar mCupScaleSeekBar;
    @BindView(R.id.mCupView)
    CupView mCupView;
    @BindView(R.id.mRotateImage)
    RotateImageView mRotateImage;
    @BindView(R.id.mRotateUodo)
    ImageView mRotateUodo;
    @BindView(R.id.mRotateRedo)
    ImageView mRotateRedo;
    @BindView(R.id.mRotateSeekBar)
    SeekBar mRotateSeekBar;
    @BindView(R.id.mEnhanceSeekBar)
    SeekBar mEnhanceSeekBar;

    @BindView(R.id.mContentFrameLayout)
    FrameLayout mContentFrameLayout;
    @BindView(R.id.mToolbarParent)
    FrameLayout mToolbarParent;
    @BindView(R.id.mBottomNavigationParent)
    FrameLayout mBottomNavigationParent;

    Unbinder unbinder;

    /**
     * Built in initCupDesign around the undo/redo container view; changeMainBitmap hands it old
     * and new bitmap pairs.
     */
    private RedoUndoController mRedoUndoController;

    /**
     * The path goes into the arguments rather than a field so onCreate can read it back from
     * getArguments.
     */
    public static CupDesignFragment newInstance(String path) {

        Bundle args = new Bundle();
        args.putString(PATH, path);
        CupDesignFragment cupDesignFragment = new CupDesignFragment();
        cupDesignFragment.setArguments(args);
        return cupDesignFragment;
    }

    /**
     * Shared by every tool. MODE_NONE means no editing tool is open, and then CupDesign.backToMain
     * goes to the cup picker instead.
     */
    public int mode = MODE_NONE;
    public static final int MODE_NONE = 0;
    public static final int MODE_FILTER = 1;      //滤镜模式
    public static final int MODE_CROP = 2;      //裁剪
    public static final int MODE_ROTATE = 3;      //旋转
    public static final int MODE_ENHANCE = 4;   //美化

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mPath = bundle.getString(PATH);
        }


        // This registration is paired with the unregister in onDestroyView, not with onDestroy.
        EventBusUtils.register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.make_cup_design_fragment, container, false);
        // Binding fills every @BindView field from mView. The unbinder is released in
        // onDestroyView, after which those fields are null, which is why the async callbacks below
        // check mMainImage for null.
        unbinder = ButterKnife.bind(this, mView);
        return attachToSwipeBack(mView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBusUtils.unregister(this);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The findFragment checks keep a second copy of each child fragment from being added when
        // one is already attached.
        if (findFragment(CupDesignOptionsFragment.class) == null) {
            loadRootFragment(R.id.mBottomNavigationParent, CupDesignOptionsFragment.newInstance(mPath));
        }

        if (findFragment(CupDesignToolbarFragment.class) == null) {
            loadRootFragment(R.id.mToolbarParent, CupDesignToolbarFragment.newInstance());
        }

        // Runs after the views are bound, because the CupDesign constructor and its tools attach
        // listeners to the bound views at once.
        initCupDesign();


    }

    /**
     * 初始化控制器
     */
    public void initCupDesign() {
        // The editor and the undo controller are created only when mPath names an existing file;
        // otherwise mCupDesign stays null.
        if (FileUtils.exists(mPath)) {
            mCupDesign = new CupDesign();
            // The undo/redo buttons live in the mDoParent container of this fragment's layout.
            mRedoUndoController = new RedoUndoController(this, mView.findViewById(R.id.mDoParent));

        }
    }

    public Bitmap getMainBitmap() {
        return mainBitmap;
    }

    @Subscribe
    public void show(ChoiceEvent choiceEvent) {
        // Only type 1028 is handled. Its int picks a tool: 0 filter, 1 enhance, 2 crop, 3 rotate,
        // 4 cup type, which is not the order of the MODE_ constants.
        switch (choiceEvent.getType()) {
            case 1028:
                switch (choiceEvent.getInt()) {
                    case 0:
                        CupDesign.CupDesignFilter cupDesignFilter = mCupDesign.mCupDesignFilter;
                        cupDesignFilter.onShow();
                        break;
                    case 1:
                        CupDesign.CupDesignEnhance cupDesignEnhance = mCupDesign.mCupDesignEnhance;
                        cupDesignEnhance.onShow();
                        break;
                    case 2:
                        CupDesign.CupDesignCrop cupDesignCrop = mCupDesign.mCupDesignCrop;
                        cupDesignCrop.onShow();
                        break;
                    case 3:
                        CupDesign.CupDesignRotate cupDesignRotate = mCupDesign.mCupDesignRotate;
                        cupDesignRotate.onShow();
                        break;
                    case 4:
                        // Opening the cup picker snapshots the current cup so a later backToMain
                        // can restore it.
                        mCupDesign.mCupDesignCup.onShow();
                        break;
                    default:
                        break;
                }


                break;
            default:
                break;
        }
    }

    @OnClick({R.id.mToolbarTitle, R.id.mIvBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    /**
     * An inner (non-static) class, so every tool reads and writes the fragment's views,
     * mainBitmap, mode and typeIndex directly.
     */
    public class CupDesign {
        private GPUImage mGpuImage = null;

        public CupDesignFilter mCupDesignFilter = null;
        public CupDesignCrop mCupDesignCrop = null;
        public CupDesignRotate mCupDesignRotate = null;
        public CupDesignEnhance mCupDesignEnhance = null;
        public CupDesignCupView mCupDesignCupView = null;
        public CupDesignCup mCupDesignCup = null;

        private Bitmap mFilterBmp = null;

        public CupDesign() {
            // Scaling is kept off so the image stays fit to screen, and the cup view and crop rect
            // take their bounds from mMainImage.getBitmapRect().
            mMainImage.setScaleEnabled(false);
            mCupDesignFilter = new CupDesignFilter();
            mCupDesignCrop = new CupDesignCrop();
            mCupDesignRotate = new CupDesignRotate();
            mCupDesignEnhance = new CupDesignEnhance();
            mCupDesignCupView = new CupDesignCupView();
            mCupDesignCup = new CupDesignCup();
            // GPUImage receives each new main bitmap in changeMainBitmap, and ProcessingImage
            // renders filters with it.
            mGpuImage = new GPUImage(getContext());
            // Decoding runs off the main thread. onPostExecute commits the result with addRedo
            // false, so the first image is not an undo step.
            new LoadImageTask().execute(mPath);
        }

        /**
         * 修改主BITMAP
         *
         * @param bitmap
         */
        public void changeMainBitmap(Bitmap bitmap, boolean addRedo) {
            // A null bitmap, such as a failed decode, leaves everything unchanged.
            if (bitmap == null) {
                return;
            }
            // Since bitmap is non-null here, this passes only for a different instance. Committing
            // the current mainBitmap again records no undo step and posts no event.
            if (mainBitmap == null || mainBitmap != bitmap) {
                if (addRedo) {
                    // The old bitmap is handed over before the field is overwritten, so the
                    // controller sees both sides of the change.
                    mRedoUndoController.switchMainBit(mainBitmap, bitmap);
                }
                mainBitmap = bitmap;
                mMainImage.setImageBitmap(mainBitmap);
                mMainImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);

                if (mGpuImage != null) {
                    mGpuImage.setImage(mainBitmap);
                }
                // The cup view is told to redraw against the new image.
                mCupView.setNeedUpdate(true);
                // Other subscribers receive every committed bitmap through this event.
                EventBusUtils.post(new BitmapEvent(2001, mainBitmap));
            }
        }

        private class LoadImageTask extends AsyncTask<String, Void, Bitmap> {
            @Override
            protected Bitmap doInBackground(String... params) {
                // params[0] is mPath as passed by the CupDesign constructor.
                return BitmapUtils.compressImageToBitmapAuto(params[0]);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                changeMainBitmap(bitmap, false);
            }
        }


        /**
         * 回到主页面
         */
        public void backToMain() {
            // Each tool's backToMain sets mode back to MODE_NONE; in MODE_NONE this reverts an
            // uncommitted cup choice.
            switch (mode) {
                case MODE_ENHANCE:
                    mCupDesignEnhance.backToMain();
                    break;
                case MODE_FILTER:
                    mCupDesignFilter.backToMain();
                    break;
                case MODE_NONE:
                    mCupDesignCup.backToMain();
                    break;
                case MODE_ROTATE:
                    mCupDesignRotate.backToMain();
                    break;
                case MODE_CROP:
                    mCupDesignCrop.backToMain();
                    break;
                default:
                    break;
            }
        }

        /**
         * 完成
         */
        public void apple() {
            // In MODE_NONE nothing is committed: a cup picked through updateCup is already live in
            // mCupView.
            switch (mode) {
                case MODE_ENHANCE:
                    mCupDesignEnhance.done();
                    break;
                case MODE_FILTER:
                    mCupDesignFilter.done();
                    break;
                case MODE_NONE:
                    break;
                case MODE_ROTATE:
                    mCupDesignRotate.done();
                    break;
                case MODE_CROP:
                    mCupDesignCrop.done();
                    break;
                default:
                    break;
            }
        }

        /**
         * 保存
         */
        public void save() {
            // Both the image and the cup mask are needed for the composite.
            if (mainBitmap == null || mCupView == null) {
                return;
            }
            // 最终保存的bitmap
            Bitmap finalBitmap = Bitmap.createBitmap((mContentFrameLayout.getMeasuredWidth()),
                    (mContentFrameLayout.getMeasuredHeight()),
                    Bitmap.Config.ARGB_8888);

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);


            Canvas finalBitmapCanvas = new Canvas(finalBitmap);
            // An offscreen layer makes the SRC_IN steps below combine only with the mask drawn
            // into it; restoreToCount then merges the result onto finalBitmap.
            int loc = finalBitmapCanvas.saveLayer(0, 0, (float) mContentFrameLayout.getMeasuredWidth(), (float) mContentFrameLayout.getMeasuredHeight(), null, Canvas.MATRIX_SAVE_FLAG
                    | Canvas.CLIP_SAVE_FLAG
                    | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
                    | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
                    | Canvas.CLIP_TO_LAYER_SAVE_FLAG
            );

            //画蒙板图
            finalBitmapCanvas.drawBitmap(mCupView.getmCupBmp(), mCupView.getmCupMatrix(), paint);

            //画图片
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            // drawColor does not use paint, so SRC_IN is passed to it directly. It whitens the
            // mask while keeping the mask's alpha.
            finalBitmapCanvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN);

            // The image is drawn with the same matrix the screen uses, so it lines up with the cup
            // as the user saw it.
            finalBitmapCanvas.drawBitmap(mainBitmap, mMainImage.getImageViewMatrix(), paint);

            finalBitmapCanvas.restoreToCount(loc);
            finalBitmapCanvas.save();

            // Only the cup's rectangle is cut out. It must lie inside the content frame, since
            // createBitmap rejects an area outside its source.
            Rect rect = mCupView.getRect();


            // The cropped composite is written by BitmapUtils and its returned path is passed on.
            String path = BitmapUtils.viewForCachePNG(Bitmap.createBitmap(finalBitmap, rect.left, rect.top, rect.width(), rect.height(), null, false));

            // The share screen receives the chosen cup type and the saved file path.
            start(CupDesignShareFragment.newInstance(typeIndex, path));
        }


        /**
         * Contract for each tool: onShow enters the tool and sets mode, backToMain leaves it, and
         * done commits its result.
         */
        public abstract class BaseEditCupDesign {
            public abstract void onShow();

            public abstract void backToMain();

            public abstract void done();
        }

        /**
         * 滤镜
         */
        public class CupDesignFilter extends BaseEditCupDesign {

            public CupDesignFilter() {

            }

            @Override
            public void onShow() {
                // Setting mode first routes CupDesign.backToMain and apple to this tool.
                mode = MODE_FILTER;
                mMainImage.setImageBitmap(getMainBitmap());
                mMainImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                mMainImage.setScaleEnabled(false);
            }

            @Override
            public void backToMain() {
                mMainImage.setImageBitmap(getMainBitmap());
                mode = MODE_NONE;
                mMainImage.setScaleEnabled(false);
                // Dropping the preview means a later done() commits nothing until a new filter is
                // chosen.
                mFilterBmp = null;

            }

            @Override
            public void done() {
                // Without a preview, done() stays in filter mode. A filter commit passes addRedo
                // false, so it is not an undo step, unlike crop, rotate and enhance.
                if (mFilterBmp != null) {
                    changeMainBitmap(mFilterBmp, false);
                    backToMain();
                }

            }

            /**
             * Each call starts a new ProcessingImage. execute() runs AsyncTasks one at a time in
             * submission order, so the last filter chosen is the last preview set.
             */
            public void setFilter(FilterBean filterBean) {
                try {
                    new ProcessingImage().execute(filterBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        public class ProcessingImage extends AsyncTask<FilterBean, Void, Bitmap> {
            @Override
            protected Bitmap doInBackground(FilterBean... params) {
                try {
                    // A FilterBean with no GPU filter previews the committed image unchanged.
                    if (params[0].getmGpuImageFilter() == null) {
                        return mainBitmap;
                    }
                    // mGpuImage holds mainBitmap, set in changeMainBitmap, so filters never stack
                    // on earlier previews; each one renders from the committed image.
                    mGpuImage.setFilter(params[0].getmGpuImageFilter());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If setFilter threw, the image is still rendered, with whatever filter GPUImage
                // held before.
                return mGpuImage.getBitmapWithFilterApplied();
            }

            @Override
            protected void onPostExecute(Bitmap filterBmp) {
                super.onPostExecute(filterBmp);
                // The preview is kept for done(). It is shown only if the views have not been
                // unbound.
                mFilterBmp = filterBmp;
                if (mMainImage != null) {
                    mMainImage.setImageBitmap(filterBmp);
                }
            }
        }

        /**
         * 美化
         */
        public class CupDesignEnhance extends BaseEditCupDesign implements SeekBar.OnSeekBarChangeListener {

            /**
             * Selects which property the shared seek bar edits. mMode 0, before any selector runs,
             * renders without changing a parameter.
             */
            private static final int LIGHT = 1;
            private static final int SATURATION = 2;
            private static final int CONTRAST_RATIO = 3;

            private int mMode = 0;
            /**
             * Each property keeps its own last slider value, starting at 128; light(),
             * saturation() and contrastRatio() put it back on the shared seek bar.
             */
            private int mLight = 128;
            private int mSaturation = 128;
            private int mContrastRatio = 128;

            private Bitmap mEnhanceBmp = null;
            private EnhanceTask mEnhanceTask = null;

            private PhotoEnhance mEnhance = null;

            public CupDesignEnhance() {
                mEnhance = new PhotoEnhance();
                // One seek bar serves all three properties; mMode decides where its progress goes.
                mEnhanceSeekBar.setOnSeekBarChangeListener(this);
            }

            @Override
            public void onShow() {
                mode = MODE_ENHANCE;
                mMainImage.setImageBitmap(getMainBitmap());
                mMainImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                mMainImage.setScaleEnabled(false);
                // Enhancement starts from the committed image, and mEnhanceBmp falls back to it if
                // no render finishes.
                mEnhanceBmp = getMainBitmap();
                mEnhance.setmBitmap(mEnhanceBmp);
                // Only the first opening selects brightness; later openings keep the last chosen
                // property.
                if (isFirstTime) {
                    light();
                    isFirstTime = false;
                }
                mEnhanceSeekBar.setVisibility(View.VISIBLE);

            }

            @Override
            public void backToMain() {
                mMainImage.setImageBitmap(getMainBitmap());
                mode = MODE_NONE;
                mMainImage.setScaleEnabled(false);
                // A task still rendering is left to finish; its result is dropped.
                mEnhanceTask = null;
                mEnhanceSeekBar.setVisibility(View.GONE);

            }

            @Override
            public void done() {
                if (mEnhanceTask != null) {
                    // The last slider change is still rendering; done() waits for it so the
                    // latest result is committed.
                    try {
                        // get() blocks the calling thread until that render completes.
                        Bitmap latest = mEnhanceTask.get();
                        if (latest != null) {
                            mEnhanceBmp = latest;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mEnhanceTask = null;
                }
                if (mEnhanceBmp != null) {
                    // An enhancement commit records an undo step, then the field is cleared so the
                    // next onShow starts fresh.
                    changeMainBitmap(mEnhanceBmp, true);
                    mEnhanceBmp = null;
                }
                // The tool closes even when nothing was rendered.
                backToMain();

            }

            private boolean isFirstTime = true;

            public void light() {
                mMode = LIGHT;
                mEnhanceSeekBar.setProgress(mLight);

            }

            public void saturation() {
                mMode = SATURATION;
                mEnhanceSeekBar.setProgress(mSaturation);

            }

            public void contrastRatio() {
                mMode = CONTRAST_RATIO;
                mEnhanceSeekBar.setProgress(mContrastRatio);
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                switch (mMode) {
                    case LIGHT:
                        mLight = progress;
                        mEnhance.setBrightness(mLight);
                        break;
                    case SATURATION:
                        mSaturation = progress;
                        mEnhance.setSaturation(mSaturation);
                        break;
                    case CONTRAST_RATIO:
                        mContrastRatio = progress;
                        mEnhance.setContrast(mContrastRatio);
                        break;
                    default:
                        break;
                }
                // mEnhanceTask always points to the newest task; older tasks see they are no
                // longer current and drop their results.
                mEnhanceTask = new EnhanceTask();
                // mMode is passed to mEnhance.handleImage to choose the property being applied.
                mEnhanceTask.execute(mMode);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            public class EnhanceTask extends AsyncTask<Integer, Void, Bitmap> {
                @Override
                protected Bitmap doInBackground(Integer... params) {
                    try {
                        // The result is stored on the main thread in onPostExecute; done() waits for
                        // the latest task.
                        return mEnhance.handleImage(params[0]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // On failure the task yields null, and onPostExecute keeps the previous
                    // mEnhanceBmp.
                    return null;
                }

                @Override
                protected void onPostExecute(Bitmap filterBmp) {
                    super.onPostExecute(filterBmp);
                    // Only the latest task's result is kept and shown.
                    if (this != mEnhanceTask) {
                        return;
                    }
                    mEnhanceTask = null;
                    if (filterBmp != null) {
                        mEnhanceBmp = filterBmp;
                    }
                    if (mMainImage != null) {
                        mMainImage.setImageBitmap(filterBmp);
                    }

                }
            }

        }

        /**
         * 剪裁
         */
        public class CupDesignCrop extends BaseEditCupDesign {

            public CupDesignCrop() {

            }

            @Override
            public void onShow() {
                // The cup and its scale bar are hidden while cropping, and the crop rect starts as
                // the whole displayed image.
                mode = MODE_CROP;
                mCropImage.setVisibility(View.VISIBLE);
                mCupScaleSeekBar.setVisibility(View.GONE);
                mCupView.setVisibility(View.GONE);
                mMainImage.setImageBitmap(getMainBitmap());
                mMainImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                mMainImage.setScaleEnabled(false);
                mCropImage.setCropRect(mMainImage.getBitmapRect());

            }

            @Override
            public void backToMain() {
                mode = MODE_NONE;
                mMainImage.setScaleEnabled(false);
                mCropImage.setRatioCropRect(mMainImage.getBitmapRect(), -1);
                mCropImage.setVisibility(View.GONE);
                mCupScaleSeekBar.setVisibility(View.VISIBLE);
                mCupView.setVisibility(View.VISIBLE);
                // Leaving crop mode brings back the cup overlay and its scale bar.
                mCupView.setShow(true);
            }

            @Override
            public void done() {
                // The cup is hidden before the crop runs; crop's backToMain shows it again after
                // the commit.
                mCupView.setShow(false);
                new CropImageTask().execute(getMainBitmap());

            }

            /**
             * The crop view fits a rectangle of the given ratio inside the displayed image bounds.
             */
            public void setRatio(float ratio) {
                mCropImage.setRatioCropRect(mMainImage.getBitmapRect(), ratio);

            }

            public void setExachange() {
                mCropImage.setExachange(mMainImage.getBitmapRect());
            }
        }

        public class CropImageTask extends AsyncTask<Bitmap, Void, Bitmap> {
            private Dialog mDialog = null;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // A non-cancelable progress dialog blocks input until the task finishes or is
                // cancelled.
                mDialog = new ProgressDialog(getContext());
                mDialog.setCancelable(false);
                ((ProgressDialog) mDialog).setMessage(getString(R.string.stringSaveImageing));
                mDialog.show();
            }

            @Override
            protected Bitmap doInBackground(Bitmap... params) {

                // The crop rect is in view coordinates, on top of the displayed image.
                RectF rectF = mCropImage.getCropRect();

                Matrix matrix = mMainImage.getImageViewMatrix();

                float[] values = new float[9];
                matrix.getValues(values);

                Matrix3 imageMatrix = new Matrix3(values);
                // The inverse of the display matrix maps view coordinates back to bitmap pixels.
                // Example: image shown at scale 0.5 with offset (100, 50); a crop left of 200 maps
                // to (200 - 100) / 0.5 = 200 in the bitmap.
                Matrix3 imageInvertMatrix = imageMatrix.inverseMatrix();

                matrix = new Matrix();
                matrix.setValues(imageInvertMatrix.getValues());

                // mapRect rewrites rectF in place, so it now holds bitmap coordinates.
                matrix.mapRect(rectF);

                // The int casts drop fractions, e.g. a left of 200.7 becomes 200.
                return Bitmap.createBitmap(params[0], (int) rectF.left, (int) rectF.top, (int) rectF.width(), (int) rectF.height());
            }

            @Override
            protected void onCancelled() {
                super.onCancelled();
                // Both onCancelled variants dismiss the dialog so it cannot stay on screen after a
                // cancel.
                mDialog.dismiss();
            }

            @Override
            protected void onCancelled(Bitmap bitmap) {
                super.onCancelled(bitmap);
                mDialog.dismiss();
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                mDialog.dismiss();
                // The dialog is dismissed before the null check, so a failed crop still closes it.
                if (bitmap == null) {
                    return;
                }
                // Cropping records an undo step. backToMain here is CupDesign's, which dispatches
                // on mode (still MODE_CROP) to the crop tool.
                changeMainBitmap(bitmap, true);
                backToMain();
            }
        }

        /**
         * 旋转
         */
        public class CupDesignRotate extends BaseEditCupDesign implements SeekBar.OnSeekBarChangeListener {

            /**
             * Working copy for this tool: flips replace it, while the rotation angle stays in
             * mRotateImage until done().
             */
            private Bitmap mRotateBmp = null;

            public CupDesignRotate() {
                mRotateSeekBar.setOnSeekBarChangeListener(this);
            }

            @Override
            public void onShow() {
                mode = MODE_ROTATE;
                // Starts as the same instance as the main bitmap; done() compares identities to
                // tell whether a flip happened.
                mRotateBmp = getMainBitmap();
                mMainImage.setImageBitmap(getMainBitmap());
                mMainImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                // The main image is hidden while RotateImageView shows the working bitmap at the
                // same on-screen bounds.
                mMainImage.setVisibility(View.GONE);
                mRotateImage.addBit(mRotateBmp, mMainImage.getBitmapRect());
                mRotateSeekBar.setVisibility(View.VISIBLE);
                mRotateImage.reset();
                mRotateImage.setVisibility(View.VISIBLE);
            }

            @Override
            public void backToMain() {
                mode = MODE_NONE;
                mMainImage.setVisibility(View.VISIBLE);
                mRotateImage.setVisibility(View.GONE);
                mRotateSeekBar.setVisibility(View.GONE);
                mRotateBmp = null;
            }

            @Override
            public void done() {
                // An unturned, unflipped image needs no new bitmap.
                if (mRotateImage.getRotateAngle() % 360 == 0 && mRotateBmp == getMainBitmap()) {
                    backToMain();
                } else {
                    new SaveRotateImageTask().execute(mRotateBmp);
                }
            }

            public void rotateRight() {
                // Right and left turns add or subtract 90 from the current angle, so the angle can
                // pass 360; done() reduces it with % 360.
                mRotateImage.rotateImage(mRotateImage.getRotateAngle() + 90);
            }

            public void rotateLeft() {
                mRotateImage.rotateImage(mRotateImage.getRotateAngle() - 90);
            }

            public void symmetryY() {
                mRotateBmp = PhotoUtils.reverseImage(mRotateBmp, -1, 1);
                mRotateImage.setBitmap(mRotateBmp);
            }

            public void symmetryX() {
                mRotateBmp = PhotoUtils.reverseImage(mRotateBmp, 1, -1);
                mRotateImage.setBitmap(mRotateBmp);
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The seek bar sets an absolute angle, unlike the relative steps of rotateRight
                // and rotateLeft.
                mRotateImage.rotateImage(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        }

        public class SaveRotateImageTask extends AsyncTask<Bitmap, Void, Bitmap> {
            @Override
            protected Bitmap doInBackground(Bitmap... params) {
                try {
                    // Bounding rect of the image as rotated and scaled in the rotate view.
                    RectF newRect = mRotateImage.getImageNewRect();
                    Bitmap bmp = params[0];
                    // The bitmap is sized to the rotated image's bounding rect. ARGB_8888 keeps an
                    // alpha channel, so corners outside the turned image stay transparent.
                    Bitmap resBitmap = Bitmap.createBitmap((int) newRect.width(), (int) newRect.height(), Bitmap.Config.ARGB_8888);

                    Canvas canvas = new Canvas(resBitmap);

                    // Halves by shifting; an odd width such as 801 gives 400.
                    int bmpHalfWidth = bmp.getWidth() >> 1;
                    int bmpHalfHeight = bmp.getHeight() >> 1;

                    float rectHalfWidth = newRect.width() / 2;
                    float rectHalfHeight = newRect.height() / 2;


                    // Centres the bitmap in the result. Example: bounding rect 1000x800, bitmap
                    // 600x400, giving left 200 and top 200.
                    float left = rectHalfWidth - bmpHalfWidth;
                    float top = rectHalfHeight - bmpHalfHeight;

                    RectF finalRect = new RectF(left, top, left + bmp.getWidth(), top + bmp.getHeight());

                    canvas.save();
                    // Scale and rotate both pivot on the result's centre, so the centred bitmap
                    // turns in place.
                    canvas.scale(mRotateImage.getScale(), mRotateImage.getScale(), newRect.width() / 2, newRect.height() / 2);
                    canvas.rotate(mRotateImage.getRotateAngle(), newRect.width() / 2, newRect.height() / 2);

                    Rect rect = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());

                    canvas.drawBitmap(bmp, rect, finalRect, null);
                    canvas.restore();
                    return resBitmap;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                if (bitmap == null) {
                    return;
                }
                try {
                    // Rotation records an undo step. backToMain dispatches on mode, still
                    // MODE_ROTATE, back to the rotate tool.
                    changeMainBitmap(bitmap, true);
                    backToMain();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }


        /**
         * 修改杯子
         */
        public class CupDesignCup extends BaseEditCupDesign {

            /**
             * Snapshot of the cup and type taken in onShow, or null when no snapshot is pending.
             */
            private Bitmap mCupBmp = null;
            private int mTypeIndex;

            public CupDesignCup() {

            }

            @Override
            public void onShow() {
                // This remembers the cup shown (and its type) when the picker opens so backToMain can restore it.
                // done() drops it and keeps the new choice.
                mCupBmp = mCupView.getmCupBmp();
                mTypeIndex = typeIndex;
            }

            @Override
            public void backToMain() {
                // Restores the snapshot only once; a null snapshot (after done() or a restore)
                // leaves the current cup alone.
                if (mCupBmp != null) {
                    mCupView.setmCupBmp(mCupBmp);
                    typeIndex = mTypeIndex;
                    mCupBmp = null;
                }
            }

            @Override
            public void done() {
                mCupBmp = null;
            }


            public void updateCup(int type, CupBean cupBean) {
                // The new cup shows at once. The snapshot from onShow is what lets backToMain undo
                // it.
                typeIndex=type;
                mCupView.setmCupBmp(BitmapUtils.bitmapByDrawableResId(cupBean.getmCup()));

            }

        }

        /**
         * 杯子 缩放
         */
        public class CupDesignCupView implements CupView.CupViewListener, SeekBar.OnSeekBarChangeListener {

            public CupDesignCupView() {
                mCupView.setmCupViewListener(this);
                // The max is 100 even though the field is declared below: field initializers run
                // before the constructor body.
                mCupScaleSeekBar.setMax(mCupScaleSeekBarMax);

                mCupScaleSeekBar.setOnSeekBarChangeListener(this);

                // Fires on every layout pass of the main image, often several in a row.
                mMainImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Debug.debug(TAG, "time:" + System.currentTimeMillis());
                        count++;
                        // only the last layout pass of a burst updates the cup view
                        final int flag = count;
                        // The zero delay runs the check after the current layout work. By then
                        // count may have moved on, and only the run for the newest pass acts.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (flag == count) {
                                    if (mMainImage != null && mCupView != null) {
                                        Debug.debug(TAG, "我被调用了   isFirstTime:" + isFirstTime);

                                        // The cup view's bounds follow the displayed image each
                                        // time its layout settles.
                                        mCupView.setmBoundRect(mMainImage.getBitmapRect());
                                        mCupView.updateUi();

                                        // The first settled layout also loads the default cup
                                        // drawable and shows the cup.
                                        if (isFirstTime) {
                                            mCupView.setmCupBmp(BitmapUtils.bitmapByDrawableResId(R.drawable.model_cup0));
                                            mCupView.setmBoundRect(mMainImage.getBitmapRect());
                                            mCupView.setShow(true);
                                            isFirstTime = !isFirstTime;
                                        }
                                    }
                                }

                            }
                        }, 0);

                    }
                });
            }

            private volatile int count = 0;

            private int mCupScaleSeekBarMax = 100;

            /**
             * Separate from the enhance tool's flag of the same name; this one guards only the
             * default cup setup.
             */
            private boolean isFirstTime = true;

            @Override
            public void onClickItemMaxValue(float value) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Inverts the progress: 0 gives scale 1.0, 25 gives 0.75, and 100 gives 0.
                mCupView.setmScale((mCupScaleSeekBarMax - progress) * 1.0f / mCupScaleSeekBarMax * 1.0f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        }

    }
}
