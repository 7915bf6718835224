/*
 * Lets the user pick a hairstyle from a horizontal list, lays it over a face image and hands the
 * saved result to StarHairShowFragment. The arguments carry an image path and a FaceBean.
 * onLazyInitView starts FaceDetectionAsync on that path, and its callback passes the source bitmap
 * and face data to the ContainerHair view. It also fills the list for the current sex selection.
 * Tapping an item stores its bean and sets its hair drawable on the view. The done menu item
 * caches the view's bitmap and opens the next fragment with it and the chosen face resource.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make.starface;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.ralsato.utils.detection.FaceBean;
import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.adapter.make.starhair.StarHairAdapter;
import com.peldeto.hairsalonstyles.base.BaseBackFragment;
import com.peldeto.hairsalonstyles.bean.face.HairAdvancedBean;
import com.peldeto.hairsalonstyles.listener.FaceDetectionCallback;
import com.peldeto.hairsalonstyles.listener.StarHairListener;
import com.peldeto.hairsalonstyles.ui.weight.hairctl.ContainerHair;
import com.peldeto.hairsalonstyles.utils.canvas.BitmapUtils;
import com.peldeto.hairsalonstyles.utils.face.FaceDetectionAsync;
import com.peldeto.hairsalonstyles.utils.other.FileUtils;
import com.peldeto.hairsalonstyles.utils.other.OtherUtils;

import java.util.ArrayList;
import java.util.List;

public class StarHairFragment extends BaseBackFragment implements Toolbar.OnMenuItemClickListener, StarHairListener {

    /**
     * Bundle keys that newInstance writes and onCreate reads back, so the two must stay in step.
     */
    private final static String PATH = "StarHairFragment_path";
    private final static String BEAN = "StarHairFragment_bean";
    private final static String TAG = "StarHairFragment";
    /**
     * Set in onCreateView and released in onDestroyView, which nulls the bound view fields.
     */
    Unbinder unbinder;
    /**
     * Starts as the FaceBean from the arguments and is replaced by the face data that the
     * detection callback returns.
     */
    FaceBean faceBean;
    Bitmap srcBmp;
    @BindView(R.id.mWoman)
    TextView mWoman;
    @BindView(R.id.mMan)
    TextView mMan;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mContainerHair)
    ContainerHair hairView;
    List<HairAdvancedBean> mList;
    private String mPath = "";
    /**
     * "1" makes initRecycler use the woman arrays and any other value the man arrays; only
     * checkSex changes it, using OtherUtils.sexSelection.
     */
    private String mSex = "1";
    private LinearLayoutManager mLinearLayoutManager = null;
    private StarHairAdapter mStarHairAdapter = null;
    /**
     * Created in onCreate so it exists before onLazyInitView builds the list.
     */
    private HairInfo mHairInfo = null;

    /**
     * Last tapped item, null until onmClickItem runs; onMenuItemClick reads its face resource when
     * done is pressed.
     */
    private HairAdvancedBean hairAdvancedBean;



    public static StarHairFragment newInstance(String path, FaceBean faceBean) {
        Bundle args = new Bundle();
        args.putString(PATH, path);
        args.putParcelable(BEAN, faceBean);
        StarHairFragment fragment = new StarHairFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mPath = bundle.getString(PATH);
            faceBean = (FaceBean) bundle.get(BEAN);
        }
        mHairInfo = new HairInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.make_star_hair_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);


        initMToolbar();
        return attachToSwipeBack(view);
    }

    private void initMToolbar() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        initToolbar(toolbar);
        toolbar.setTitle("");

        // Makes onCreateOptionsMenu inflate done_menu, and the listener below routes those clicks
        // to onMenuItemClick.
        setHasOptionsMenu(true);
        toolbar.setOnMenuItemClickListener(this);


        mLinearLayoutManager = new LinearLayoutManager(InitApp.AppContext, LinearLayoutManager.HORIZONTAL, false);
        mRecycler.setLayoutManager(mLinearLayoutManager);
    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // Detection runs only when the image file exists; without it the hair view never gets a
        // face, but the list is still built.
        if (FileUtils.exists(mPath)) {
            LogUtils.e("test_", faceBean);
            new FaceDetectionAsync(mPath, faceBean, faceDetectionCallback).execute();
        }
        initRecycler();

    }

    private void initRecycler() {
        if ("1".equals(mSex))
            mList = initData(mHairInfo.getmWomanFace_Hairs(), mHairInfo.getmWomanHairs(), mHairInfo.getmWomanTitles());
        else
            mList = initData(mHairInfo.getmManFace_Hairs(), mHairInfo.getmManHairs(), mHairInfo.getmManTitles());
        if (mStarHairAdapter == null) {
            // The adapter is created once, with the recycler's measured height at that moment;
            // later sex switches only swap its data through setNewData.
            mStarHairAdapter = new StarHairAdapter(mList, mRecycler.getMeasuredHeight(), this);
            mRecycler.setAdapter(mStarHairAdapter);
        } else {
            mStarHairAdapter.setNewData(mList);
        }
    }

    /**
     * Pairs index i of the icon, hair and title arrays into one bean, so 16 icons and 16 hairs
     * give 16 beans. It returns null when the icon and hair lengths differ. The title array is
     * indexed the same way, so it needs at least as many entries.
     */
    private List<HairAdvancedBean> initData(int[] facehair, int[] hair, String[] title) {
        if (facehair.length != hair.length)
            return null;

        List<HairAdvancedBean> list = new ArrayList<>();
        for (int i = 0; i < facehair.length; i++) {
            list.add(new HairAdvancedBean(facehair[i], hair[i], title[i]));
        }
        return list;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are null, which the null checks on hairView in the click and
        // detection callbacks depend on.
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


    private void checkSex(int id) {
        // Re-tapping the sex that is already active maps to the current mSex and returns here, so
        // the list is not rebuilt.
        if (TextUtils.equals(mSex, OtherUtils.sexSelection(id)))
            return;


        // The tapped button gets the checked drawable and white text, and the other button goes
        // back to red text on the plain drawable.
        switch (id) {
            case R.id.mMan:
                mWoman.setTextColor(getResources().getColor(R.color.colorRed));
                mWoman.setBackground(getResources().getDrawable(R.drawable.hair_ctl_toolbar_sex));

                mMan.setTextColor(getResources().getColor(R.color.colorWhite));
                mMan.setBackground(getResources().getDrawable(R.drawable.hair_ctl_toolbar_sex_check));
                break;
            case R.id.mWoman:
                mWoman.setTextColor(getResources().getColor(R.color.colorWhite));
                mWoman.setBackground(getResources().getDrawable(R.drawable.hair_ctl_toolbar_sex_check));

                mMan.setTextColor(getResources().getColor(R.color.colorRed));
                mMan.setBackground(getResources().getDrawable(R.drawable.hair_ctl_toolbar_sex));
                break;
        }
        // mSex changes only after the styling, and the list is then rebuilt from the other set of
        // arrays.
        mSex = OtherUtils.sexSelection(id);
        initRecycler();
    }
    /*
     * mOptionsMenu 处理
     * */

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first stops done_menu items from adding to whatever the host already put in the
        // menu.
        menu.clear();
        inflater.inflate(R.menu.done_menu, menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.mDone:
                // Continues only when the container can produce a bitmap; that bitmap is written
                // to cache and its path is passed on. hairAdvancedBean must already be set by an
                // item tap, because its face resource goes into the new fragment.
                if (hairView.getSaveBitmap() != null) {
                    String cachePath = BitmapUtils.viewForCache(hairView.getSaveBitmap());
                    Log.i("test_", "----  "+cachePath+hairView.getSaveBitmap().getHeight()+"  "+hairView.getSaveBitmap().getWidth());
                    start(StarHairShowFragment.newInstance(false,cachePath,hairAdvancedBean.getmFace()));
                }
                break;
        }
        // Returns true for every item, so every menu click counts as handled here.
        return true;
    }



    @Override
    public void onmClickItem(int position, HairAdvancedBean hairAdvancedBean) {
        // Ignores taps once the view has been unbound; otherwise it keeps the bean and sets the
        // decoded hair drawable on the container.
        if (hairView != null) {
            this.hairAdvancedBean = hairAdvancedBean;
            hairView.setmHair(BitmapUtils.bitmapByDrawableResId(hairAdvancedBean.getmHair()));
        }
    }


    /**
     * Holds four resource arrays of 16 entries each, aligned by index: icon i goes with hair
     * overlay i and with title i of the matching string array.
     */
    class HairInfo {
        private final int[] mWomanFace_Hairs = new int[]{
                R.drawable.starhair_icn0, R.drawable.starhair_icn1, R.drawable.starhair_icn2,
                R.drawable.starhair_icn3, R.drawable.starhair_icn4, R.drawable.starhair_icn5,
                R.drawable.starhair_icn6, R.drawable.starhair_icn7, R.drawable.starhair_icn8,
                R.drawable.starhair_icn9, R.drawable.starhair_icn10, R.drawable.starhair_icn11,
                R.drawable.starhair_icn12, R.drawable.starhair_icn13, R.drawable.starhair_icn14,
                R.drawable.starhair_icn15};
        private final int[] mWomanHairs = new int[]{
                R.drawable.starhair0, R.drawable.starhair1, R.drawable.starhair2,
                R.drawable.starhair3, R.drawable.starhair4, R.drawable.starhair5,
                R.drawable.starhair6, R.drawable.starhair7, R.drawable.starhair8,
                R.drawable.starhair9, R.drawable.starhair10, R.drawable.starhair11,
                R.drawable.starhair12, R.drawable.starhair13, R.drawable.starhair14,
                R.drawable.starhair15};

        private final int[] mManFace_Hairs = new int[]{
                R.drawable.mstarhair_icn0, R.drawable.mstarhair_icn1, R.drawable.mstarhair_icn2,
                R.drawable.mstarhair_icn3, R.drawable.mstarhair_icn4, R.drawable.mstarhair_icn5,
                R.drawable.mstarhair_icn6, R.drawable.mstarhair_icn7, R.drawable.mstarhair_icn8,
                R.drawable.mstarhair_icn9, R.drawable.mstarhair_icn10, R.drawable.mstarhair_icn11,
                R.drawable.mstarhair_icn12, R.drawable.mstarhair_icn13, R.drawable.mstarhair_icn14,
                R.drawable.mstarhair_icn15};
        private final int[] mManHairs = new int[]{
                R.drawable.mstarhair0, R.drawable.mstarhair1, R.drawable.mstarhair2,
                R.drawable.mstarhair3, R.drawable.mstarhair4, R.drawable.mstarhair5,
                R.drawable.mstarhair6, R.drawable.mstarhair7, R.drawable.mstarhair8,
                R.drawable.mstarhair9, R.drawable.mstarhair10, R.drawable.mstarhair11,
                R.drawable.mstarhair12, R.drawable.mstarhair13, R.drawable.mstarhair14,
                R.drawable.mstarhair15};

        public int[] getmManFace_Hairs() {
            return mManFace_Hairs;
        }

        public int[] getmManHairs() {
            return mManHairs;
        }

        public int[] getmWomanFace_Hairs() {
            return mWomanFace_Hairs;
        }

        public int[] getmWomanHairs() {
            return mWomanHairs;
        }

        /**
         * Titles are read from resources again on every call, not cached.
         */
        public String[] getmWomanTitles() {
            return InitApp.AppContext.getResources().getStringArray(R.array.array_star_hair_woman);
        }

        public String[] getmManTitles() {
            return InitApp.AppContext.getResources().getStringArray(R.array.array_star_hair_man);
        }


    }


    /**
     * Receives the FaceDetectionAsync results; init and processing do nothing, and only
     * processingCompleted updates the screen.
     */
    FaceDetectionCallback faceDetectionCallback = new FaceDetectionCallback() {


        @Override
        public void init() {

        }

        @Override
        public void processingCompleted(Bitmap srcBmp, FaceBean faceBean, Bitmap resultBmp, FaceBean resultBean) {
            // Detection is asynchronous and may finish after onDestroyView has nulled hairView; in
            // that case the result is dropped.
            if (hairView != null) {
                StarHairFragment.this.faceBean = faceBean;
                StarHairFragment.this.srcBmp = srcBmp;

                // The face data and the source bitmap go to the container together, then the
                // container is animated in.
                hairView.setmFace(StarHairFragment.this.faceBean, StarHairFragment.this.srcBmp);
                startAnimation(hairView);
            }
        }

        @Override
        public void processing(Bitmap srcBmp, FaceBean faceBean, Bitmap resultBmp, FaceBean resultBean) {

        }
    };
}
