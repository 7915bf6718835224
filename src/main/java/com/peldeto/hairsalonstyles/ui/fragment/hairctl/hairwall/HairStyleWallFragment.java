/*
 * Shows a two-column staggered grid of hairstyle previews, each drawn as a hairstyle image over a
 * downscaled copy of the user's photo. onCreate reads the photo path and mode flag, onCreateView
 * starts face detection, and the detection callback stores the photo, the face data and one shared
 * placement matrix. onLazyInitView loads the female and male lists and builds the adapter on the
 * female list; each bound cell loads its hair image through Glide, then composites it in an
 * AsyncTask. A click checks paid status, asks for a photo source and opens HairWallCtlFragment.
 * EventBus events replace per-style composites and open colour and mask screens.
 */
package com.peldeto.hairsalonstyles.ui.fragment.hairctl.hairwall;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralsato.utils.detection.FaceBean;
import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.adapter.decoration.SpaceItemDecoration;
import com.peldeto.hairsalonstyles.bean.face.WallUpdateHairBean;
import com.peldeto.hairsalonstyles.bean.json.JsonBean;
import com.peldeto.hairsalonstyles.dialog.CustomDialog;
import com.peldeto.hairsalonstyles.event.ChoiceEvent;
import com.peldeto.hairsalonstyles.event.MainEvent;
import com.peldeto.hairsalonstyles.event.PurchaseEvent;
import com.peldeto.hairsalonstyles.event.WallEvent;
import com.peldeto.hairsalonstyles.listener.FaceDetectionCallback;
import com.peldeto.hairsalonstyles.ui.fragment.MainFragment;
import com.peldeto.hairsalonstyles.ui.fragment.hairctl.child.HairColourFragment;
import com.peldeto.hairsalonstyles.ui.fragment.hairctl.child.MaskColorFragment;
import com.peldeto.hairsalonstyles.ui.weight.bga.BGABadgeImageView;
import com.peldeto.hairsalonstyles.utils.canvas.CanvasUtils;
import com.peldeto.hairsalonstyles.utils.constants.Constants;
import com.peldeto.hairsalonstyles.utils.constants.DirConstants;
import com.peldeto.hairsalonstyles.utils.face.FaceDetectionAsync;
import com.peldeto.hairsalonstyles.utils.gesture.Gesture;
import com.peldeto.hairsalonstyles.utils.glide.ImageUtils;
import com.peldeto.hairsalonstyles.utils.json.HairJsonUtils;
import com.peldeto.hairsalonstyles.utils.json.InitHairArray;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;
import com.peldeto.hairsalonstyles.utils.other.GlobalData;
import com.peldeto.hairsalonstyles.utils.share.SaveBigAsyn;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HairStyleWallFragment extends SupportFragment {
    /**
     * Argument key for the mode flag read into isMainShowWall.
     */
    private static final String IS_MAIN_WALL = "IS_MAIN_WALL";
    public static final String IMG_PATH = "IMG_PATH";
    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.sexLayout)
    View sexLayout;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.hairStyleListView)
    RecyclerView hairStyleListView;

    List<JsonBean.HairStyleBean> hairManList;

    List<JsonBean.HairStyleBean> hairWomanList;

    Unbinder unbinder;

    @BindView(R.id.mMan)
    TextView tvMan;

    @BindView(R.id.mWoman)
    TextView tvWoman;

    @BindView(R.id.header)
    RelativeLayout header;
    /**
     * "1" selects the female list and "0" the male list, as in initHairData and switchSex; it
     * starts at "1" because initRecyclerView builds the adapter on hairWomanList.
     */
    String currentSex = "1";

    /**
     * When true, the back button and sex toggle are hidden, the title is shown, and new screens
     * are started on the MainFragment three parent levels up instead of on this fragment.
     */
    boolean isMainShowWall = false;
    /**
     * Shared placement of the hair image on smallBmp for every cell without a stored override; set
     * by the detection callback and replaced by wall event 1000.
     */
    Matrix hairMatrix;
    /**
     * 原图
     */
    Bitmap srcBmp;
    /**
     * Face found in the full-size photo; only its eye angle is used here.
     */
    FaceBean faceBean;
    Bitmap smallBmp;
    /**
     * Face found in smallBmp; LoadHairAsyn draws no hair while this is null.
     */
    FaceBean smallFaceBean;
    //存的是换好的头发的bmp
    Map<String, WallUpdateHairBean> updateMap;

    HairStyleWallAdapter wallAdapter;

    /**
     * Packs the photo path and mode flag into the arguments that onCreate reads back.
     */
    public static HairStyleWallFragment newInstance(String path, boolean isMain) {
        Bundle args = new Bundle();
        args.putString(IMG_PATH, path);
        args.putBoolean(IS_MAIN_WALL, isMain);

        HairStyleWallFragment fragment = new HairStyleWallFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Photo path from the arguments; passed to face detection and to every screen opened from
     * here.
     */
    String imgPath;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            imgPath = getArguments().getString(IMG_PATH);
            isMainShowWall = getArguments().getBoolean(IS_MAIN_WALL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hair_style_wall_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        // Registration is paired with the unregister at the end of onDestroyView, so events only
        // arrive while the view exists.
        EventBusUtils.register(this);
        updateMap = new HashMap<>();

        // Both branches run detection on imgPath in the background; the result arrives in
        // callback.processingCompleted.
        if (isMainShowWall) {
            back.setVisibility(View.GONE);
            sexLayout.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
            FaceDetectionAsync faceDetection = new FaceDetectionAsync(imgPath, true, callback);
            faceDetection.execute();
        } else {
            back.setVisibility(View.VISIBLE);
            sexLayout.setVisibility(View.VISIBLE);
            title.setVisibility(View.GONE);
            FaceDetectionAsync faceDetection = new FaceDetectionAsync(imgPath, callback);
            faceDetection.execute();
        }

        return view;

    }

    /**
     * Each list holds the built-in entries first, then the entries from the JSON source for the
     * same sex ("1" female, "0" male).
     */
    public void initHairData() {
        hairWomanList = InitHairArray.initHair("1");
        hairManList = InitHairArray.initHair("0");
        hairWomanList.addAll(HairJsonUtils.newInstance().getHairStyleBySex("1"));
        hairManList.addAll(HairJsonUtils.newInstance().getHairStyleBySex("0"));
    }

    /**
     * Two vertical columns with a spacing of 4 between items; the animation settings make items
     * animate every time they are bound, not only the first time.
     */
    public void initRecyclerView() {
        wallAdapter = new HairStyleWallAdapter(hairWomanList);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        wallAdapter.setAnimationEnable(true);
        wallAdapter.setAnimationFirstOnly(false);
        hairStyleListView.setLayoutManager(layoutManager);
        hairStyleListView.addItemDecoration(new SpaceItemDecoration(4));
        hairStyleListView.setAdapter(wallAdapter);
        // Pause image loading while scrolling, resume once idle
        hairStyleListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Pausing stops Glide from starting hair loads while the user flings, so cells
                // passed over quickly do not queue composites.
                if (InitApp.getContext() != null) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                        Glide.with(InitApp.getContext()).resumeRequests();
                    } else {
                        Glide.with(InitApp.getContext()).pauseRequests();

                    }
                }

            }
        });
    }

    /**
     * The lists and adapter are built here rather than in onCreateView, so detection may finish
     * first; that case is handled in processingCompleted.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        initHairData();
        initRecyclerView();
    }

    FaceDetectionCallback callback = new FaceDetectionCallback() {
        @Override
        public void processing(Bitmap bmp, FaceBean face, Bitmap small, FaceBean faceSmall) {

        }

        @Override
        public void processingCompleted(Bitmap bmp, FaceBean face, Bitmap small, FaceBean faceSmall) {
            try {
                // The callback can arrive after the view is destroyed, and the result is dropped.
                // Before onLazyInitView builds the adapter it is stored, and the adapter's first
                // binding uses it.
                if (hairStyleListView != null) {
                    srcBmp = bmp;
                    faceBean = face;

                    smallBmp = small;
                    smallFaceBean = faceSmall;


                    Gesture gesture1 = new Gesture(-1);

                    // The value from getEyeInstance divided by 90 becomes the first argument of
                    // gesture1.init; for example 45 gives 0.5.
                    float smallEye = smallFaceBean.getEyeInstance();
                    PointF smallFaceCenter = smallFaceBean.getCenterPoint();


                    // The centre comes from the small face, but the angle comes from the full-size
                    // face.
                    gesture1.init(smallEye / 90, smallFaceCenter.x, smallFaceCenter.y, faceBean.getEyeDegrees(),
                            600, 800, 300, 295);

                    hairMatrix = gesture1.getmMatrix();

                    // A full rebind is needed because cells bound before detection finished loaded
                    // nothing while smallBmp was null.
                    if (wallAdapter != null) wallAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                // If detection returned no small face, the call on smallFaceBean throws after the
                // bitmaps are already stored; the exception is only printed and hairMatrix keeps
                // its previous value.
                e.printStackTrace();
            }
        }

        @Override
        public void init() {

        }
    };

    @Override
    public void onDestroyView() {
        // Posts the event that hides the main loading indicator before the view is torn down.
        EventBusUtils.postMainHideLoad();
        super.onDestroyView();
        try {
            if (hairStyleListView != null) {
                // Cancels Glide requests tied to the list view so finished loads do not land on
                // destroyed cells.
                Glide.with(InitApp.getContext()).clear(hairStyleListView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // After unbinding, the bound view fields are null, which is what the null check on
        // hairStyleListView in processingCompleted relies on.
        unbinder.unbind();

        EventBusUtils.unregister(this);


    }

    @OnClick({R.id.back, R.id.mMan, R.id.mWoman})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                pop();
                break;
            case R.id.mMan:
                switchSex("0");
                break;
            case R.id.mWoman:
                switchSex("1");
                break;
        }
    }

    /**
     * Returns early when the requested sex is already shown, when the adapter is not built yet, or
     * when the views are unbound; otherwise it swaps the highlighted toggle and replaces the
     * adapter's data.
     */
    public void switchSex(String sex) {
        if (currentSex == sex) {
            return;
        }
        if (wallAdapter == null)
            return;
        if (tvWoman == null) {
            return;
        }
        //女性
        if (sex == "1") {
            currentSex = "1";
            //女性
            tvWoman.setTextColor(getResources().getColor(R.color.colorWhite));
            tvWoman.setBackground(getResources().getDrawable(R.drawable.hair_ctl_toolbar_sex_check));
            //男性
            tvMan.setTextColor(getResources().getColor(R.color.colorRed));
            tvMan.setBackground(getResources().getDrawable(R.drawable.hair_ctl_toolbar_sex));

            wallAdapter.setNewData(hairWomanList);
        } else {
            currentSex = "0";
            //女性
            tvWoman.setTextColor(getResources().getColor(R.color.colorRed));
            tvWoman.setBackground(getResources().getDrawable(R.drawable.hair_ctl_toolbar_sex));
            //男性
            tvMan.setTextColor(getResources().getColor(R.color.colorWhite));
            tvMan.setBackground(getResources().getDrawable(R.drawable.hair_ctl_toolbar_sex_check));

            wallAdapter.setNewData(hairManList);
        }
    }

    /**
     * Each pair of event types is handled in only one mode: 135 and 138 start a screen on this
     * fragment in standalone mode, while 136 and 139 start it on the MainFragment three parent
     * levels up in main-wall mode.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 100)
    public void OnChoiceEvent(final ChoiceEvent event) {
        switch (event.getType()) {
            case 135:

                if (!isMainShowWall) {
                    start(MaskColorFragment.newInstance(imgPath, event.getObject(), event.getFaceBean()));
                }
                break;
            case 136:
                if (isMainShowWall) {
                    ((MainFragment) getParentFragment().getParentFragment().getParentFragment())
                            .start(MaskColorFragment.newInstance(imgPath, event.getObject(), event.getFaceBean()));
                }
                break;
            case 138:

                if (!isMainShowWall) {
                    start(HairColourFragment.newInstance(event.getObject()));
                }
                break;
            case 139:
                if (isMainShowWall) {
                    ((MainFragment) getParentFragment().getParentFragment().getParentFragment())
                            .start(HairColourFragment.newInstance(event.getObject()));
                }
                break;
            default:
                break;
        }

    }

    /**
     * Adapter position of the last clicked cell, set in showHairFragment; wall event 1001
     * refreshes only this cell.
     */
    int currentPosition;


    @Subscribe
    public void OnWallEvent(WallEvent event) {
        // Both handled cases store the composite under currentBig, the big-image name of the last
        // clicked style, which is the key convert uses to look up overrides.
        WallUpdateHairBean bean = new WallUpdateHairBean();
        switch (event.getType()) {
            case 1000:
                bean = new WallUpdateHairBean();
                bean.setHairBmp(event.getHairBmp());
                bean.setHairMatrix(event.getHairMatrix());
                bean.setHairStyleBean(event.getHairStyleBean());
                bean.setSmallFaceBean(event.getSmallFaceBean());
                bean.setSmallFaceBmp(event.getSmallBmp());
                // Type 1000 discards every earlier override, keeps only this one, and also adopts
                // the event's small bitmap and matrix as the shared ones for all cells, so a full
                // rebind follows.
                updateMap = new HashMap<>();
                smallBmp = event.getSmallBmp();
                hairMatrix = event.getHairMatrix();
                updateMap.put(currentBig, bean);
                wallAdapter.notifyDataSetChanged();
                break;
            case 1001:
                bean = new WallUpdateHairBean();

                bean.setHairBmp(event.getHairBmp());
                bean.setHairMatrix(event.getHairMatrix());
                bean.setHairStyleBean(event.getHairStyleBean());
                bean.setSmallFaceBean(event.getSmallFaceBean());
                bean.setSmallFaceBmp(event.getSmallBmp());
                // Type 1001 adds or replaces a single override and refreshes only the cell at
                // currentPosition.
                updateMap.put(currentBig, bean);
                wallAdapter.notifyItemChanged(currentPosition);
                break;
        }

    }

    @Subscribe()
    public void onPurchaseEvent(PurchaseEvent event) {
        switch (event.getType()) {
            case 4:
                // Type 4 rebinds every cell so the paid badge in convert is evaluated again.
                wallAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }


    /**
     * Binds one hairstyle per cell; its image is the hairstyle composited over smallBmp, or over
     * the stored override bitmap when one exists.
     */
    class HairStyleWallAdapter extends BaseQuickAdapter<JsonBean.HairStyleBean, BaseViewHolder> {
        Bitmap subBmp;

        public HairStyleWallAdapter(@Nullable List<JsonBean.HairStyleBean> data) {
            super(R.layout.item_hair_style_wall, data);
            // The paid badge is decoded once per adapter and reused for every cell.
            subBmp = BitmapFactory.decodeResource(InitApp.AppContext.getResources(), R.drawable.ic_vip);
        }

        @Override
        protected void convert(BaseViewHolder helper, JsonBean.HairStyleBean item) {
            BGABadgeImageView imageView = helper.getView(R.id.iv_hair);
            ProgressBar loadBar = helper.getView(R.id.loadBar);

            Random random = new Random();
            // Height is 500 to 559 (nextInt(60) returns 0 to 59), and each colour channel is 0 to
            // 254. This gives a varied placeholder until the composite replaces it with a white
            // background.
            int height = random.nextInt(60) + 500;

            int color = Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255));
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.height = height;
            imageView.setLayoutParams(layoutParams);
            imageView.setBackgroundColor(color);

            // The badge appears only when pay is "1" and there is no subscription;
            // hairClickListener instead treats any value other than "0" as paid.
            if (com.peldeto.hairsalonstyles.utils.text.TextUtils.equest(item.getPay(), "1") && !GlobalData.isPurchaceSubscribe()) {
                imageView.showDrawableBadge(subBmp);
            } else {
                imageView.hiddenBadge();
            }

            // A recycled view may still have old loads in flight, so its image and listener are
            // cleared and a fresh tag object marks this binding. Older Glide targets and tasks
            // then see a different tag and drop their results.
            imageView.setImageBitmap(null);
            imageView.setOnClickListener(null);
            final Object bindTag = new Object();
            imageView.setTag(R.id.iv_hair, bindTag);

            // Override stored by OnWallEvent for this style's big-image name, or null.
            WallUpdateHairBean updateHairBean = updateMap.get(item.getBig());
            // Before detection finishes, nothing is loaded: the cell stays a coloured placeholder
            // with no click listener until the callback rebinds it.
            if (smallBmp != null) {

                final SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The view was rebound to another item while this image loaded, so the
                        // result belongs to no visible cell.
                        if (imageView.getTag(R.id.iv_hair) != bindTag) {
                            return;
                        }
                        // With an override, the stored hair bitmap is drawn with its stored matrix
                        // onto its stored face bitmap, and the freshly loaded image is used only
                        // for the click.
                        if (updateHairBean != null) {
                            new LoadHairAsyn(imageView, loadBar, updateHairBean.getHairMatrix()).execute(updateHairBean.getSmallFaceBmp(), updateHairBean.getHairBmp());
                        } else {
                            new LoadHairAsyn(imageView, loadBar, hairMatrix).execute(smallBmp, resource);
                        }
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The position is read when the click happens, so it reflects any
                                // later moves in the list.
                                hairClickListener(helper.getLayoutPosition(), item, resource);
                            }
                        });
                    }
                };
                // A resource entry keeps its drawable id as a string in getBig. Any other entry is
                // read from the local cache directory if the file is there, or else fetched from
                // the JSON root URL plus the same name.
                if (item.isRes()) {
                    ImageUtils.loadBitmap(InitApp.AppContext, Integer.valueOf(item.getBig()), target);
                } else {
                    File imgFile = new File(DirConstants.SAVE_HAIR_BIG_PATH, item.getBig());
                    if (!imgFile.exists()) {
                        Uri uri = Uri.parse(HairJsonUtils.newInstance().getRootUrl() + item.getBig());
                        ImageUtils.loadBitmap(InitApp.AppContext, uri, target);
                    } else {
                        ImageUtils.loadBitmap(InitApp.AppContext, imgFile.getPath(), target);
                    }
                }

            }

        }


        /**
         * Composites a hair bitmap onto a face bitmap off the main thread: index 0 is the face and
         * index 1 is the hair.
         */
        class LoadHairAsyn extends AsyncTask<Bitmap, Void, Bitmap> {
            BGABadgeImageView imageView;
            ProgressBar loadBar;
            Matrix hairMatrix;
            Object bindTag;

            public LoadHairAsyn(BGABadgeImageView imageView, ProgressBar loadBar, Matrix hairMatrix) {
                this.imageView = imageView;
                // The tag is captured at construction, which happens inside onResourceReady after
                // its own tag check, so it identifies the binding that started this task.
                this.bindTag = imageView.getTag(R.id.iv_hair);
                this.loadBar = loadBar;
                this.hairMatrix = hairMatrix;
                // The constructor runs on the main thread, so the progress bar can be shown here.
                loadBar.setVisibility(View.VISIBLE);
            }

            @Override
            protected Bitmap doInBackground(Bitmap... bmps) {
                // Drawing goes onto a mutable ARGB_8888 copy so the shared face bitmap is never
                // altered.
                Bitmap bitmap = bmps[0].copy(Bitmap.Config.ARGB_8888, true);

                // The canvas is borrowed from CanvasUtils and handed back after drawing.
                Canvas canvas = CanvasUtils.getCanvas();

                canvas.setBitmap(bitmap);
                // With no small face or no matrix, the result is the plain face copy without hair.
                if (smallFaceBean != null && hairMatrix != null) {
                    canvas.drawBitmap(bmps[1], hairMatrix, null);
                }
                CanvasUtils.putCanvas(canvas);
                return bitmap;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {

                if (bitmap != null) {
                    // The bitmap is shown only if the view still carries the same tag, that is, it
                    // has not been rebound since the task started.
                    if (imageView != null && imageView.getTag(R.id.iv_hair) == bindTag) {
                        if (loadBar != null) {
                            imageView.setImageBitmap(bitmap);
                            imageView.setBackgroundColor(Color.WHITE);
                            loadBar.setVisibility(View.GONE);
                        }

                    }
                }

            }
        }
    }

    /**
     * Big-image name of the last clicked style; it is the key for overrides arriving through
     * OnWallEvent.
     */
    String currentBig;

    /**
     * Rebuilds the clicked style's list the way the control screen does, built-in entries first,
     * then JSON entries, and finds the clicked entry. Subtracting the built-in count gives its
     * index in the JSON part. For example, with 3 built-in entries, a match at 5 gives 2 and a
     * match at 1 gives -2; no match gives 0 - 3 = -3.
     */
    public void showHairFragment(final int position, final String imgPath, final Bitmap bitmap, final JsonBean.HairStyleBean hairStyleBean) {
        List<JsonBean.HairStyleBean> list = InitHairArray.initHair(hairStyleBean.getStyle(), hairStyleBean.getNameclass());
        int listSize = list.size();
        list.addAll(HairJsonUtils.newInstance().getSexNameClassHairStyle(hairStyleBean.getStyle(), hairStyleBean.getNameclass()));
        int choosePosition = 0;
        for (int i = 0; i < list.size(); i++) {
            if (com.peldeto.hairsalonstyles.utils.text.TextUtils.equest(hairStyleBean.getBig(), list.get(i).getBig())) {
                choosePosition = i;
                break;
            }
        }
        final int finalChoosePosition = choosePosition - listSize;

        // The position and name are recorded before the new screen opens, so wall events it posts
        // update this cell.
        currentPosition = position;
        currentBig = hairStyleBean.getBig();

        // If the big image is not cached yet, the loaded hair bitmap is saved first and the screen
        // opens on completion; on failure nothing opens.
        if (!new File(DirConstants.SAVE_HAIR_BIG_PATH, hairStyleBean.getBig()).exists()) {
            new SaveBigAsyn(DirConstants.SAVE_HAIR_BIG_PATH + "/", hairStyleBean.getBig(), new SaveBigAsyn.SaveBigCallBack() {
                @Override
                public void complete() {
                    HairWallCtlFragment hairCtlFragment = HairWallCtlFragment
                            .newInstance(hairStyleBean.getStyle(),
                                    hairStyleBean.getNameclass(),
                                    finalChoosePosition, imgPath, true, isMainShowWall);
                    if (isMainShowWall) {
                        ((MainFragment) getParentFragment().getParentFragment().getParentFragment())
                                .start(hairCtlFragment);
                    } else {
                        start(hairCtlFragment);
                    }

                }

                @Override
                public void failure(Exception e) {

                }
            }).execute(bitmap);
        } else {
            HairWallCtlFragment hairCtlFragment = HairWallCtlFragment
                    .newInstance(hairStyleBean.getStyle(),
                            hairStyleBean.getNameclass(),
                            finalChoosePosition, imgPath, true, isMainShowWall);
            if (isMainShowWall) {
                ((MainFragment) getParentFragment().getParentFragment().getParentFragment())
                        .start(hairCtlFragment);
            } else {
                start(hairCtlFragment);
            }
        }
    }

    /**
     * A style whose pay value is not "0" needs a subscription or the one-time unlock flag. Without
     * either, a MainEvent 1016 is posted and nothing else happens.
     */
    public void hairClickListener(int position, JsonBean.HairStyleBean item, Bitmap hairBmp) {
        boolean needPurchase = !TextUtils.equals(item.getPay(), "0");
        if (needPurchase && !GlobalData.isPurchaceSubscribe() && !Constants.IS_UNLOCK_HAIR) {
            EventBusUtils.post(new MainEvent(1016, new Integer[]{1002, 1001}));
        } else {
            // Opening a paid style uses up the one-time unlock.
            if (needPurchase) {
                Constants.IS_UNLOCK_HAIR = false;
            }
            // All three photo sources lead to showHairFragment with the newly chosen photo path
            // instead of this fragment's imgPath.
            CustomDialog dialog = new CustomDialog();
            dialog.setActivity(_mActivity);
            dialog.setCallback(new CustomDialog.Callback() {
                @Override
                public void onCamera(String path) {
                    showHairFragment(position, path, hairBmp, item);
                }

                @Override
                public void onLastPhoto(String path) {
                    showHairFragment(position, path, hairBmp, item);
                }

                @Override
                public void onAlbum(String path) {
                    showHairFragment(position, path, hairBmp, item);
                }
            });
            // The dialog is shown only while the fragment is attached to a fragment manager.
            if (getFragmentManager() != null) {
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                if (fragmentTransaction != null) {
                    dialog.show(getFragmentManager(), "");
                }
            }
        }
    }

}
