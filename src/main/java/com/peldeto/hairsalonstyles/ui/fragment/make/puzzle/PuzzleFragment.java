/*
 * Builds a photo collage from the image paths passed to newInstance, then hands a rendered
 * snapshot to a design screen chosen by intentType. The arguments are read in onCreate, and
 * initView picks a starting layout and wires the seek bar. The async decoding and layout previews
 * start only in onLazyInitView, after the view has been posted. Two lists are filled by
 * AsyncTasks: full-size bitmaps that become pieces of mSquarePuzzleView, and small thumbnails that
 * feed the layout chooser once every file has reported. The bottom buttons edit the selected piece
 * or open option panels, and the menu item renders the view to a cached file.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make.puzzle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.adapter.make.puzzle.PuzzleAdapter;
import com.peldeto.hairsalonstyles.adapter.make.puzzle.PuzzleBgAdapter;
import com.peldeto.hairsalonstyles.adapter.make.puzzle.PuzzleBorderAdapter;
import com.peldeto.hairsalonstyles.base.BaseBackFragment;
import com.peldeto.hairsalonstyles.instance.DesignTempletInstance;
import com.peldeto.hairsalonstyles.listener.impl.ProductListenerImpl;
import com.peldeto.hairsalonstyles.ui.fragment.make.cupdesign.CupDesignFragment;
import com.peldeto.hairsalonstyles.ui.weight.DegreeSeekBar;
import com.peldeto.hairsalonstyles.ui.weight.puzzle.PuzzleUtils;
import com.peldeto.hairsalonstyles.utils.anim.AnimationUtils;
import com.peldeto.hairsalonstyles.utils.canvas.BitmapUtils;
import com.peldeto.hairsalonstyles.utils.other.Debug;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;
import com.peldeto.phoneshirtlibrary.fragment.productFragments.OpenDesignFragment;
import com.xiaopo.flying.puzzle.PuzzleLayout;
import com.xiaopo.flying.puzzle.PuzzlePiece;
import com.xiaopo.flying.puzzle.PuzzleView;
import com.xiaopo.flying.puzzle.SquarePuzzleView;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.Filter;
import com.yanzhenjie.album.api.widget.Widget;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/*
 * 类描述：拼图制作
 */
public class PuzzleFragment extends BaseBackFragment
        implements Toolbar.OnMenuItemClickListener, PuzzleAdapter.OnItemClickListener, PuzzleBorderAdapter.PuzzleBorderListener, PuzzleBgAdapter.PuzzleBgListener {
    private static final String TAG = "PuzzleFragment";
    /**
     * Bundle key for the image path list; newInstance writes it and onCreate reads it back.
     */
    private static final String FILES = "PuzzleFragment_files";
    private static final String INTENT_TYPE = "PuzzleFragment_intent_type";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mToolbarParent)
    FrameLayout mToolbarParent;
    @BindView(R.id.mSquarePuzzleView)
    SquarePuzzleView mSquarePuzzleView;
    @BindView(R.id.mContent)
    FrameLayout mContent;
    @BindView(R.id.mDegreeSeekBar)
    DegreeSeekBar mDegreeSeekBar;
    @BindView(R.id.mRecyclerPuzzle)
    RecyclerView mRecyclerPuzzle;
    @BindView(R.id.mRecyclerAlbumBorder)
    RecyclerView mRecyclerAlbumBorder;
    @BindView(R.id.mRecyclerBg)
    RecyclerView mRecyclerBg;
    @BindView(R.id.mOptionsParent)
    FrameLayout mOptionsParent;
    @BindView(R.id.mReplace)
    ImageView mReplace;
    @BindView(R.id.mRotate)
    ImageView mRotate;
    @BindView(R.id.mFlipHorizontal)
    ImageView mFlipHorizontal;
    @BindView(R.id.mFlipVertical)
    ImageView mFlipVertical;
    @BindView(R.id.mBorder)
    ImageView mBorder;
    @BindView(R.id.mCorner)
    ImageView mCorner;
    @BindView(R.id.mModel)
    ImageView mModel;
    @BindView(R.id.mBottomParent)
    FrameLayout mBottomParent;
    @BindView(R.id.mAlbumBorderParent)
    LinearLayout mAlbumBorderParent;
    @BindView(R.id.mClearBorder)
    TextView mClearBorder;
    @BindView(R.id.mAlbumBorder)
    ImageView mAlbumBorder;
    @BindView(R.id.mAlbumBgParent)
    LinearLayout mAlbumBgParent;
    @BindView(R.id.mClearBg)
    TextView mClearBg;
    @BindView(R.id.mAlbumBg)
    ImageView mAlbumBg;

    /**
     * Released in onDestroyView; ButterKnife then nulls the bound views, and LoadBitmap checks for
     * that.
     */
    Unbinder unbinder;
    private ArrayList<String> mFiles = null;
    /**
     * Full-size decoded pieces, kept so a layout change can re-add them without decoding again;
     * null until the first loadPhoto call.
     */
    private List<Bitmap> bitmaps = null;
    /**
     * Small thumbnails used only by the layout chooser; its size is compared with mFiles.size() to
     * know when all decoding has finished.
     */
    private List<Bitmap> bitmapList = null;
    /**
     * Index of the piece last selected in the view; stays -1 until a selection, which makes
     * check() refuse piece edits.
     */
    private int mPosition = -1;
    private PuzzleAdapter puzzleAdapter = null;
    /**
     * Layout chosen in initView; loadPhoto caps the number of pieces by its area count.
     */
    private PuzzleLayout puzzleLayout;
    /**
     * Selects the target screen in intentFragment; when arguments exist, onCreate replaces this
     * default with the bundle value.
     */
    private int intentType = 5;

    /**
     * Decides what the seek bar edits; it stays 0 until Border or Corner is pressed, so scrolling
     * before that matches no case and changes nothing.
     */
    private int controlFlag;
    private static final int FLAG_CONTROL_LINE_SIZE = 1;
    private static final int FLAG_CONTROL_CORNER = 1 + 1;

    /**
     * Packs the paths and target type into arguments so the fragment can be re-created with them.
     */
    public static PuzzleFragment newInstance(ArrayList<String> files, int intentType) {
        Bundle args = new Bundle();
        args.putStringArrayList(PuzzleFragment.FILES, files);
        args.putInt(PuzzleFragment.INTENT_TYPE, intentType);
        PuzzleFragment fragment = new PuzzleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mFiles = args.getStringArrayList(FILES);
            intentType = args.getInt(INTENT_TYPE);
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.make_puzzle_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return attachToSwipeBack(view);
    }

    @Override
    public void onDestroyView() {
        // Posted first so the loading indicator is dismissed even if teardown fails later.
        EventBusUtils.postMainHideLoad();
        super.onDestroyView();
        unbinder.unbind();
        // Nulling both lists also ends the initPuzzleModeLayoutAdapter polling loop, which returns
        // when bitmapList is null.
        if (bitmaps != null)
            bitmaps = null;
        if (bitmapList != null)
            bitmapList = null;
    }

    private void initView() {

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        initToolbar(toolbar);
        toolbar.setTitle(R.string.stringPicturePuzzle);
        setHasOptionsMenu(true);
        toolbar.setOnMenuItemClickListener(this);


        Log.e("Test_", "------------" + mFiles.size());
        // The first argument depends on the file count: 4 files give 1, and 3 or fewer give 0.
        int nums = mFiles.size() > 3 ? 1 : 0;
        puzzleLayout = PuzzleUtils.getPuzzleLayout(nums, mFiles.size(), 0);
        mSquarePuzzleView.setPuzzleLayout(puzzleLayout);
        mSquarePuzzleView.setTouchEnable(true);
        // Lines start hidden; onMBorderClicked toggles them and reads back this size of 4 for the
        // seek bar.
        mSquarePuzzleView.setNeedDrawLine(false);
        mSquarePuzzleView.setNeedDrawOuterLine(false);
        mSquarePuzzleView.setLineSize(4);
        mSquarePuzzleView.setLineColor(Color.BLACK);
        mSquarePuzzleView.setSelectedLineColor(Color.BLACK);
        mSquarePuzzleView.setHandleBarColor(Color.BLACK);
        mSquarePuzzleView.setAnimateDuration(300);

        // Keeps the library's piece index so replace can update the same slot in bitmaps and
        // bitmapList.
        mSquarePuzzleView.setOnPieceSelectedListener(new PuzzleView.OnPieceSelectedListener() {
            @Override
            public void onPieceSelected(PuzzlePiece puzzlePiece, int position) {
                mPosition = position;
            }
        });
        mSquarePuzzleView.setPiecePadding(10);
        // The seek bar starts at the current line size, 4, inside the 0..30 range used for line
        // width.
        mDegreeSeekBar.setCurrentDegrees((int) mSquarePuzzleView.getLineSize());
        mDegreeSeekBar.setDegreeRange(0, 30);
        mDegreeSeekBar.setScrollingListener(new DegreeSeekBar.ScrollingListener() {
            @Override
            public void onScrollStart() {

            }

            @Override
            public void onScroll(int degrees) {
                // One seek bar serves two settings; the value goes to the line size or the corner
                // radian depending on the last button pressed.
                switch (controlFlag) {
                    case FLAG_CONTROL_LINE_SIZE:
                        mSquarePuzzleView.setLineSize(degrees);
                        break;
                    case FLAG_CONTROL_CORNER:
                        mSquarePuzzleView.setPieceRadian(degrees);
                        break;
                }
            }

            @Override
            public void onScrollEnd() {

            }
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Runs on the view's message queue after the view is attached, so the measured heights
        // read by initPuzzleModeAdapter come from a finished layout; the border and background
        // lists below are set up at once instead.
        mSquarePuzzleView.post(new Runnable() {
            @Override
            public void run() {
                loadPhoto();
                loadBitmaps();
                initPuzzleModeAdapter();
                initPuzzleModeLayoutAdapter();
            }
        });
        initPuzzleBorderAdapter();
        initPuzzleBgAdapter();
    }

    /*
     *   加载图片
     */
    private void loadPhoto() {
        if (mFiles == null) {
            Debug.debug(TAG, "mFiles is null ");
            return;
        }
        // Caps the work at the smaller of file count and area count: 5 files and a 4-area layout
        // start 4 decodes.
        int length = (mFiles.size() > puzzleLayout.getAreaCount()) ? puzzleLayout.getAreaCount() : mFiles.size();

        // First call: decode asynchronously, and each LoadBitmap adds its own piece when it
        // finishes. Later calls, such as after a layout switch, re-add the cached bitmaps to the
        // view.
        if (bitmaps == null) {
            bitmaps = new ArrayList<>();
            for (int i = 0; i < length; i++) {
                new LoadBitmap().execute(mFiles.get(i));
            }
        } else
            for (int i = 0; i < length && i < bitmaps.size(); i++) {
                mSquarePuzzleView.addPiece(bitmaps.get(i));
            }
    }

    /**
     * 压缩图片
     */
    private void loadBitmaps() {
        if (mFiles == null)
            return;
        // Unlike loadPhoto, one thumbnail task starts per file with no area cap, because the
        // chooser waits for mFiles.size() results.
        if (bitmapList == null) {
            bitmapList = new ArrayList<>();
            for (int i = 0; i < mFiles.size(); i++) {
                new LoadBitmaps().execute(mFiles.get(i));
            }
        }
    }

    /**
     * @description 拼图模式
     */
    private void initPuzzleModeAdapter() {

        // Creates the adapter only once, because onLazyInitView may run its posted block again.
        if (puzzleAdapter != null)
            return;
        puzzleAdapter = new PuzzleAdapter();
        // The item size comes from the list's measured height, which is why this runs inside the
        // post in onLazyInitView.
        puzzleAdapter.setmLength(mRecyclerPuzzle.getMeasuredHeight());
        puzzleAdapter.setOnItemClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerPuzzle.setLayoutManager(linearLayoutManager);
        mRecyclerPuzzle.setAdapter(puzzleAdapter);
        mRecyclerPuzzle.setHasFixedSize(true);
    }

    /*
    puzzle mode layout adapter
    */
    private void initPuzzleModeLayoutAdapter() {
        // Polls every 300 ms until every thumbnail task has reported. Example: with 4 files and 2
        // thumbnails done, it schedules itself again; once 4 are in, it loads the layouts for 4
        // images with those thumbnails into the chooser.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // bitmapList is null before loadBitmaps and after onDestroyView, and this check
                // ends the loop in both cases.
                if (bitmapList == null)
                    return;
                if (mFiles.size() == bitmapList.size())
                    puzzleAdapter.refreshData(PuzzleUtils.getPuzzleLayouts(mFiles.size()), bitmapList);
                else
                    initPuzzleModeLayoutAdapter();
            }
        }, 300);
    }

    /**
     * @description 相册边框
     */
    private void initPuzzleBorderAdapter() {
        // 15 frame drawables; a tap comes back through onClickItemBorder with the chosen resource
        // id.
        List<Integer> listBitmap = Arrays.asList(R.drawable.album_1, R.drawable.album_2, R.drawable.album_3, R.drawable.album_4, R.drawable.album_5, R.drawable.album_6, R.drawable.album_7, R.drawable.album_8, R.drawable.album_9, R.drawable.album_10, R.drawable.album_11, R.drawable.album_12, R.drawable.album_13, R.drawable.album_14, R.drawable.album_15);

        PuzzleBorderAdapter adapter = new PuzzleBorderAdapter(listBitmap, mRecyclerAlbumBorder.getMeasuredHeight(), this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerAlbumBorder.setLayoutManager(linearLayoutManager);
        mRecyclerAlbumBorder.setAdapter(adapter);
    }

    /**
     * @description 边框背景
     */
    private void initPuzzleBgAdapter() {
        List<Integer> listBitmap = Arrays.asList(R.drawable.frame_1, R.drawable.frame_2, R.drawable.frame_3, R.drawable.frame_4, R.drawable.frame_5, R.drawable.frame_6, R.drawable.frame_7);

        // Item size is taken from mRecyclerAlbumBorder's measured height, the same value the
        // border list uses.
        PuzzleBgAdapter adapter = new PuzzleBgAdapter(listBitmap, mRecyclerAlbumBorder.getMeasuredHeight(), this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerBg.setLayoutManager(linearLayoutManager);
        mRecyclerBg.setAdapter(adapter);
    }

    /**
     * @param position 位置
     * @param resId    资源
     * @description 相册边框
     */
    @Override
    public void onClickItemBorder(int position, @DrawableRes int resId) {
        // Decodes the drawable and builds a matrix from the view's measured size and the bitmap
        // size, so the frame is drawn to fit the square view.
        Bitmap bitmap = BitmapUtils.bitmapByDrawableResId(resId);
        int bmpWidth = bitmap.getWidth();
        int bmpHeight = bitmap.getHeight();
        int measuredHeight = mSquarePuzzleView.getMeasuredHeight();
        Matrix matrix = BitmapUtils.center(mSquarePuzzleView.getMeasuredWidth(), measuredHeight, bmpWidth, bmpHeight);
        // The matrix is set before the bitmap, and onMClearBorderClicked clears both in the same
        // order.
        mSquarePuzzleView.setmAlbumBordeerMatrix(matrix);
        mSquarePuzzleView.setmAlbumBorderBmp(bitmap);
    }

    @Override
    public void onClickItemBg(int position, int resId) {
        mSquarePuzzleView.setBackgroundResource(resId);
    }

    /**
     * @param puzzleLayout 拼图模式布局
     * @param position     位置
     */
    @Override
    public void onItemClick(PuzzleLayout puzzleLayout, int position) {
        // The chosen layout goes to the view without replacing the puzzleLayout field, so
        // loadPhoto still caps pieces by the initial layout's area count.
        mSquarePuzzleView.setPuzzleLayout(puzzleLayout);
        loadPhoto();
    }

    /**
     * Piece edits need both a live selection in the view and a recorded index; otherwise a
     * snackbar is shown and false is returned.
     */
    public boolean check() {
        if (!mSquarePuzzleView.isSelect() || mPosition < 0) {
            Snackbar.make(mSquarePuzzleView, R.string.stringToastChocie, Snackbar.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * @description 替换
     */
    @OnClick(R.id.mReplace)
    public void onMReplaceClicked() {
        if (!check())
            return;
        Album.image(getActivity())
                .singleChoice()
                .filterSize(new Filter<Long>() {
                    @Override
                    public boolean filter(Long attributes) {
                        // Marks images smaller than 102400 bytes; with
                        // afterFilterVisibility(false) those marked files are left out of the
                        // picker.
                        return attributes < 1024 * 100;
                    }
                })
                .afterFilterVisibility(false)
                .columnCount(3)
                .widget(
                        Widget.newLightBuilder(getActivity())
                                .title(R.string.stringAlbum)
                                .build())
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull final ArrayList<AlbumFile> result) {
                        // The 100 ms delay puts the decode after the picker has handed control
                        // back. The full image replaces the cached piece and the on-screen piece,
                        // and a new thumbnail then updates the layout previews.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Bitmap bitmap = BitmapUtils.compressImageToBitmapAuto(result.get(0).getPath());
                                // Writes into slot mPosition, so the piece must already be in
                                // bitmaps; a layout switch through loadPhoto re-adds this
                                // replacement rather than the old image.
                                bitmaps.set(mPosition, bitmap);//原始图片
                                mSquarePuzzleView.replace(bitmap);//替换到拼图上
                                //用于查看拼图效果的小图
                                bitmapList.set(mPosition, BitmapUtils.compressImageToBitmap(result.get(0).getPath(), 8));
                                // Both lists now have the same size as before, so the next poll
                                // refreshes the chooser with the new thumbnail.
                                initPuzzleModeLayoutAdapter();
                            }
                        }, 100);

                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {
                    }
                })
                .start();
    }

    /**
     * @description 旋转90度
     */
    @OnClick(R.id.mRotate)
    public void onMRotateClicked() {
        if (!check())
            return;
        // Rotates the selected piece by 90 degrees each press; four presses return it to its
        // start.
        mSquarePuzzleView.rotate(90);
    }

    /**
     * @description 水平翻转
     */
    @OnClick(R.id.mFlipHorizontal)
    public void onMFlipHorizontalClicked() {
        if (!check())
            return;
        mSquarePuzzleView.flipHorizontally();
    }

    /**
     * @description 垂直翻转
     */
    @OnClick(R.id.mFlipVertical)
    public void onMFlipVerticalClicked() {
        if (!check())
            return;
        mSquarePuzzleView.flipVertically();
    }

    /**
     * @description 边框
     */
    @OnClick(R.id.mBorder)
    public void onMBorderClicked() {
        // Closes the other panels so only the seek bar is on screen while the line width is
        // edited.
        AnimationUtils.hideViewAnimation(mRecyclerPuzzle);
        AnimationUtils.hideViewAnimation(mAlbumBorderParent);
        AnimationUtils.hideViewAnimation(mAlbumBgParent);
        controlFlag = FLAG_CONTROL_LINE_SIZE;
        // Each press switches line drawing on or off, and the seek bar's visibility follows that
        // state.
        mSquarePuzzleView.setNeedDrawLine(!mSquarePuzzleView.isNeedDrawLine());
        if (mSquarePuzzleView.isNeedDrawLine()) {
            mDegreeSeekBar.setVisibility(View.VISIBLE);
            // Reloads the current size and the 0..30 range, since Corner may have left the bar at
            // 0..100 with a radian value.
            mDegreeSeekBar.setCurrentDegrees((int) mSquarePuzzleView.getLineSize());
            mDegreeSeekBar.setDegreeRange(0, 30);
        } else
            mDegreeSeekBar.setVisibility(View.INVISIBLE);
    }

    /**
     * @description 圆角
     */
    @OnClick(R.id.mCorner)
    public void onMCornerClicked() {
        AnimationUtils.hideViewAnimation(mRecyclerPuzzle);
        AnimationUtils.hideViewAnimation(mAlbumBorderParent);
        AnimationUtils.hideViewAnimation(mAlbumBgParent);
        // A second press while the bar already edits corners hides it, which makes the button a
        // toggle.
        if (controlFlag == FLAG_CONTROL_CORNER && mDegreeSeekBar.getVisibility() == View.VISIBLE) {
            mDegreeSeekBar.setVisibility(View.INVISIBLE);
            return;
        }
        // The value is set before the range changes to 0..100, and it starts from the view's
        // current radian so the first scroll does not jump.
        mDegreeSeekBar.setCurrentDegrees((int) mSquarePuzzleView.getPieceRadian());
        controlFlag = FLAG_CONTROL_CORNER;
        mDegreeSeekBar.setVisibility(View.VISIBLE);
        mDegreeSeekBar.setDegreeRange(0, 100);
    }

    /**
     * @description 模式
     */
    @OnClick(R.id.mModel)
    public void onMModelClicked() {
        // Hides the seek bar and other panels, then shows or hides the layout chooser.
        mDegreeSeekBar.setVisibility(View.INVISIBLE);
        AnimationUtils.hideViewAnimation(mAlbumBorderParent);
        AnimationUtils.hideViewAnimation(mAlbumBgParent);
        AnimationUtils.toggleView(mRecyclerPuzzle);
    }

    @OnClick(R.id.mAlbumBorder)
    public void onMAlbumBorderClicked() {
        // Same panel rule as the other buttons: only the frame list stays open, shown or hidden
        // with each press.
        mDegreeSeekBar.setVisibility(View.INVISIBLE);
        AnimationUtils.hideViewAnimation(mRecyclerPuzzle);
        AnimationUtils.hideViewAnimation(mAlbumBgParent);
        AnimationUtils.toggleView(mAlbumBorderParent);
    }


    @OnClick(R.id.mAlbumBg)
    public void onMAlbumBg() {
        mDegreeSeekBar.setVisibility(View.INVISIBLE);
        AnimationUtils.hideViewAnimation(mRecyclerPuzzle);
        AnimationUtils.hideViewAnimation(mAlbumBorderParent);
        AnimationUtils.toggleView(mAlbumBgParent);
    }

    @OnClick(R.id.mClearBorder)
    public void onMClearBorderClicked() {
        // Clearing both values removes the frame that onClickItemBorder set.
        mSquarePuzzleView.setmAlbumBordeerMatrix(null);
        mSquarePuzzleView.setmAlbumBorderBmp(null);
    }


    @OnClick(R.id.mClearBg)
    public void onMClearBgClicked() {
        // Resource id 0 removes the view's background, undoing onClickItemBg.
        mSquarePuzzleView.setBackgroundResource(0);
    }

    /*
     *  创建菜单
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears items added by the activity or earlier fragments so only make_menu is shown.
        menu.clear();
        inflater.inflate(R.menu.make_menu, menu);
    }


    /*
     *   监听点击事件
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.mMake) {
            // Renders the current collage, writes it through BitmapUtils.viewForCache, and sends
            // the returned path to the target screen.
            Bitmap bitmap = createBitmap(mSquarePuzzleView);

            String imgPath = BitmapUtils.viewForCache(bitmap);

            intentFragment(intentType, imgPath);
        }
        // Returns true for every item, so no item click goes on to other handlers.
        return true;
    }

    private void intentFragment(int type, String path) {
        // Type 5 opens the cup designer with the path. Types 6 and 7 open OpenDesignFragment with
        // codes 1001 and 1002, the template JSON and a file Uri. startWithPop replaces this
        // fragment, and any other type does nothing.
        switch (type) {
            case 5:
                startWithPop(CupDesignFragment.newInstance(path));
                break;
            case 6:
                OpenDesignFragment fragment = OpenDesignFragment.newInstance(1001, DesignTempletInstance.getInstance().getJson(), Uri.fromFile(new File(path)));
                fragment.setProductListener(new ProductListenerImpl(_mActivity, fragment));
                startWithPop(fragment);
                break;
            case 7:
                OpenDesignFragment wallpaperFragment = OpenDesignFragment.newInstance(1002, DesignTempletInstance.getInstance().getJson(), Uri.fromFile(new File(path)));
                wallpaperFragment.setProductListener(new ProductListenerImpl(_mActivity, wallpaperFragment));
                startWithPop(wallpaperFragment);
                break;
        }
    }


    /**
     * Decodes one full-size piece off the main thread; onPostExecute runs on the main thread, so
     * touching the view there is allowed.
     */
    class LoadBitmap extends AsyncTask<String, Void, Bitmap> {

        LoadBitmap() {
            super();
        }

        @Override
        protected Bitmap doInBackground(String... file) {
            return BitmapUtils.compressImageToBitmapAuto(file[0]);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // After onDestroyView the unbound view field is null, so late results are dropped
            // instead of reaching the nulled bitmaps list. Pieces are added in completion order.
            if (mSquarePuzzleView != null && bitmap != null) {
                mSquarePuzzleView.addPiece(bitmap);
                bitmaps.add(bitmap);
            }
        }
    }


    /**
     * Thumbnail decode with the same argument 8 as the replace path, so preview images stay
     * consistent.
     */
    class LoadBitmaps extends AsyncTask<String, Void, Bitmap> {
        LoadBitmaps() {
            super();
        }

        @Override
        protected Bitmap doInBackground(String... file) {
            return BitmapUtils.compressImageToBitmap(file[0], 8);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // Added even when the bitmap is null, so each finished task counts once toward the
            // mFiles.size() total that initPuzzleModeLayoutAdapter waits for.
            if (bitmapList != null)
                bitmapList.add(bitmap);
        }
    }

    /**
     * 将PuzzleView保存为Bitmap
     */
    public Bitmap createBitmap(PuzzleView puzzleView) {
        // Removes the selection state and redraws first, so the snapshot is taken without the
        // selected-piece highlight.
        puzzleView.clearHandling();
        puzzleView.invalidate();
        // A bitmap the size of the view, at 4 bytes per pixel: a 1080x1080 view takes about 4.6
        // MB. A view not yet laid out has zero size, and Bitmap.createBitmap throws for that.
        Bitmap cacheBitmap = Bitmap.createBitmap(puzzleView.getWidth(), puzzleView.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(cacheBitmap);
        puzzleView.draw(canvas);
        return cacheBitmap;
    }

}
