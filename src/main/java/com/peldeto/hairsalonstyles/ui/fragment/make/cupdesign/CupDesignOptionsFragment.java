/*
 * Runs the bottom options panel of the cup-design editor: a five-tab bar with one panel per tab
 * (filter, adjustment, clipping, rotate, cup type). Choosing a tab posts ChoiceEvent 1028 and
 * animates the bar and the matching panel. Choices made inside a panel go to sub-objects of the
 * parent CupDesignFragment's mCupDesign. onCreateView must bind views and register EventBus before
 * onLazyInitView builds the helper objects that use those views. The filter and clipping lists are
 * built only when the image at the argument path exists, and BitmapEvent 2001 later refreshes
 * their preview bitmaps.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make.cupdesign;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.adapter.make.cupdesign.ClippingAdapter;
import com.peldeto.hairsalonstyles.adapter.make.cupdesign.FilterAdapter;
import com.peldeto.hairsalonstyles.adapter.make.cupdesign.TypeAdapter;
import com.peldeto.hairsalonstyles.bean.ClippingBean;
import com.peldeto.hairsalonstyles.bean.CupBean;
import com.peldeto.hairsalonstyles.bean.FilterBean;
import com.peldeto.hairsalonstyles.event.BitmapEvent;
import com.peldeto.hairsalonstyles.event.ChoiceEvent;
import com.peldeto.hairsalonstyles.listener.ClippingListener;
import com.peldeto.hairsalonstyles.listener.CupListener;
import com.peldeto.hairsalonstyles.listener.FilterListener;
import com.peldeto.hairsalonstyles.utils.anim.AnimationUtils;
import com.peldeto.hairsalonstyles.utils.canvas.BitmapUtils;
import com.peldeto.hairsalonstyles.utils.glide.ImageUtils;
import com.peldeto.hairsalonstyles.utils.make.ClippingInfo;
import com.peldeto.hairsalonstyles.utils.make.CupDesignFilterInfo;
import com.peldeto.hairsalonstyles.utils.make.CupTypeInfo;
import com.peldeto.hairsalonstyles.utils.other.Debug;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;
import com.peldeto.hairsalonstyles.utils.other.FileUtils;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.Subscribe;

public class CupDesignOptionsFragment extends SupportFragment implements BottomNavigationBar.OnTabSelectedListener {
    private static final String TAG = "CupDesignOptionsFragment";
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private static final int DEFAULT_SELECT = 0;
    /**
     * Bundle key under which newInstance stores the image path.
     */
    private static final String PATH = "CupDesignOptionsFragment_path";
    private String mPath = "";
    /**
     * Index of the last selected tab; onEventSwitch uses it to index frameLayouts, so tab order
     * must match panel order.
     */
    private int mPosition = DEFAULT_SELECT;
    /**
     * Holds nulls until initView replaces it in onCreateView with the five bound panels.
     */
    private FrameLayout[] frameLayouts = new FrameLayout[5];
    // 滤镜
    private Filter mFilter = null;
    // 调节
    private Adjustment mAdjustment = null;
    // 裁剪
    private Clipping mClipping = null;
    // 调整
    private Rotate mRotate = null;
    // 杯子类型
    private Type mType = null;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.mBottomParent)
    FrameLayout mBottomParent;
    @BindView(R.id.mBottomNavigationBar)
    BottomNavigationBar mBottomNavigationBar;
    @BindView(R.id.mFilterRecycler)
    RecyclerView mFilterRecycler;
    @BindView(R.id.mFilterParent)
    FrameLayout mFilterParent;
    @BindView(R.id.mLight)
    ImageView mLight;
    @BindView(R.id.mSaturation)
    ImageView mSaturation;
    @BindView(R.id.mContrast)
    ImageView mContrast;
    @BindView(R.id.mAdjustmentParent)
    FrameLayout mAdjustmentParent;
    @BindView(R.id.mClippingRecycler)
    RecyclerView mClippingRecycler;
    @BindView(R.id.mClippingParent)
    FrameLayout mClippingParent;
    @BindView(R.id.mRightRotate)
    ImageView mRightRotate;
    @BindView(R.id.mLeftRotate)
    ImageView mLeftRotate;
    @BindView(R.id.mSymmetryY)
    ImageView mSymmetryY;
    @BindView(R.id.mSymmetryX)
    ImageView mSymmetryX;
    @BindView(R.id.mRotateParent)
    FrameLayout mRotateParent;
    @BindView(R.id.mTypeRecycler)
    RecyclerView mTypeRecycler;
    @BindView(R.id.mTypeParent)
    FrameLayout mTypeParent;
    @BindView(R.id.mClippingSwitch)
    ImageView mClippingSwitch;
    @BindView(R.id.mClippingSwitchParent)
    RelativeLayout mClippingSwitchParent;

    public CupDesignOptionsFragment() {
        // Required empty public constructor
    }

    /**
     * Storing the path in the arguments, not a field, lets onCreate read it back when the fragment
     * is recreated.
     */
    public static CupDesignOptionsFragment newInstance(String path) {
        final Bundle bundle = new Bundle();
        bundle.putString(PATH, path);
        final CupDesignOptionsFragment cupDesignFragment = new CupDesignOptionsFragment();
        cupDesignFragment.setArguments(bundle);
        return cupDesignFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = getArguments();
        // With no arguments (fragment built by the public constructor), mPath stays "" and the
        // filter and clipping lists are skipped.
        if (bundle != null) {
            this.mPath = bundle.getString(PATH);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.make_cup_design_options_fragment, container, false);
        // 绑定ButterKnife
        unbinder = ButterKnife.bind(this, view);
        // 注册EventBus
        EventBusUtils.register(this);
        // 视图初始化
        initView(mFilterParent, mAdjustmentParent, mClippingParent, mRotateParent, mTypeParent);
        Debug.debug(TAG, "path:" + this.mPath);
        return view;
    }

    /**
     * 视图初始化
     *
     * @param frameLayouts 布局
     */
    public void initView(FrameLayout... frameLayouts) {
        // The parameter order sets the tab-to-panel mapping: 0 filter, 1 adjustment, 2 clipping, 3
        // rotate, 4 cup type.
        this.frameLayouts = frameLayouts;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // Every helper below reads bound views, so this depends on onCreateView having already run
        // ButterKnife.bind.
        super.onLazyInitView(savedInstanceState);
        // BottomNavigationBar
        initBottomNavigationBar();
        // 滤镜
        initFilter();
        // 调解
        initAdjustment();
        // 裁剪
        initClipping();
        // 调整
        initRotate();
        // 杯子类型
        initCupType();
    }

    /**
     * 初始化底部导航栏
     */
    private void initBottomNavigationBar() {
        // Five items whose order must match the panels passed to initView; the listener is
        // attached only after initialise.
        mBottomNavigationBar.addItem(new BottomNavigationItem(R.drawable.filter_ic, getString(R.string.stringCosmetic2)).setActiveColorResource(R.color.colorRed))
                .addItem(new BottomNavigationItem(R.drawable.adjustment_ic, getString(R.string.stringWig)).setActiveColorResource(R.color.colorRed))
                .addItem(new BottomNavigationItem(R.drawable.clipping_ic, getString(R.string.stringOrnaments)).setActiveColorResource(R.color.colorRed))
                .addItem(new BottomNavigationItem(R.drawable.rotate_ic, getString(R.string.stringWhitening)).setActiveColorResource(R.color.colorRed))
                .addItem(new BottomNavigationItem(R.drawable.rotate_btn2, getString(R.string.stringWhitening)).setActiveColorResource(R.color.colorRed))
                .setMode(3)
                .setBackgroundStyle(1)
                .setFirstSelectedPosition(DEFAULT_SELECT)
                .initialise();
        mBottomNavigationBar.setTabSelectedListener(this);
    }

    /**
     * 初始化滤镜
     */
    private void initFilter() {
        // Without an existing file, mFilter stays null and updateGPUImageBmp skips it.
        if (FileUtils.exists(this.mPath)) {
            final CupDesignFilterInfo cupDesignFilterInfo = new CupDesignFilterInfo();
            this.mFilter = new Filter(cupDesignFilterInfo.getmListFilterBeans(),
                    BitmapUtils.compressImageToBitmap(this.mPath, 8),
                    this.mFilterParent.getMeasuredHeight());
        }
    }

    /**
     * 初始化调节
     */
    private void initAdjustment() {
        this.mAdjustment = new Adjustment(this.mLight, this.mSaturation, this.mContrast);
        // Preselects brightness; checked also posts ChoiceEvent 1029 with index 0.
        this.mAdjustment.checked(Adjustment.LIGHT);
    }

    /**
     * 初始化裁剪
     */
    private void initClipping() {
        if (FileUtils.exists(this.mPath)) {
            final ClippingInfo clippingInfo = new ClippingInfo();
            // The Clipping list is built 400 ms later on this thread's looper. Until then
            // mClipping is null, and onMClippingSwitch and updateGPUImageBmp skip it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mClipping = new Clipping(BitmapUtils.compressImageToBitmap(mPath, 8),
                            clippingInfo.getmList());
                }
            }, 400);
        }
    }

    /**
     * 初始化调整
     */
    private void initRotate() {
        this.mRotate = new Rotate(this.mRightRotate, this.mLeftRotate, this.mSymmetryY, this.mSymmetryX);
        // Preselects right rotation; checked posts ChoiceEvent 1029 with index 0 and animates the
        // first icon.
        this.mRotate.checked(Rotate.RIGHT_ROTATE);
    }

    /**
     * 初始化杯子类型
     */
    private void initCupType() {
        // Built whether or not the image exists, since the cup list does not depend on the path.
        this.mType = new Type(this.mTypeParent.getMeasuredHeight());
    }

    @Override
    public void onDestroyView() {
        // Sent before teardown so a loading indicator elsewhere is hidden as this view goes away.
        EventBusUtils.postMainHideLoad();
        super.onDestroyView();
        // Nulls every @BindView field, so helper methods that touch views must not run after this.
        unbinder.unbind();
        // 销毁EventBus
        EventBusUtils.unregister(this);
    }


    @Override
    public void onTabSelected(int position) {
        Debug.debug(TAG, "onTabSelected:" + position);
        // Stored before onEventSwitch, which reads it to choose the panel.
        this.mPosition = position;
        // This fragment's own ChoiceEvent subscriber handles only 1027, so it ignores this 1028
        // event it posts itself.
        EventBusUtils.post(new ChoiceEvent(1028, position));
        onEventSwitch();
    }

    @Override
    public void onTabUnselected(int position) {
        Debug.debug(TAG, "onTabUnselected:" + position);
    }

    @Override
    public void onTabReselected(int position) {
        Debug.debug(TAG, "onTabReselected:" + position);
        // A reselect posts the same event and toggles again but keeps mPosition unchanged.
        EventBusUtils.post(new ChoiceEvent(1028, position));
        onEventSwitch();
    }

    /**
     * Toggles the tab bar and the panel at mPosition together; for example, tab 2 toggles
     * frameLayouts[2], the clipping panel.
     */
    public void onEventSwitch() {
        //动画切换
        AnimationUtils.toggleView(mBottomParent);
        AnimationUtils.toggleView(frameLayouts[this.mPosition]);
    }

    /**
     * Event 1027, from another subscriber, toggles again using the last stored mPosition, which
     * switches back from the panel to the bar.
     */
    @Subscribe
    public void onEventSwitch(ChoiceEvent event) {
        switch (event.getType()) {
            case 1027:
                onEventSwitch();
                break;
            default:
                break;
        }
    }

    // 更新GPUImage
    @Subscribe
    public void updateGPUImageBmp(BitmapEvent event) {
        switch (event.getType()) {
            case 2001:
                if (this.mFilter != null) {
                    this.mFilter.updateGPUImage(event.getBitmap());
                }
                if (this.mClipping != null) {
                    this.mClipping.updateBmp(event.getBitmap());
                }
                break;
            default:
                break;
        }
    }


    /*=============================================滤镜==================================================*/

    /**
     * 滤镜类
     */
    class Filter implements FilterListener {
        private FilterAdapter mFilterAdapter = null;
        private LinearLayoutManager mLinearLayoutManager = null;

        /**
         * Fills mFilterRecycler with a horizontal list of filter previews drawn from mBmp, using
         * the panel height passed in.
         */
        public Filter(List<FilterBean> list, Bitmap mBmp, int mHeight) {
            this.mFilterAdapter = new FilterAdapter(list, mBmp, mHeight, this);
            this.mLinearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
            mFilterRecycler.setLayoutManager(Filter.this.mLinearLayoutManager);
            mFilterRecycler.setAdapter(Filter.this.mFilterAdapter);
        }

        /**
         * Casts the parent to CupDesignFragment, so a different parent throws ClassCastException;
         * the chosen bean goes to the filter applier.
         */
        @Override
        public void onClickItemFilter(int position, FilterBean mBean) {
            ((CupDesignFragment) getParentFragment()).mCupDesign.mCupDesignFilter.setFilter(mBean);
        }

        public void updateGPUImage(Bitmap mBmp) {
            if (this.mFilterAdapter != null) {
                this.mFilterAdapter.setmBmp(mBmp);
            }
        }


    }

    /*=============================================调节==================================================*/
    /**
     * 调节类
     */
    class Adjustment {
        public static final int LIGHT = 0;
        public static final int SATURATION = 1;
        public static final int CONTRAST = 2;
        /**
         * Icon ids for the unselected state, indexed by LIGHT, SATURATION and CONTRAST.
         */
        private int[] checks = null;
        /**
         * Selected-state icons with the same indexing as checks.
         */
        private int[] checkeds = null;
        /**
         * Must hold at most three views, because checked indexes checks and checkeds by the same
         * loop variable.
         */
        private ImageView[] mImageViews = null;

        public Adjustment(ImageView... image) {
            this.mImageViews = image;
            // 未选中
            this.checks = new int[]{
                    R.drawable.light_check,
                    R.drawable.saturation_check,
                    R.drawable.contrast_check
            };
            // 选中
            this.checkeds = new int[]{
                    R.drawable.light_checked,
                    R.drawable.saturation_checked,
                    R.drawable.contrast_checked
            };
        }

        /**
         * Posts 1029 with pos, then gives only the view at pos its selected icon and a scale
         * animation; for example, pos 1 highlights saturation while light and contrast get
         * unselected icons.
         */
        public void checked(int pos) {
            // 发送变更颜色信号
            EventBusUtils.post(new ChoiceEvent(1029, pos));
            for (int i = 0; i < this.mImageViews.length; i++) {
                if (i == pos) {
                    // 选中
                    ImageUtils.loadImage(getContext(), this.checkeds[i], this.mImageViews[i]);
                    AnimationUtils.setClickSmallScaleAnim(this.mImageViews[i]);
                } else {
                    // 未选中
                    ImageUtils.loadImage(getContext(), this.checks[i], this.mImageViews[i]);
                }
            }
        }

        // 调节 - 亮度
        public void light() {
            ((CupDesignFragment) getParentFragment()).mCupDesign.mCupDesignEnhance.light();
        }

        // 调节 - 饱和度
        public void saturation() {
            ((CupDesignFragment) getParentFragment()).mCupDesign.mCupDesignEnhance.saturation();
        }

        // 调节 - 对比度
        public void contrastRatio() {
            ((CupDesignFragment) getParentFragment()).mCupDesign.mCupDesignEnhance.contrastRatio();
        }
    }

    /*=============================================裁剪==================================================*/
    /**
     * 裁剪类
     */
    class Clipping implements ClippingListener {
        private ClippingAdapter mClippingAdapter = null;

        /**
         * Any setup failure is printed and leaves mClippingAdapter null; updateBmp checks for
         * that.
         */
        public Clipping(Bitmap bitmap, List<ClippingBean> list) {
            try {
                LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
                mClippingRecycler.setLayoutManager(manager);
                // 适配器
                this.mClippingAdapter = new ClippingAdapter(bitmap, list, mClippingRecycler.getMeasuredHeight(), this);
                mClippingRecycler.setAdapter(this.mClippingAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // RecyclerView item点击
        @Override
        public void onClickItemClipping(int position, ClippingBean clippingBean) {
            // Ratio is width over height as a float; for example, 16 and 9 give about 1.78. The
            // 1.0f forces float division, so a zero height gives Infinity or NaN, not an
            // exception.
            try {
                ((CupDesignFragment) getParentFragment()).mCupDesign.mCupDesignCrop.setRatio(
                        (clippingBean.getmAspectWidth() * 1.0f / clippingBean.getmAspectHeight() * 1.0f));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 上下互换
        public void update() {
            // Flips the adapter's exchange flag; onMClippingSwitch pairs this with the crop view's
            // own setExachange.
            this.mClippingAdapter.setExachange(!this.mClippingAdapter.isExachange());
        }

        // 更新bmp
        public void updateBmp(Bitmap bitmap) {
            if (this.mClippingAdapter != null) {
                this.mClippingAdapter.setmBmp(bitmap);
            }
        }
    }

    /*=============================================调整==================================================*/

    /**
     * 调整类
     */
    class Rotate {
        public static final int RIGHT_ROTATE = 0;
        public static final int LEFT_ROTATE = 1;
        public static final int SYMMETRY_Y = 2;
        public static final int SYMMETRY_X = 3;
        /**
         * Views in the order right, left, Y, X, matching the index constants above.
         */
        private ImageView[] mImageViews = null;
        /**
         * One drawable per action. checked reloads the same one whether selected or not, so only
         * the animation marks the choice.
         */
        private int[] images = null;

        public Rotate(ImageView... images) {
            this.mImageViews = images;
            this.images = new int[]{
                    R.drawable.rotate_right,
                    R.drawable.rotate_left,
                    R.drawable.symmetry_y,
                    R.drawable.symmetry_x,
            };
        }

        /**
         * Posts 1029 with pos, plays the scale animation on the view at pos only, then reloads
         * every icon.
         */
        public void checked(int pos) {
            // 发送变更颜色信号
            EventBusUtils.post(new ChoiceEvent(1029, pos));
            for (int i = 0; i < this.mImageViews.length; i++) {
                if (i == pos) {
                    // 选中
                    AnimationUtils.setClickSmallScaleAnim(this.mImageViews[i]);
                }
                ImageUtils.loadImage(getContext(), this.images[i], this.mImageViews[i]);
            }
        }

        /**
         * The four actions below only forward to the parent's rotate controller; none of them
         * changes state here.
         */
        public void rotateRight() {
            ((CupDesignFragment) getParentFragment()).mCupDesign.mCupDesignRotate.rotateRight();
        }

        public void rotateLeft() {
            ((CupDesignFragment) getParentFragment()).mCupDesign.mCupDesignRotate.rotateLeft();
        }

        public void symmetryY() {
            ((CupDesignFragment) getParentFragment()).mCupDesign.mCupDesignRotate.symmetryY();
        }

        public void symmetryX() {
            ((CupDesignFragment) getParentFragment()).mCupDesign.mCupDesignRotate.symmetryX();
        }
    }

    /*=============================================杯子类型==================================================*/
    class Type implements CupListener {
        private LinearLayoutManager mLinearLayoutManager = null;
        private TypeAdapter mTypeAdapter = null;

        /**
         * The item height comes from the cup-type panel's measured height at the time
         * onLazyInitView runs.
         */
        public Type(int height) {
            this.mLinearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
            mTypeRecycler.setLayoutManager(this.mLinearLayoutManager);
            this.mTypeAdapter = new TypeAdapter(new CupTypeInfo().getmList(), height, this);
            mTypeRecycler.setAdapter(this.mTypeAdapter);
        }

        @Override
        public void onClickItemType(int position, CupBean cupBean) {
            // Any exception here, including a failed cast of the parent, is swallowed with no log.
            try {
                ((CupDesignFragment) getParentFragment()).mCupDesign.mCupDesignCup.updateCup(position, cupBean);
            } catch (Exception e) {

            }

        }
    }

    /**
     * Each adjustment click updates the icons and posts 1029 first, then applies the effect on the
     * parent.
     */
    @OnClick(R.id.mLight)
    public void onMLightClicked() {
        this.mAdjustment.checked(Adjustment.LIGHT);
        // 亮度
        this.mAdjustment.light();
    }

    @OnClick(R.id.mSaturation)
    public void onMSaturationClicked() {
        this.mAdjustment.checked(Adjustment.SATURATION);
        // 饱和度
        this.mAdjustment.saturation();
    }

    @OnClick(R.id.mContrast)
    public void onMContrastClicked() {
        this.mAdjustment.checked(Adjustment.CONTRAST);
        // 对比度
        this.mAdjustment.contrastRatio();
    }


    @OnClick(R.id.mClippingSwitch)
    public void onMClippingSwitch() {
        // mClipping is null when the image file was missing or before the 400 ms delayed setup has
        // run.
        if (this.mClipping == null) {
            return;
        }
        // Flips the list first and then the parent's crop view, keeping the two exchange states in
        // step.
        this.mClipping.update();
        // 上下
        ((CupDesignFragment) getParentFragment()).mCupDesign.mCupDesignCrop.setExachange();
    }

    /**
     * Each rotate click marks its icon via checked before forwarding the action, using the Rotate
     * index that matches its view's position.
     */
    @OnClick(R.id.mRightRotate)
    public void onMRightRotateClicked() {
        this.mRotate.checked(Rotate.RIGHT_ROTATE);
        // 右旋转
        this.mRotate.rotateRight();
    }

    @OnClick(R.id.mLeftRotate)
    public void onMLeftRotateClicked() {
        this.mRotate.checked(Rotate.LEFT_ROTATE);
        // 左旋转
        this.mRotate.rotateLeft();
    }

    /**
     * SYMMETRY_X is index 3, the fourth view and drawable, which initRotate supplies as
     * mSymmetryX.
     */
    @OnClick(R.id.mSymmetryX)
    public void onMSymmetryXClicked() {
        this.mRotate.checked(Rotate.SYMMETRY_X);
        // 垂直翻转
        this.mRotate.symmetryX();
    }

    @OnClick(R.id.mSymmetryY)
    public void onMSymmetryYClicked() {
        this.mRotate.checked(Rotate.SYMMETRY_Y);
        // 左右翻转
        this.mRotate.symmetryY();
    }
}
