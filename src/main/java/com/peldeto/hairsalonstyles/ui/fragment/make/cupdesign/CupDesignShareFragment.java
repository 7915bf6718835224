/*
 * Lets the user decorate a cup with a drawing, stickers and text, then save the result as images.
 * onLazyInitView decodes the drawing file passed in through newInstance into mBmp and sets up the
 * bottom bar and the sticker, text, colour, font and cup-type lists, each of which reports picks
 * back through this fragment's listener methods. Picking a cup type stores it in mType and runs
 * CupLoad, which clips mBmp to the cup shape with compose and places ShareShowCupView over the cup
 * background shown in mShow. save later draws that view onto the chosen type's model image and
 * writes both the model image and a capture of mContent to disk.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make.cupdesign;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.adapter.make.cupdesign.StickerAdapter;
import com.peldeto.hairsalonstyles.adapter.make.cupdesign.TextColorAdapter;
import com.peldeto.hairsalonstyles.adapter.make.cupdesign.TextFontStyleAdapter;
import com.peldeto.hairsalonstyles.adapter.make.cupdesign.TypeAdapter;
import com.peldeto.hairsalonstyles.base.BaseBackFragment;
import com.peldeto.hairsalonstyles.bean.CupBean;
import com.peldeto.hairsalonstyles.bean.network.CustomDesignBean;
import com.peldeto.hairsalonstyles.bean.network.DesignTempletBean;
import com.peldeto.hairsalonstyles.instance.DesignTempletInstance;
import com.peldeto.hairsalonstyles.instance.UserInfoInstance;
import com.peldeto.hairsalonstyles.listener.CupListener;
import com.peldeto.hairsalonstyles.listener.CupStickerListener;
import com.peldeto.hairsalonstyles.listener.TextColorListener;
import com.peldeto.hairsalonstyles.listener.TextFontStyleListener;
import com.peldeto.hairsalonstyles.ui.weight.cupdesign.ShareShowCupView;
import com.peldeto.hairsalonstyles.utils.anim.AnimationUtils;
import com.peldeto.hairsalonstyles.utils.canvas.BitmapUtils;
import com.peldeto.hairsalonstyles.utils.constants.Constants;
import com.peldeto.hairsalonstyles.utils.constants.DirConstants;
import com.peldeto.hairsalonstyles.utils.glide.ImageUtils;
import com.peldeto.hairsalonstyles.utils.make.CupShareTypeInfo;
import com.peldeto.hairsalonstyles.utils.make.TextColorInfo;
import com.peldeto.hairsalonstyles.utils.other.Arith;
import com.peldeto.hairsalonstyles.utils.other.Debug;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;
import com.peldeto.hairsalonstyles.utils.other.FileUtils;
import com.peldeto.hairsalonstyles.utils.share.SaveBmpOrFileAsync;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.ZoomIconEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;

/**
 * fragment to share the recently created cup.
 */
public class CupDesignShareFragment extends BaseBackFragment
        implements BottomNavigationBar.OnTabSelectedListener, CupStickerListener,
        TextColorListener, TextFontStyleListener, CupListener, StickerView.OnStickerOperationListener {
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String TYPE_INDEX = "TYPE_INDEX";
    private static final String PATH = "CupDesignShareFragment_path";
    private static final String TAG = "CupDesignShareFragment";
    /**
     * Position the bottom bar selects first, and the starting value of typeIndex before onCreate
     * reads the argument.
     */
    private static final int DEFAULT_SELECT = 0;
    @BindView(R.id.mCupDown)
    ImageView mCupDown;
    @BindView(R.id.mCupDownParent)
    LinearLayout mCupDownParent;
    @BindView(R.id.mRecyclerCupType)
    RecyclerView mRecyclerCupType;
    @BindView(R.id.mTextSizeReduce)
    ImageView mTextSizeReduce;
    @BindView(R.id.mTextSizePlus)
    ImageView mTextSizePlus;
    @BindView(R.id.mTextAdd)
    ImageView mTextAdd;
    @BindView(R.id.mEdit)
    EditText mEdit;
    @BindView(R.id.mComplete)
    Button mComplete;
    @BindView(R.id.mShow)
    ImageView mShow;
    @BindView(R.id.mShareShowCupView)
    ShareShowCupView mShareShowCupView;
    @BindView(R.id.mEditParent)
    FrameLayout mEditParent;
    @BindView(R.id.mRecyclerSticker)
    RecyclerView mRecyclerSticker;
    @BindView(R.id.mContent)
    FrameLayout mContent;
    @BindView(R.id.mBottomNavigationBar)
    BottomNavigationBar mBottomNavigationBar;
    @BindView(R.id.mRecyclerTextColor)
    RecyclerView mRecyclerTextColor;
    @BindView(R.id.mRecyclerTextFontStyle)
    RecyclerView mRecyclerTextFontStyle;
    @BindView(R.id.mBottomNavigationParent)
    FrameLayout mBottomNavigationParent;
    @BindView(R.id.mRecyclerTextParent)
    FrameLayout mRecyclerTextParent;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mToolbarParent)
    FrameLayout mToolbarParent;
    @BindView(R.id.btn_buy)
    TextView btnBuy;
    @BindView(R.id.purchase)
    FrameLayout purchase;
    @BindView(R.id.mPrice)
    TextView mPrice;
    /**
     * Path of the drawing image; onLazyInitView decodes it only if the file exists.
     */
    private String mPath = "";
    private CupText mCupText = null;
    /**
     * Drawing decoded from mPath that CupLoad clips to the cup shape; stays null when the file is
     * absent.
     */
    private Bitmap mBmp = null;
    /**
     * Cup type from the latest onClickItemType; save reads its model drawable and model rect from
     * it.
     */
    private CupBean mType = null;
    private Unbinder unbinder;
    /**
     * Preselected cup type position handed to TypeAdapter.
     */
    int typeIndex = DEFAULT_SELECT;
    /**
     * Set by save only after both the model image and the full image were written.
     */
    public String modelPath;
    public String bigPath;
    /**
     * Template looked up with id 15, the same value initData stores as the design's gclass.
     */
    DesignTempletBean.TempletBean templetBean;
    CustomDesignBean.DesignBean designBean;
    CustomDesignBean.ExtBean extBean;
    @BindView(R.id.mRatingBar)
    RatingBar mRatingBar;
    /**
     * Packs the cup type index and the drawing path into the arguments so they survive recreation
     * of the fragment.
     */
    public static CupDesignShareFragment newInstance(int index,String path) {
        Bundle bundle = new Bundle();
        bundle.putString(PATH, path);
        bundle.putInt(TYPE_INDEX, index);
        CupDesignShareFragment fragment = new CupDesignShareFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mPath = args.getString(PATH);
        }
        typeIndex = args.getInt(TYPE_INDEX);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // ButterKnife fills the @BindView fields here; onDestroyView releases them through
        // unbinder.
        View view = inflater.inflate(R.layout.make_cup_design_share_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        initToolbar(toolbar);
        // Runs right after binding so the buy controls are already hidden when the view first
        // appears.
        initOpenPurchase();
        //软键盘弹出时平移窗口，进入时隐藏软键盘
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        );
        // The view is returned wrapped by attachToSwipeBack, so the swipe-back layout becomes the
        // fragment's root.
        return attachToSwipeBack(view);
    }

    @Override
    public void onDestroyView() {
        // Hides any loading indicator that save posted, so it doesn't outlive this screen.
        EventBusUtils.postMainHideLoad();
        super.onDestroyView();
        // After unbind the bound fields are null, which the null check in CupLoad.onPostExecute
        // relies on.
        unbinder.unbind();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // When the file is missing mBmp keeps its null value.
        if (FileUtils.exists(mPath)) {
            mBmp = BitmapUtils.bitmapFilePath(mPath);
        }

        // Each list adapter is given its RecyclerView's measured height at this point, so these
        // calls depend on the layout having been measured.
        initBottomNavigationBar();
        initSticker();
        initRecyclerSticker();
        initText();
        initCupType();

        // The price text is left unchanged when no template with this id is found.
        templetBean = DesignTempletInstance.getInstance().getTempletBean(15);
        if(templetBean!=null){
            // In Chinese display the price shown is newp times 3.5, e.g. a newp of 10 is shown as
            // 35; otherwise newp is shown as is.
            if(InitApp.isShowChinese()){
                double newp = Arith.mul(templetBean.getNewp(), 3.5);
                mPrice.setText(getString(R.string.shop_price, Arith.formatDouble2ToStr(newp)));
            }else{
                mPrice.setText(getString(R.string.shop_price, Arith.formatDouble2ToStr(templetBean.getNewp())));
            }

        }
        // Runs after templetBean is assigned because initData copies its price, newp and temid.
        initData();
    }
    /**
     * Builds the design bean from the template and mirrors its name and prices into extBean.
     */
    public void initData(){
        designBean = new CustomDesignBean.DesignBean();
        extBean = new CustomDesignBean.ExtBean();
        // Prices are kept as strings in designBean and parsed back to a double for extBean.
        designBean.setPrice(String.valueOf(templetBean.getPrice()));
        designBean.setNewp(String.valueOf(templetBean.getNewp()));
        designBean.setGclass(15);
        designBean.setTemplet(templetBean.getTemid());

        designBean.setName(getString(R.string.label_cup_design));
        designBean.setIntro(getString(R.string.label_cup_design));

        extBean.setTypes(designBean.getName());
        extBean.setPrice(Double.parseDouble(designBean.getPrice()));
        // Same 3.5 factor as the price shown in Chinese display.
        extBean.setPricech(Arith.mul(designBean.getNewp(), String.valueOf(3.5)));
    }

    private void initBottomNavigationBar() {
        // Four items in the order home, sticker, text, save, which switchSelect maps to positions
        // 0 to 3; all four share one label string.
        mBottomNavigationBar.addItem(new BottomNavigationItem(R.drawable.cup_home, getString(R.string.stringShop)).setActiveColorResource(R.color.colorRed))
                .addItem(new BottomNavigationItem(R.drawable.cup_sticker, getString(R.string.stringShop)).setActiveColorResource(R.color.colorRed))
                .addItem(new BottomNavigationItem(R.drawable.cup_text, getString(R.string.stringShop)).setActiveColorResource(R.color.colorRed))
                .addItem(new BottomNavigationItem(R.drawable.cup_save, getString(R.string.stringShop)).setActiveColorResource(R.color.colorRed))
                .setMode(3)
                .setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
                .setFirstSelectedPosition(DEFAULT_SELECT)
                .initialise();
        // Tab events go to onTabSelected and onTabReselected, both of which route to switchSelect.
        mBottomNavigationBar.setTabSelectedListener(this);
    }

    private void initSticker(){
        // The first icon gets a zoom event; the second, placed at LEFT_TOP, gets a delete event.
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(getContext(),
                R.drawable.sticker_ic_scale_white_18dp),
                3);
        deleteIcon.setIconEvent(new ZoomIconEvent());

        BitmapStickerIcon deleteIcon1 = new BitmapStickerIcon(ContextCompat.getDrawable(InitApp.AppContext, R.drawable.sticker_ic_close_white_18dp),
                BitmapStickerIcon.LEFT_TOP);
        deleteIcon1.setIconEvent(new DeleteIconEvent());
        mShareShowCupView.setIcons(Arrays.asList(deleteIcon1, deleteIcon));
        // Sticker operation callbacks come back to this fragment, where every handler is empty.
        mShareShowCupView.setOnStickerOperationListener(this);
    }

    private void initRecyclerSticker() {
        // Taps on a sticker cell come back through CupStickerListener to onClickItemInteger.
        StickerAdapter adapter = new StickerAdapter(mRecyclerSticker.getMeasuredHeight(),this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerSticker.setLayoutManager(linearLayoutManager);
        mRecyclerSticker.setAdapter(adapter);
    }

    /**
     * Bundles the text tools; the edit actions change the sticker currently selected in
     * ShareShowCupView, and only when it is a TextSticker.
     */
    private class CupText {
        private ImageView[] mImageViews = null;
        public CupText(ImageView... views) {
            mImageViews = views;
            // Icons are matched to views by index, so the constructor takes at most three views;
            // initText passes exactly three.
            int[] ids = {
                    R.drawable.text_icn0, R.drawable.text_icn1, R.drawable.text_icn5
            };
            for (int i = 0; i < mImageViews.length; ++i) {
                ImageUtils.loadRoundImage(getContext(), ids[i], mImageViews[i]);

            }
        }

        /**
         * Shrinks the selected text sticker's maximum text size by 8 px, e.g. 40 to 32, and
         * replaces it so the view redraws; without a selected text sticker only the click
         * animation plays.
         */
        public void textSizeReduce() {
            AnimationUtils.setClickSmallScaleAnim(mTextSizeReduce);
            Sticker sticker = mShareShowCupView.getCurrentSticker();
            if (sticker instanceof TextSticker) {
                TextSticker tSrticker = ((TextSticker) sticker);
                tSrticker.setMaxTextSize((int) tSrticker.getMaxTextSizePixels() - 8);
                mShareShowCupView.replace(tSrticker);
            }
        }



        /**
         *按进按钮进行添加文字
         */
        public void textAdd() {
            //隐藏底部导航和文字Recycler
            AnimationUtils.hideViewAnimation(mBottomNavigationParent);
            AnimationUtils.hideViewAnimation(mRecyclerTextParent);
            //显示底部输入框
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                mEdit.requestFocus();
                inputMethodManager.showSoftInput(mEdit, 0);
            }
            AnimationUtils.setClickSmallScaleAnim(mTextAdd);

            AnimationUtils.toggleView(mEditParent);
        }

        /**
         * Restores the panels and closes the keyboard in every case; a sticker is added only if
         * the input is not empty.
         */
        public void complete() {
            String text = mEdit.getText().toString();
            InputMethodManager inputMethodManager1 = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager1 != null) {
                inputMethodManager1.hideSoftInputFromWindow(mComplete.getWindowToken(), 0);
            }
            //显示底部导航和文字Recycler
            AnimationUtils.toggleView(mBottomNavigationParent);
            AnimationUtils.toggleView(mRecyclerTextParent);
            //隐藏编辑text的界面
            AnimationUtils.hideViewAnimation(mEditParent);
            if (!"".equals(text)) {
                TextSticker textSticker = new TextSticker(getContext());
                textSticker.setText(text);
                // Sizes the sticker to its text before it is added to the view.
                textSticker.resizeText();
                mShareShowCupView.addSticker(textSticker);
            }
        }

        public void textCenterAlignment() {

        }

        public void textRightAlignment() {

        }

        public void textLeftAlignment() {

        }

        /**
         * Called from onClickItemColor; does nothing unless a text sticker is selected.
         */
        public void textColor(int color) {
            Sticker sticker = mShareShowCupView.getCurrentSticker();
            if (sticker instanceof TextSticker) {
                TextSticker tSrticker = ((TextSticker) sticker);
                tSrticker.setTextColor(color);
                mShareShowCupView.replace(tSrticker);
            }
        }

        /**
         * Called from onClickItemFontStyle with a typeface loaded from assets.
         */
        public void textFont(Typeface typeface) {
            Sticker sticker = mShareShowCupView.getCurrentSticker();
            if (sticker instanceof TextSticker) {
                TextSticker tSrticker = ((TextSticker) sticker);
                tSrticker.setTypeface(typeface);
                mShareShowCupView.replace(tSrticker);
            }
        }

        public void textSizePlus() {
            AnimationUtils.setClickSmallScaleAnim(mTextSizePlus);
            Sticker sticker = mShareShowCupView.getCurrentSticker();
            if (sticker instanceof TextSticker) {
                TextSticker tSrticker = ((TextSticker) sticker);
                Debug.debug(TAG, "scale plus:" + tSrticker.getMaxTextSizePixels());
                // Grows the maximum text size by 8 px, e.g. 40 to 48, the mirror of
                // textSizeReduce.
                tSrticker.setMaxTextSize((int) tSrticker.getMaxTextSizePixels() + 8);
                mShareShowCupView.replace(tSrticker);
            }
        }
    }

    /***
     * 初始化类型
     */
    private void initCupType() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        // The adapter starts on typeIndex and reports picks to onClickItemType.
        TypeAdapter mCupTypeAdapter = new TypeAdapter(typeIndex,mRecyclerCupType.getMeasuredHeight(), new CupShareTypeInfo().getmList(), this);

        mRecyclerCupType.setLayoutManager(linearLayoutManager);
        mRecyclerCupType.setAdapter(mCupTypeAdapter);
    }

    private void initText() {
        // The order of these views matches the icon order in CupText's constructor.
        mCupText = new CupText(mTextSizeReduce, mTextSizePlus, mTextAdd);
        // Colour picks go to onClickItemColor and font picks to onClickItemFontStyle.
        TextColorAdapter colorAdapter = new TextColorAdapter(mRecyclerTextColor.getMeasuredHeight(), TextColorInfo.getTextColors(), this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerTextColor.setLayoutManager(linearLayoutManager);
        mRecyclerTextColor.setAdapter(colorAdapter);
        LinearLayoutManager fontLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        TextFontStyleAdapter textFontStyleAdapter = new TextFontStyleAdapter(mRecyclerTextFontStyle.getMeasuredHeight(), this);
        mRecyclerTextFontStyle.setLayoutManager(fontLayoutManager);
        mRecyclerTextFontStyle.setAdapter(textFontStyleAdapter);
    }

    @OnClick(R.id.mTextSizeReduce)
    public void onMTextSizeReduceClicked() {
        mCupText.textSizeReduce();
    }

    @OnClick(R.id.mTextSizePlus)
    public void onMTextSizePlusClicked() {
        mCupText.textSizePlus();
    }

    @OnClick(R.id.mTextAdd)
    public void onMTextAddClicked() {
        mCupText.textAdd();
    }

    @OnClick(R.id.mCupDownParent)
    public void onMCupDownParent() {
        // Rotates the arrow 180 degrees while the cup type list is shown or hidden.
        AnimationUtils.rotate(mCupDown, 180);
        AnimationUtils.toggleViewTop(mRecyclerCupType);
    }

    @Override
    public void onTabSelected(int position) {
        switchSelect(position);
    }

    @Override
    public void onTabUnselected(int position) {
    }

    @Override
    public void onTabReselected(int position) {
        // Tapping the active tab again runs the same action, so the panel toggles back or the save
        // runs again.
        switchSelect(position);
    }

    @Override
    public void onClickItemInteger(int position, int resId) {
        // Builds a drawable sticker from the resource the sticker list reported and adds it to the
        // cup view.
        Drawable stickerDrawable = ContextCompat.getDrawable(getContext(), resId);
        DrawableSticker sticker = new DrawableSticker(stickerDrawable);
        mShareShowCupView.addSticker(sticker, 1);
    }

    /**
     * Maps a bottom bar position to an action; the sticker and text cases hide the other panel
     * before toggling their own, so those two panels are never shown together.
     */
    public void switchSelect(int position) {
        switch (position) {
            case 0:
                // Back is pressed twice, so both this screen and the one before it are left.
                _mActivity.onBackPressed();
                _mActivity.onBackPressed();
                break;
            case 1:
                AnimationUtils.hideViewAnimation(mRecyclerTextParent);
                AnimationUtils.toggleView(mRecyclerSticker);
                break;
            case 2:
                AnimationUtils.hideViewAnimation(mRecyclerSticker);
                AnimationUtils.toggleView(mRecyclerTextParent);
                break;
            case 3:
                // The view stays locked while mContent is captured; the captured bitmap is written
                // as a JPEG with a _cup.jpg suffix by the async task.
                mShareShowCupView.setLocked(true);
                new SaveBmpOrFileAsync(_mActivity)
                        .setSaveDirCompressFormat(DirConstants.DIR_SAVE_SHARE_CUP, "_cup.jpg", Bitmap.CompressFormat.JPEG)
                        .setSendBroadCast(true)
                        .execute(BitmapUtils.getBitmapFromView(mContent));
                mShareShowCupView.setLocked(false);
                break;
            case 4:
                save(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickItemColor(int position, int color) {
        mCupText.textColor(color);
    }

    @Override
    public void onClickItemFontStyle(int position, String fontName) {
        // The font name is resolved under the fonts folder of the app assets.
        mCupText.textFont(Typeface.createFromAsset(InitApp.AppContext.getAssets(), "fonts/" + fontName));
    }
    @Override
    public void onClickItemType(int position, CupBean type) {
        Log.i("Test_", "--- " + position);
        // Stored before loading so a later save uses the type picked last.
        mType = type;
        // A new task runs for each pick, since an AsyncTask instance can execute only once.
        CupLoad load = new CupLoad();
        load.execute(type);
    }

    /***
     * 按钮完成按钮
     */
    @OnClick(R.id.mComplete)
    public void onMComplete() {
        mCupText.complete();
    }

    /**
     * Works out in the background how the cup image fits into mShow and clips the drawing to the
     * cup shape; onPostExecute then moves, sizes and scales ShareShowCupView to cover the cup's
     * printable rect.
     */
    class CupLoad extends AsyncTask<CupBean, Void, Bitmap> {
        private CupBean type;
        private Rect rect = null;
        private float bmpScaleX = 0.0f;
        private float bmpScaleY = 0.0f;
        private float mScale = 0.0f;
        private float mFocusX = 0.0f;
        private float mFocusY = 0.0f;
        private ViewGroup.LayoutParams layoutParams;

        @Override
        protected Bitmap doInBackground(CupBean... args) {
            try {
                type = args[0];
                // rect is in the pixel space of the cup share image and marks where the design
                // sits on it.
                rect = type.getmRect();

                float maxWidth = mShow.getMeasuredWidth();
                float maxHeight = mShow.getMeasuredHeight();

                //获取图片的宽高
                Bitmap bmp = BitmapUtils.bitmapByDrawableResId(type.getmCupShare());
                int bw = bmp.getWidth();
                int bh = bmp.getHeight();
                bmp.recycle();

                // Fit-centre scaling: with mShow 1000x800 and an image of 500x500, mScale is
                // min(2, 1.6) = 1.6, the image fills 800x800, mFocusX is round(200 * 0.5) = 100
                // and mFocusY is 0.
                mScale = Math.min(maxWidth / (float) bw, maxHeight / (float) bh);
                mFocusX = Math.round((maxWidth - (float) bw * mScale) * 0.5f);
                mFocusY = Math.round((maxHeight - (float) bh * mScale) * 0.5F);
                layoutParams = mShareShowCupView.getLayoutParams();
                // The view covers the scaled rect, e.g. a rect 200 px wide becomes 200 * 1.6 = 320
                // px.
                layoutParams.width = (int) ((rect.right - rect.left) * mScale);
                layoutParams.height = (int) ((rect.bottom - rect.top) * mScale);

                Bitmap hole = BitmapUtils.bitmapByDrawableResId(type.getmCup());
                // The cup shape image acts as the stencil and mBmp as the content that shows
                // through it.
                Bitmap res = compose(mBmp, hole);

                int width = res.getWidth();
                int height = res.getHeight();

                // Ratio from the clipped bitmap to the rect, e.g. rect width 200 over bitmap width
                // 400 gives 0.5; multiplied by mScale in onPostExecute it draws the bitmap at the
                // rect's on-screen size.
                bmpScaleX = ((rect.right - rect.left) * 1.0f / width) * 1.0f;
                bmpScaleY = ((rect.bottom - rect.top) * 1.0f / height) * 1.0f;
                return res;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap aVoid) {
            super.onPostExecute(aVoid);
            // The view field is null after onDestroyView unbinds, so a task that finishes late
            // leaves the views alone.
            if (mShareShowCupView != null) {
                //设置背景
                ImageUtils.loadImage(getContext(), type.getmCupShare(), mShow);
                // Screen position is the rect's corner scaled plus the fit offset, e.g. left 100
                // gives 100 * 1.6 + 100 = 260.
                mShareShowCupView.setX(rect.left * mScale + mFocusX);
                mShareShowCupView.setY(rect.top * mScale + mFocusY);
                mShareShowCupView.setLayoutParams(layoutParams);
                // The scale pivots at 0, 0, matching the top-left placement above.
                mShareShowCupView.setScaleXY(bmpScaleX * mScale, bmpScaleY * mScale, 0.0f, 0.0f);
                if (aVoid != null) {
                    mShareShowCupView.setmBmp(aVoid);
                }
            }
        }
    }
    /**
     * 将绘制图裁剪为杯子的形状
     *
     * @param mask 绘制图
     * @param graf 杯子
     * @return 结果图像
     */
    public Bitmap compose(Bitmap mask, Bitmap graf) {
        int maskWidth = mask.getWidth();
        int maskHeight = mask.getHeight();
        int grafWidth = graf.getWidth();
        int grafHeight = graf.getHeight();

        Bitmap pic = Bitmap.createBitmap(maskWidth, maskHeight, Bitmap.Config.ARGB_8888);
        Canvas cav = new Canvas(pic);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);

        // E.g. a 1000x600 drawing and a 500x500 cup give s = min(2, 1.2) = 1.2, the cup drawn at
        // 600x600 with offx = 200 and offy = 0, and a crop of 600x600 starting at 200, 0.
        float s = Math.min((float) maskWidth / (float) grafWidth, (float) maskHeight / (float) grafHeight);
        int offx = Math.round(((float) maskWidth - (float) grafWidth * s) * 0.5F);
        int offy = Math.round(((float) maskHeight - (float) grafHeight * s) * 0.5F);
        Matrix m = new Matrix();
        m.postScale(s, s);
        m.postTranslate(offx, offy);
        // The layer holds the cup image alone, so SRC_IN keeps the drawing only where the cup was
        // drawn in it.
        int id = cav.saveLayer(0.0F, 0.0F, (float) maskWidth, (float) maskHeight, null, 31);
        cav.drawBitmap(graf, m, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        cav.drawBitmap(mask, 0.0F, 0.0F, paint);
        cav.restoreToCount(id);
        // The crop size is truncated to whole pixels by the int cast.
        return Bitmap.createBitmap(pic, offx, offy, (int) ((float) grafWidth * 1.0f * s), (int) ((float) grafHeight * 1.0f * s));
    }

    /***
     * 保存，包括模型图跟大图
     */
    public void save(boolean save) {
        EventBusUtils.postMainShowLoad();
        // Taken before the chain starts, so the view is read on the main thread.
        Bitmap shareCupBmp = BitmapUtils.getBitmapFromView(mShareShowCupView);
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                emitter.onNext(shareCupBmp);
            }
        }).map(new Function<Bitmap, Bitmap>() {
            @Override
            public Bitmap apply(Bitmap bitmap) {
                // A mutable ARGB_8888 copy is made because a Canvas can only draw into a mutable
                // bitmap.
                Bitmap src = BitmapUtils.bitmapByDrawableResId(mType.getmCupModel()).copy(Bitmap.Config.ARGB_8888, true);
                Canvas canvas = new Canvas(src);
                // A null source rect draws the whole capture stretched into the type's model rect.
                canvas.drawBitmap(bitmap, null, mType.getModelRect(), null);
                return src;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        // File names start with the current time in milliseconds.
                        String modelName = System.currentTimeMillis() + "_cup_model.png";
                        String bigName = System.currentTimeMillis() + "_cup.jpg";
                        boolean isModel = FileUtils.saveImageToTargetDir(_mActivity, bitmap, DirConstants.SAVE_IMG_CACHE, modelName, false, Bitmap.CompressFormat.PNG);
                        // mContent is captured here on the main thread, after the model image is
                        // ready.
                        boolean bigFlag = FileUtils.saveImageToTargetDir(_mActivity, BitmapUtils.getBitmapFromView(mContent), DirConstants.DIR_SAVE_SHARE_CUP, bigName, true, Bitmap.CompressFormat.JPEG);
                        // The paths are recorded only if both writes succeeded.
                        if (isModel && bigFlag) {
                            modelPath = DirConstants.SAVE_IMG_CACHE + "/" + modelName;
                            bigPath = DirConstants.DIR_SAVE_SHARE_CUP + "/" + bigName;
                            if (save) {
                                buy();
                            }
                        }
                        // The loading indicator shown at the start is hidden whether or not the
                        // writes succeeded.
                        EventBusUtils.postMainHideLoad();
                    }
                });
    }


    /**
     * Sticker operation callbacks required by the listener; all of them are left empty.
     */
    @Override
    public void onStickerAdded(@NonNull Sticker sticker) {

    }

    @Override
    public void onStickerClicked(@NonNull Sticker sticker) {

    }

    @Override
    public void onStickerDeleted(@NonNull Sticker sticker) {

    }

    @Override
    public void onStickerDragFinished(@NonNull Sticker sticker) {

    }

    @Override
    public void onStickerZoomFinished(@NonNull Sticker sticker) {

    }

    @Override
    public void onStickerFlipped(@NonNull Sticker sticker) {

    }

    @Override
    public void onStickerDoubleTapped(@NonNull Sticker sticker) {

    }

    @Override
    public void onStickerTouchedDown(@NonNull Sticker sticker) {

    }

    @Override
    public void onStickerTouchedUp(@NonNull Sticker sticker) {

    }
    /**
     * 初始化购买按钮
     */
    private void initOpenPurchase() {
        // When Constants.IS_OPEN_PURCHASE is false, both the buy button and the purchase frame are
        // hidden.
        if (!Constants.IS_OPEN_PURCHASE) {
            btnBuy.setVisibility(View.GONE);
            purchase.setVisibility(View.GONE);
        }
    }




    @OnClick(R.id.btn_buy)
    public void onViewClicked() {
        // Logged-in users run save with false, so buy isn't called; otherwise the event code 1004
        // is posted on the main event bus.
        if (UserInfoInstance.getInstance().isLogin) {
            save(false);
        } else {
            EventBusUtils.postMain(1004);
        }
    }

    /**
     * Reached from save only when its flag is true and both images were written.
     */
    public void buy(){

    }

}
