/*
 * Shows the image at mPath with the drawable chosen by mHair laid over it in a StarHairView, lets
 * the user pick one of seven layouts from a horizontal list, and saves the composed bitmap.
 * newInstance stores the arguments and onCreate reads them back. onCreateView binds the views and
 * onLazyInitView loads both bitmaps and builds the list. Picking an entry calls onmClickItem,
 * which uses NowLocationInfo to place the base image by the entry's big constant and the overlay
 * by its small constant, both taken from StarHairShowInfo by index. The save menu hands the view's
 * composed bitmap to SaveBmpOrFileAsync only when a user is logged in.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make.starface;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.adapter.make.starhair.StarHairShowAdapter;
import com.peldeto.hairsalonstyles.base.BaseBackFragment;
import com.peldeto.hairsalonstyles.bean.face.LocationInfoBean;
import com.peldeto.hairsalonstyles.bean.face.StarHairShowBean;
import com.peldeto.hairsalonstyles.instance.UserInfoInstance;
import com.peldeto.hairsalonstyles.listener.SaveBmpCallback;
import com.peldeto.hairsalonstyles.listener.StarHairShowListener;
import com.peldeto.hairsalonstyles.ui.weight.make.StarHairView;
import com.peldeto.hairsalonstyles.utils.canvas.BitmapUtils;
import com.peldeto.hairsalonstyles.utils.constants.DirConstants;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;
import com.peldeto.hairsalonstyles.utils.share.SaveBmpOrFileAsync;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StarHairShowFragment extends BaseBackFragment implements Toolbar.OnMenuItemClickListener, StarHairShowListener {
    private static final String TAG = "StarHairShowFragment";
    /**
     * Bundle keys built from TAG, while IS_SWAP_HAIR is a plain literal; newInstance writes all
     * three and onCreate reads them back.
     */
    private static final String PATH = TAG + "_path";

    private static final String HAIR = TAG + "_hair";

    private static final String IS_SWAP_HAIR = "IS_SWAP_HAIR";

    /**
     * Chooses the save directory and the file suffix in onMenuItemClick: swap-hair when true,
     * swap-face otherwise.
     */
    private boolean isSwapHair;

    /**
     * Path of the base image, loaded in onLazyInitView; onCreate overwrites it from the arguments,
     * and it can become null if the key is absent.
     */
    private String mPath = "";

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    private LinearLayoutManager mLinearLayoutManager = null;
    private StarHairShowAdapter mStarHairShowAdapter = null;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.mStarHair)
    StarHairView mStarHairView;

    Unbinder unbinder;

    private StarHairShowInfo mStarHairShowInfo = null;

    /**
     * Drawable resource id of the overlay bitmap, passed to BitmapUtils.bitmapByDrawableResId; it
     * stays 0 when there are no arguments.
     */
    private int mHair = 0;

    /**
     * Fixed tables for the seven list entries. Entry i takes its normal and checked button images,
     * its big (base image) constant and its small (overlay) constant from position i of each
     * array, so the arrays must keep the same length and order.
     */
    class StarHairShowInfo {
        private final int[] checked_bgs = new int[]{
                R.drawable.starbut_sel0,
                R.drawable.starbut_sel1,
                R.drawable.starbut_sel2,
                R.drawable.starbut_sel3,
                R.drawable.starbut_sel4,
                R.drawable.starbut_sel5,
                R.drawable.starbut_sel6
        };

        private final int[] bgs = new int[]{
                R.drawable.starbut0,
                R.drawable.starbut1,
                R.drawable.starbut2,
                R.drawable.starbut3,
                R.drawable.starbut4,
                R.drawable.starbut5,
                R.drawable.starbut6
        };

        /**
         * NowLocationInfo constants that place the base image for each entry.
         */
        private final int[] mbigs = new int[]{
                NowLocationInfo.CENTER, NowLocationInfo.CENTER, NowLocationInfo.CENTER_HORIZON, NowLocationInfo.LOWER_RIGHT,
                NowLocationInfo.CENTER_CORNER, NowLocationInfo.LEFT_HALF, NowLocationInfo.CENTER_HORIZON
        };

        /**
         * NowLocationInfo constants that place the overlay for each entry; for example, entry 1
         * pairs CENTER for the base image with TOP_RIGHT for the overlay.
         */
        private final int[] msmalls = new int[]{
                NowLocationInfo.LOWER_STAR_RIGHT, NowLocationInfo.TOP_RIGHT, NowLocationInfo.LOWER_STAR_RIGHT, NowLocationInfo.TOP_LEFT,
                NowLocationInfo.LOWER_RIGHT_CORNER, NowLocationInfo.RIGHT_HALF, NowLocationInfo.RIGHT_OBLIQUE
        };

        private final PorterDuff.Mode[] mModels = new PorterDuff.Mode[]{
                null,
                null,
                null,
                null,
                PorterDuff.Mode.DST_IN,
                null,
                null
        };

        public int[] getBgs() {
            return bgs;
        }

        public int[] getChecked_bgs() {
            return checked_bgs;
        }

        public int[] getMbigs() {
            return mbigs;
        }

        public int[] getMsmalls() {
            return msmalls;
        }

        public PorterDuff.Mode[] getmModels() {
            return mModels;
        }
    }

    /**
     * Computes placements of a bmpWidth × bmpHeight bitmap inside a width × height view. Each
     * method returns a LocationInfoBean whose first two arguments are integer offsets and whose
     * next two are one factor repeated for both axes.
     */
    class NowLocationInfo {
        public static final int CENTER = 1001;
        public static final int LOWER_RIGHT = 1002;
        public static final int CENTER_HORIZON = 1003;
        public static final int TOP_LEFT = 1004;

        public static final int CENTER_CORNER = 1005;
        public static final int LOWER_RIGHT_CORNER = 1006;
        public static final int LEFT_HALF = 1007;
        public static final int RIGHT_HALF = 1008;
        public static final int TOP_RIGHT = 1009;

        public static final int RIGHT_OBLIQUE = 1010;
        public static final int LOWER_STAR_RIGHT = 1011;

        private int width = 0;
        private int height = 0;
        private int bmpWidth = 0;
        private int bmpHeight = 0;

        public NowLocationInfo(int width, int height, int bmpWidth, int bmpHeight) {
            this.width = width;
            this.height = height;
            this.bmpWidth = bmpWidth;
            this.bmpHeight = bmpHeight;
        }

        /**
         * Dispatches on one of the constants above; any other value, including 0, falls back to
         * the centered placement.
         */
        public LocationInfoBean getLocationInfoBean(int index) {
            switch (index) {
                case CENTER:
                    return getCenterLocation();
                case LOWER_RIGHT:
                    return getLowerRightLocation();
                case CENTER_HORIZON:
                    return getCenterHorizonLocation();
                case TOP_LEFT:
                    return getTopLeftLocation();

                case CENTER_CORNER:
                    return getCenterCornerLocation();
                case LOWER_RIGHT_CORNER:
                    return getLowerRightCornerLocation();
                case LEFT_HALF:
                    return getLeftHalfLocation();
                case RIGHT_HALF:
                    return getRightHalfLocation();
                case TOP_RIGHT:
                    return getTopRightLocation();

                case RIGHT_OBLIQUE:
                    return getRightObliqueLocation();
                case LOWER_STAR_RIGHT:
                    return getStarLowerRightLocation();
            }
            return getCenterLocation();
        }

        // 居中
        private LocationInfoBean getCenterLocation() {
            // Centers the bitmap: a 1080-wide view and a 600-wide bitmap give x = (1080 - 600) / 2
            // = 240. A bitmap larger than the view gives a negative offset.
            return new LocationInfoBean((width - bmpWidth) / 2, (height - bmpHeight) / 2, 1, 1, 0, 0, null);
        }

        public LocationInfoBean getStarLowerRightLocation() {
            // The factor makes the bitmap two fifths of the view width. A 1000-wide view and a
            // 500-wide bitmap give cale = 2 * 1000 / 5 / 500 = 0.8, so the scaled width is 400 and
            // x = 1000 - 400 = 600, flush with the right edge; y is derived the same way for the
            // bottom edge.
            float cale = 2f * width / 5f / bmpWidth;
            return new LocationInfoBean(width - (int) (cale * bmpWidth), height - (int) (cale * bmpHeight), cale, cale, 0, 0, null);
        }

        // 右下角
        public LocationInfoBean getLowerRightLocation() {
            // Unscaled and flush with the bottom-right corner.
            return new LocationInfoBean(width - bmpWidth, height - bmpHeight, 1, 1, 0, 0, null);
        }

        // 左半边
        public LocationInfoBean getLeftHalfLocation() {
            // Scales the bitmap to half the view width, starting at (0, 0); a 1080-wide view and a
            // 540-wide bitmap give a factor of 1.0.
            return new LocationInfoBean(0, 0, width / 2f / bmpWidth * 1f, width / 2f / bmpWidth * 1f, 0, 0, null);
        }

        // 右半边
        public LocationInfoBean getRightHalfLocation() {
            // Starts the right half at x = width / 2 with the same factor; integer division puts
            // an odd width of 1081 at x = 540.
            return new LocationInfoBean(width / 2, 0, width / 2f / bmpWidth * 1f, width / 2f / bmpWidth * 1f, 0, 0, null);
        }


        // 水平居中
        public LocationInfoBean getCenterHorizonLocation() {
            // Unscaled at the top-left origin.
            return new LocationInfoBean(0, 0, 1, 1, 0, 0, null);
        }

        // 左上角
        public LocationInfoBean getTopLeftLocation() {
            float cale = 2f * width / 5f / bmpWidth;
            return new LocationInfoBean(0, 0, cale, cale, 0, 0, null);
        }

        // 右上角
        public LocationInfoBean getTopRightLocation() {
            float cale = 2f * width / 5f / bmpWidth;
            // Uses the same two-fifths factor as getStarLowerRightLocation, aligned to the right
            // edge at the top.
            return new LocationInfoBean(width - (int) (cale * bmpWidth), 0, cale, cale, 0, 0, null);
        }

        // 居中(四角头发)
        public LocationInfoBean getCenterCornerLocation() {
            // Same offsets as the centered placement, but passes PorterDuff SRC_IN as the bean's
            // mode.
            return new LocationInfoBean((width - bmpWidth) / 2, (height - bmpHeight) / 2, 1, 1, 0, 0, PorterDuff.Mode.SRC_IN);
        }

        // 小图:右下角(四角头发)
        public LocationInfoBean getLowerRightCornerLocation() {
            float cale = 2f * width / 5f / bmpWidth;
            // Two-fifths bottom-right placement with SRC_IN; the corner entry uses it for the
            // overlay.
            return new LocationInfoBean(width - (int) (cale * bmpWidth), height - (int) (cale * bmpHeight), cale, cale, 0, 0, PorterDuff.Mode.SRC_IN);
        }

        // 右斜角
        public LocationInfoBean getRightObliqueLocation() {
            float cale = 2f * width / 5f / bmpWidth;
            // Same bottom-right placement as getStarLowerRightLocation, but with -10 as the fifth
            // argument.
            return new LocationInfoBean(width - (int) (cale * bmpWidth), height - (int) (cale * bmpHeight), cale, cale, -10, 0, null);
        }
    }

    /**
     * Packs the swap flag, the image path and the overlay drawable id into the arguments, so they
     * survive re-creation of the fragment.
     */
    public static StarHairShowFragment newInstance(boolean isSwapHair, String path, int hair) {
        Bundle args = new Bundle();
        args.putString(PATH, path);
        args.putInt(HAIR, hair);
        args.putBoolean(IS_SWAP_HAIR, isSwapHair);

        StarHairShowFragment fragment = new StarHairShowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the fields keep their defaults: an empty path, hair 0 and isSwapHair
        // false.
        Bundle args = getArguments();

        if (args != null) {
            mPath = args.getString(PATH);
            mHair = args.getInt(HAIR);
            isSwapHair = args.getBoolean(IS_SWAP_HAIR);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.make_star_hair_show_fragment, container, false);
        // Binding has to happen before initView, which reads toolbar and mRecycler; the Unbinder
        // is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return attachToSwipeBack(rootView);
    }

    private void initView() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        initToolbar(toolbar);
        toolbar.setTitle("");
        // Needed so that onCreateOptionsMenu is called and adds the save menu.
        setHasOptionsMenu(true);

        toolbar.setOnMenuItemClickListener(this);

        // Horizontal list of layout buttons, not reversed.
        mLinearLayoutManager = new LinearLayoutManager(InitApp.AppContext, LinearLayoutManager.HORIZONTAL, false);
        mRecycler.setLayoutManager(mLinearLayoutManager);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // Created here because initRecycler reads its tables right after.
        mStarHairShowInfo = new StarHairShowInfo();

        mStarHairView.setmBmp(BitmapUtils.compressImageToBitmapAuto(mPath));
        // onmClickItem later reads the sizes of both bitmaps back from the view to compute
        // placements.
        mStarHairView.setmStarBmp(BitmapUtils.bitmapByDrawableResId(mHair));

        initRecycler();
    }

    private void initRecycler() {
        List<StarHairShowBean> mData = new ArrayList<>();

        // Guards against mismatched tables: the list stays empty and no adapter is set.
        if (mStarHairShowInfo.getBgs().length != mStarHairShowInfo.getChecked_bgs().length)
            return;

        for (int i = 0; i < mStarHairShowInfo.getBgs().length; i++) {
            // The loop index doubles as the entry id given to the bean.
            StarHairShowBean mStarHairShowBean = new StarHairShowBean(i, mStarHairShowInfo.getChecked_bgs()[i], mStarHairShowInfo.getBgs()[i]);
            mStarHairShowBean.setmSmall(mStarHairShowInfo.getMsmalls()[i]);
            mStarHairShowBean.setmBig(mStarHairShowInfo.getMbigs()[i]);
            mData.add(mStarHairShowBean);
        }

        // Creates the adapter only once, passing the recycler's current measured height and this
        // fragment as the click listener.
        if (mStarHairShowAdapter == null) {
            mStarHairShowAdapter = new StarHairShowAdapter(mData, mRecycler.getMeasuredHeight(), this);
            mRecycler.setAdapter(mStarHairShowAdapter);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Posts the hide-loading event, then unbinds, which sets the bound view fields to null.
        EventBusUtils.postMainHideLoad();
        unbinder.unbind();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Removes items added by the activity or by other fragments, so only the save/share menu
        // shows.
        menu.clear();

        inflater.inflate(R.menu.save_share_menu, menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int i = item.getItemId();

        // Only the save/share item acts, yet every click returns true as handled.
        if (i == R.id.mSaveShare) {
            if (UserInfoInstance.getInstance().isLogin) {
                // Saves the view's composed bitmap as JPEG into the swap-hair or swap-face
                // directory with the matching suffix; both callbacks are left empty.
                new SaveBmpOrFileAsync(_mActivity)
                        .setSaveDirCompressFormat(isSwapHair ?
                                        DirConstants.DIR_SAVE_SHARE_SWAP_HAIR : DirConstants.DIR_SAVE_SHARE_SWAP_FACE,
                                isSwapHair ? "_swap_hair.jpg" : "_swap_face.jpg", Bitmap.CompressFormat.JPEG)
                        .setCallback(new SaveBmpCallback() {
                            @Override
                            public void onComplete(File file) {
                                // Do Nothing
                            }

                            @Override
                            public void onFailure(Exception e) {
                            }
                        }).execute(mStarHairView.getSaveBitmap());
            } else {
                // When no user is logged in, posts event code 1004 instead of saving.
                EventBusUtils.postMain(1004);
            }
        }
        return true;
    }

    @Override
    public void onmClickItem(int index, StarHairShowBean mStarHairShowBean) {
        // The field is null once onDestroyView has unbound it.
        if (mStarHairView != null) {
            // Places the base image using the view size and the base bitmap size, resolved through
            // the entry's big constant.
            NowLocationInfo mNowLocationInfo = new NowLocationInfo(mStarHairView.getmWidth(),
                    mStarHairView.getmHeight(), mStarHairView.getmBmpWidth(), mStarHairView.getmBmpHeight());

            mStarHairView.setmLocationInfoBean(mNowLocationInfo.getLocationInfoBean(mStarHairShowBean.getmBig()));

            // Places the overlay using its own bitmap size and the entry's small constant, so the
            // two bitmaps are positioned independently.
            NowLocationInfo mStarLocationInfo = new NowLocationInfo(mStarHairView.getmWidth(),
                    mStarHairView.getmHeight(), mStarHairView.getmStarBmpWidth(), mStarHairView.getmStarBmpHeight());

            mStarHairView.setmStarLocationInfoBean(mStarLocationInfo.getLocationInfoBean(mStarHairShowBean.getmSmall()));
        }
    }

}
