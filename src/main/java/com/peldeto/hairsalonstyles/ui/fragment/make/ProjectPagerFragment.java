/*
 * Shows a grid of eight feature tiles and opens the matching editing screen on the grandparent
 * MainFragment when one is tapped. The tile order built in initRecyclerDate lines up with the
 * integer constants that OnItemClick and startFragment switch on. Face features (0, 1, 3, 4) first
 * ask for a photo through CustomDialog, STAR_HAIR opens directly, and product designs (5–7) go
 * through showCAP, which picks one photo for startFragment or several for startPuzzle. Setup is
 * split: onCreateView only finds the RecyclerView, and onLazyInitView later builds the listener,
 * layout manager, data and adapter, in that order.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.adapter.ProjectAdapter;
import com.peldeto.hairsalonstyles.bean.ProjectBean;
import com.peldeto.hairsalonstyles.dialog.BottomChooseFunDialog;
import com.peldeto.hairsalonstyles.dialog.CustomDialog;
import com.peldeto.hairsalonstyles.event.ChoiceEvent;
import com.peldeto.hairsalonstyles.instance.DesignTempletInstance;
import com.peldeto.hairsalonstyles.listener.BottomChooseFunListener;
import com.peldeto.hairsalonstyles.listener.OnItemListener;
import com.peldeto.hairsalonstyles.listener.impl.ProductListenerImpl;
import com.peldeto.hairsalonstyles.ui.fragment.MainFragment;
import com.peldeto.hairsalonstyles.ui.fragment.make.beauty.BeautyFragment;
import com.peldeto.hairsalonstyles.ui.fragment.make.cosmeticcontactlense.CosmeticFragment;
import com.peldeto.hairsalonstyles.ui.fragment.make.cupdesign.CupDesignFragment;
import com.peldeto.hairsalonstyles.ui.fragment.make.hairrecommend.HairInformation;
import com.peldeto.hairsalonstyles.ui.fragment.make.puzzle.PuzzleFragment;
import com.peldeto.hairsalonstyles.ui.fragment.make.starface.ChoiceImageFragment;
import com.peldeto.hairsalonstyles.ui.fragment.make.starface.ChooseChangeTypeFragment;
import com.peldeto.hairsalonstyles.ui.fragment.make.tryornaments.TryOrnamentsCtlFragment;
import com.peldeto.hairsalonstyles.utils.other.Debug;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;
import com.peldeto.hairsalonstyles.utils.other.OtherUtils;
import com.peldeto.phoneshirtlibrary.fragment.productFragments.OpenDesignFragment;
import com.peldeto.phoneshirtlibrary.listener.ProductListener;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.Filter;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.album.wrapper.UriWrapper;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class ProjectPagerFragment extends SupportFragment implements OnItemListener {
    private final static String TAG = "ProjectPagerFragment";

    /**
     * Grid column count. It starts at 2, and initRecycler raises it to 3 on a pad before the
     * layout manager and the adapter read it.
     */
    private int mColumn = 2;

    /**
     * Tile data built by initRecyclerDate; entry i pairs arrIcon[i] with string i of array_star.
     */
    private List<ProjectBean> mList;

    private RecyclerView mRecycler;

    /**
     * Latest album selection. initView resets it to an empty list, the single-choice album result
     * replaces it, and intentFragment reads its first entry.
     */
    private ArrayList<AlbumFile> mReslut;

    /**
     * Holds the last product design screen that startFragment opened for type 6 or 7.
     */
    private OpenDesignFragment openDesignFragment;

    /**
     * Source-only marker for the int values showCAP accepts; each value equals the position of the
     * matching tile below.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DesignType {
        int CUP_DESIGN = 5;
        int PHONE_DESIGN = 6;
        int T_SHIRT_DESIGN = 7;
    }

    /**
     * Tile positions, in the same order as arrIcon and the string array; OnItemClick and
     * startFragment both switch on them.
     */
    private static final int BEAUTY=0;
    private static final int HAIR_RECOMMEND=1;
    private static final int STAR_HAIR=2;
    private static final int COSMETIC_CONTACT_LENSES=3;
    private static final int TRY_ORNAMENTS=4;
    private static final int CUP=5;
    private static final int DESIGN_OF_CALL_PHONE_SHELL=6;
    private static final int T_SHIRT_DIDIGN=7;

    private SupportFragment[] mSupportFragments = new SupportFragment[]{
            ChoiceImageFragment.newInstance(1001),
            ChoiceImageFragment.newInstance(1002)
    };

    /**
     * Built in onLazyInitView and handed to each OpenDesignFragment, so it is null until lazy init
     * has run.
     */
    private ProductListener productListener;


    public static ProjectPagerFragment newInstance() {
        Bundle args = new Bundle();
        ProjectPagerFragment fragment = new ProjectPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.project_pager_fragment, container, false);
        initView(view);
        return view;
    }

    /**
     * Only finds the RecyclerView; its layout manager and adapter are attached later, in
     * onLazyInitView.
     */
    private void initView(View view) {
        mRecycler = (RecyclerView) view.findViewById(R.id.mRecycler);
        mReslut = new ArrayList<>();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Requires the grandparent fragment to be a MainFragment. Any other type throws
        // ClassCastException, and a missing parent throws NullPointerException.
        productListener = new ProductListenerImpl(_mActivity, ((MainFragment) getParentFragment().getParentFragment()));
        // Order matters: initRecycler fixes mColumn before initRecyclerAdapter passes it to
        // ProjectAdapter, and mList must exist before the adapter is built.
        initRecycler();
        initRecyclerDate();
        initRecyclerAdapter();
    }

    private void initRecycler() {
        //判断外部是否为平板电脑 平板则显示三列
        if (new OtherUtils().isPad(getActivity().getApplicationContext(), 9.7f)) {
            mColumn = 3;
        }

        GridLayoutManager mGridLauoutManager = new GridLayoutManager(getActivity().getApplicationContext(), mColumn);
        // Position 0 fills a whole row and every other item takes one cell. With 3 columns, item 0
        // spans all 3 and items 1–3 share the next row.
        mGridLauoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 ? mColumn : 1;
            }
        });
        mRecycler.setLayoutManager(mGridLauoutManager);
    }

    /**
     * Builds exactly 8 beans, so array_star needs at least 8 entries or arrStr[i] throws
     * ArrayIndexOutOfBoundsException.
     */
    private void initRecyclerDate() {
        int arrIcon[] = {
                R.drawable.makeup,
                R.drawable.recommendclass,
                R.drawable.starclass,
                R.drawable.eyeclass,
                R.drawable.ornaclass,
                R.drawable.cupclass,
                R.drawable.caseclass,
                R.drawable.tshirtclass
        };
        String arrStr[] = getResources().getStringArray(R.array.array_star);
        mList = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            ProjectBean bean = new ProjectBean(arrIcon[i], arrStr[i]);
            mList.add(bean);
        }
    }

    private void initRecyclerAdapter() {
        // Receives the final column count; registering this fragment as the click listener is what
        // routes taps to OnItemClick.
        ProjectAdapter projectAdapter = new ProjectAdapter(getActivity(),
                mList,
                getActivity(),
                mColumn
        );
        projectAdapter.setmItemClickListener(this);
        mRecycler.setAdapter(projectAdapter);
    }

    @Override
    public void OnItemClick(int position, View view, Object data) {
        switch (position) {
            case BEAUTY://美妆项目
                // Each of the three callbacks (camera, last photo, album) forwards its path
                // unchanged, so the user's choice of source does not affect which screen opens.
                final CustomDialog dialog = new CustomDialog();
                dialog.setActivity(_mActivity);
                dialog.setCallback(new CustomDialog.Callback() {
                    @Override
                    public void onCamera(String pathPhoto) {
                        startFragment(position, pathPhoto);
                    }

                    @Override
                    public void onLastPhoto(String pathPhoto) {
                        startFragment(position, pathPhoto);
                    }

                    @Override
                    public void onAlbum(String pathPhoto) {
                        startFragment(position, pathPhoto);
                    }
                });
                dialog.show(getFragmentManager(), TAG);
                break;
            case HAIR_RECOMMEND://发型推荐
                final CustomDialog hairDialog = new CustomDialog();
                hairDialog.setActivity(_mActivity);
                hairDialog.setCallback(new CustomDialog.Callback() {
                    @Override
                    public void onCamera(String pathPhoto) {
                        startFragment(position, pathPhoto);
                    }

                    @Override
                    public void onLastPhoto(String pathPhoto) {
                        startFragment(position, pathPhoto);
                    }

                    @Override
                    public void onAlbum(String pathPhoto) {
                        startFragment(position, pathPhoto);
                    }
                });
                hairDialog.show(getFragmentManager(), TAG);
                break;
            case STAR_HAIR://明星换发
                // No photo prompt here; startFragment ignores the path for this type.
                startFragment(position, null);
                break;
            case COSMETIC_CONTACT_LENSES://美瞳美妆
                final CustomDialog pupilDialog = new CustomDialog();
                pupilDialog.setActivity(_mActivity);
                pupilDialog.setCallback(new CustomDialog.Callback() {
                    @Override
                    public void onCamera(String pathPhoto) {
                        startFragment(position, pathPhoto);
                    }

                    @Override
                    public void onLastPhoto(String pathPhoto) {
                        startFragment(position, pathPhoto);
                    }

                    @Override
                    public void onAlbum(String pathPhoto) {
                        startFragment(position, pathPhoto);
                    }
                });
                pupilDialog.show(getFragmentManager(), TAG);
                break;
            case TRY_ORNAMENTS://试试首饰
                final CustomDialog jewelryDialog = new CustomDialog();
                jewelryDialog.setActivity(_mActivity);
                jewelryDialog.setCallback(new CustomDialog.Callback() {
                    @Override
                    public void onCamera(String pathPhoto) {
                        startFragment(position, pathPhoto);
                    }

                    @Override
                    public void onLastPhoto(String pathPhoto) {
                        startFragment(position, pathPhoto);
                    }

                    @Override
                    public void onAlbum(String pathPhoto) {
                        startFragment(position, pathPhoto);
                    }
                });
                jewelryDialog.show(getFragmentManager(), TAG);
                break;
            case CUP://照片杯设计
                // Types 5–7 share showCAP, which passes the position on as the design type.
                showCAP(position);
                break;
            case DESIGN_OF_CALL_PHONE_SHELL://手机壳定制
                showCAP(position);
                break;
            case T_SHIRT_DIDIGN://T恤定制
                showCAP(position);
                break;
            // Positions above 7 do nothing.
            default:
                break;
        }
    }

    /**
     * 发送选中位置事件
     */
    public void eventPosition(String postion) {
        // postion must be a decimal integer string, otherwise Integer.valueOf throws
        // NumberFormatException. The parsed index is posted in a ChoiceEvent with code 1003.
        EventBusUtils.post(new ChoiceEvent(1003, Integer.valueOf(postion)));
    }

    /**
     * Opens a bottom sheet with three choices: one album photo, one camera photo, or a set of 2–9
     * album photos. The first two end in startFragment(type, path) and the third in
     * startPuzzle(type, paths). The sheet is dismissed only after a usable result, so cancelling
     * or picking too few images leaves it open.
     */
    public void showCAP(final @DesignType int type) {
        BottomChooseFunDialog takePhotoDialog = new BottomChooseFunDialog(getContext(),
                _mActivity, R.layout.make_project_camera_album_puzzle, 1002,
                new BottomChooseFunListener() {
                    @Override
                    public void onAlbumListener(final Dialog dialog) {
                        Album.image(getActivity()) // Image selection.
                                .singleChoice()
                                .filterSize(new Filter<Long>() {//过滤掉过小的图片，单位byte
                                    @Override
                                    public boolean filter(Long size) {
                                        // Returning true filters out images smaller than 100 *
                                        // 1024 = 102400 bytes, and afterFilterVisibility(false)
                                        // hides them from the picker.
                                        return size < 100 * 1024;
                                    }
                                })
                                .afterFilterVisibility(false)
                                .columnCount(3)
                                .widget(
                                        Widget.newLightBuilder(getActivity())
                                                .title(R.string.stringAlbum)
                                                .build()
                                )
                                .onResult(new Action<ArrayList<AlbumFile>>() {
                                    @Override
                                    public void onAction(ArrayList<AlbumFile> result) {
                                        // Stored in the field, so the delayed runnable reads
                                        // mReslut when it runs rather than this callback's list.
                                        mReslut = result;
                                        if (mReslut != null && mReslut.size() > 0) {
                                            // The Handler uses the calling thread's Looper. The
                                            // screen opens 100 ms later, and the sheet is
                                            // dismissed after it has started.
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    startFragment(type, mReslut.get(0).getPath());
                                                    if (dialog != null && dialog.isShowing()) {
                                                        dialog.dismiss();
                                                    }
                                                }
                                            }, 100);
                                        }
                                    }
                                })
                                .start();

                    }

                    @Override
                    public void onCameraListener(final Dialog dialog) {
                        Album.camera(getContext())
                                .image()
                                .onResult(new Action<UriWrapper>() {
                                    @Override
                                    public void onAction(UriWrapper result) {
                                        // The camera path is used at once, with no delay, and the
                                        // sheet is dismissed after the screen starts.
                                        startFragment(type, result.getPath());
                                        if (dialog != null && dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                    }
                                })
                                .onCancel(new Action<String>() {
                                    @Override
                                    public void onAction(String result) {
                                    }
                                })
                                .start();
                    }

                    @Override
                    public void onCustomListener(final Dialog dialog) {
                        Album.image(getActivity())
                                .multipleChoice()
                                .filterSize(new Filter<Long>() {
                                    @Override
                                    public boolean filter(Long size) {
                                        return size < 100 * 1024;
                                    }
                                })
                                .afterFilterVisibility(false)
                                .selectCount(9)
                                .widget(
                                        Widget.newLightBuilder(getContext())// Widget配置
                                                .title(R.string.stringAlbum)
                                                .build()
                                ).onResult(new Action<ArrayList<AlbumFile>>() {
                            @Override
                            public void onAction(final ArrayList<AlbumFile> result) {
                                // Picking one image or none posts a toast event with code 1032 and
                                // returns without dismissing, so the user can choose again.
                                if (result.size() < 2) {
                                    EventBusUtils.postToast(1032, R.string.label_choose_two_img);
                                    return;
                                }
                                for (int i = 0; i < result.size(); i++) {
                                    // Only logs each path; the list passed on is built in the next
                                    // loop.
                                    Debug.debug(TAG, result.get(i).getPath() + "");
                                }
                                ArrayList<String> arrayList = new ArrayList<>();
                                for (int i = 0; i < result.size(); i++) {
                                    arrayList.add(result.get(i).getPath());
                                }
                                // Here the sheet is dismissed before startPuzzle runs, the reverse
                                // of the single-photo order.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (dialog != null && dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                        startPuzzle(type, arrayList);
                                    }
                                }, 100);
                            }
                        }).onCancel(new Action<String>() {
                            @Override
                            public void onAction(String result) {
                            }
                        }).start();

                    }
                });
        takePhotoDialog.show();
    }

    /**
     * Only type 5 acts: it opens CupDesignFragment as a sibling screen from the first entry of
     * mReslut, which therefore must be non-empty.
     */
    private void intentFragment(int type) {
        switch (type) {
            case 5:
                ((MainFragment) getParentFragment().getParentFragment())
                        .startBrotherFragment(CupDesignFragment.newInstance(mReslut.get(0).getPath()));
                break;
        }
    }

    /**
     * Opens the screen for type on the grandparent MainFragment. Any exception is caught and
     * printed, so the user stays on the current screen. That includes a failed cast or a null
     * pathPhoto reaching new File for types 6 and 7.
     */
    public void startFragment(int type, String pathPhoto) {
        try {
            MainFragment mMainFragment = ((MainFragment) getParentFragment().getParentFragment());
            switch (type) {
                case BEAUTY://美妆项目
                    mMainFragment.start(BeautyFragment.newInstance(pathPhoto));
                    break;
                case HAIR_RECOMMEND://发型推荐
                    mMainFragment.start(HairInformation.newInstance(pathPhoto));
                    break;
                case STAR_HAIR://明星换发
                    // pathPhoto is not used for this type.
                    mMainFragment.start(ChooseChangeTypeFragment.newInstance());
                    break;
                case COSMETIC_CONTACT_LENSES://美瞳美妆
                    mMainFragment.start(CosmeticFragment.newInstance(pathPhoto));
                    break;
                case TRY_ORNAMENTS://试试首饰
                    mMainFragment.start(TryOrnamentsCtlFragment.newInstance(pathPhoto));
                    break;
                case CUP://照片杯设计
                    mMainFragment.start(CupDesignFragment.newInstance(pathPhoto));
                    break;
                case DESIGN_OF_CALL_PHONE_SHELL://手机壳定制
                    // Types 6 and 7 differ only in the first argument, 1001 or 1002. Both pass the
                    // template JSON from the DesignTempletInstance singleton and the photo as a
                    // file Uri. The listener is set before start, so the design screen has it when
                    // it is shown.
                    openDesignFragment = OpenDesignFragment.newInstance(
                            1001,
                            DesignTempletInstance.getInstance().getJson(),
                            Uri.fromFile(new File(pathPhoto))
                    );
                    openDesignFragment.setProductListener(productListener);
                    mMainFragment.start(openDesignFragment);
                    break;
                case T_SHIRT_DIDIGN://T恤定制
                    openDesignFragment = OpenDesignFragment.newInstance(
                            1002,
                            DesignTempletInstance.getInstance().getJson(),
                            Uri.fromFile(new File(pathPhoto))
                    );
                    openDesignFragment.setProductListener(productListener);
                    mMainFragment.start(openDesignFragment);
                    break;
                default:
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Opens PuzzleFragment with the chosen paths and the same type. Unlike startFragment, there is
     * no try/catch here, so an unexpected parent hierarchy throws. Types other than 5–7 do
     * nothing.
     */
    public void startPuzzle(int type, ArrayList<String> paths) {
        MainFragment mMainFragment = ((MainFragment) getParentFragment().getParentFragment());
        // These local constants repeat the class values 5, 6 and 7, so the type reaches
        // PuzzleFragment unchanged.
        final int CUP = 5;
        final int DESIGNPHONE = 6;
        final int DESIGNTSHIRT = 7;
        switch (type) {
            case CUP://照片杯设计
                mMainFragment.start(PuzzleFragment.newInstance(paths, CUP));
                break;
            case DESIGNPHONE://手机壳定制
                mMainFragment.start(PuzzleFragment.newInstance(paths, DESIGNPHONE));
                break;
            case DESIGNTSHIRT://T恤定制
                mMainFragment.start(PuzzleFragment.newInstance(paths, DESIGNTSHIRT));
                break;
        }

    }
}
