/*
 * Shows album pictures in a three-column grid above a preview image. Picking an item loads it into
 * the preview, remembers its data path, and runs face detection to decide whether the toolbar's
 * done action may go on. The star mode is read from the arguments in onCreate, and views are bound
 * in onCreateView. Toolbar and adapter setup wait until onLazyInitView. OnClickAlbumItem writes
 * mPath and mIntent, and the done menu handler reads them.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make.starface;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.adapter.make.ChoiceImageAdapter;
import com.peldeto.hairsalonstyles.base.BaseBackFragment;
import com.peldeto.hairsalonstyles.bean.AlbumBean;
import com.peldeto.hairsalonstyles.listener.AlbumListener;
import com.peldeto.hairsalonstyles.ui.weight.XRecyclerView;
import com.peldeto.hairsalonstyles.utils.canvas.BitmapUtils;
import com.peldeto.hairsalonstyles.utils.face.FaceEditUtils;
import com.peldeto.hairsalonstyles.utils.glide.ImageUtils;
import com.peldeto.hairsalonstyles.utils.other.Debug;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;
import com.peldeto.hairsalonstyles.utils.other.FileUtils;

import java.util.List;

public class ChoiceImageFragment extends BaseBackFragment implements Toolbar.OnMenuItemClickListener, AlbumListener {

    private static final String TAG = "ChoiceImageFragment";
    /**
     * Argument key under which newInstance stores the mode; onCreate reads it back.
     */
    private static final String INTENT = "ChoiceImageFragment_intent";
    /**
     * Mode values; INTENT_STAR_FACE is also the default when the fragment has no arguments.
     */
    public static final int INTENT_STAR_FACE = 1001;
    public static final int INTENT_STAR_HAIR = 1002;
    Unbinder unbinder;
    @BindView(R.id.mRecycler)
    XRecyclerView mRecycler;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mImageView)
    ImageView mImageView;
    /**
     * Data path of the last picked album item; it stays empty until the first pick.
     */
    private String mPath = "";

    private GridLayoutManager mGiGridLayoutManager = null;

    /**
     * True only when the last pick yielded at least one detected face; it gates the done action.
     */
    private boolean mIntent = false;
    private int mIntentNum = INTENT_STAR_FACE;

    public static ChoiceImageFragment newInstance(int intentNum) {
        Bundle args = new Bundle();
        args.putInt(INTENT, intentNum);
        ChoiceImageFragment fragment = new ChoiceImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            // For a non-null bundle without this key, getInt returns 0, which replaces the
            // INTENT_STAR_FACE default.
            mIntentNum = bundle.getInt(INTENT);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.make_star_face_choice_image_fragment, container, false);
        // Binding has to come before initView, which uses mRecycler.
        unbinder = ButterKnife.bind(this, contentView);
        initView(contentView);
        return attachToSwipeBack(contentView);
    }

    private void initView(View root) {
        // Three columns, matching the one-third-width cell size passed to the adapter in
        // initRecycler.
        mGiGridLayoutManager = new GridLayoutManager(getContext(), 3);
        mRecycler.setLayoutManager(mGiGridLayoutManager);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initMToolbar();
        initRecycler();
    }

    private void initRecycler() {
        List<AlbumBean> albumBeans = FileUtils.albumBeans();
        // Cell size is the decor view's width divided by 3, so 1080 px gives 360 px per cell. This
        // fragment, an AlbumListener, is passed to the adapter as well.
        ChoiceImageAdapter albumAdapter = new ChoiceImageAdapter(albumBeans, this, getActivity().getWindow().getDecorView().getWidth() / 3);
        mRecycler.setAdapter(albumAdapter);
    }

    private void initMToolbar() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        initToolbar(toolbar);
        toolbar.setTitle(getResources().getString(R.string.stringChoicePicture));
        setHasOptionsMenu(true);
        toolbar.setOnMenuItemClickListener(this);
    }

    @Override
    public void onDestroyView() {
        // Posts the hide-loading event before teardown. Unbind comes last, so the bound fields
        // stay set while super.onDestroyView runs.
        EventBusUtils.postMainHideLoad();
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first leaves the done menu's items as the only ones shown.
        menu.clear();
        inflater.inflate(R.menu.done_menu, menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.mDone: {
                // Done does nothing until a picture with a face has been picked. The method
                // returns true in every case, consuming every menu click.
                if (mIntent) intent(mIntentNum);
                break;
            }
            default:
                break;
        }
        return true;
    }


    private void intent(int num) {
        Debug.debug(TAG, mPath + "");
    }

    @Override
    public void OnClickAlbumItem(AlbumBean albumBean) {
        // Resets the preview by every route the ImageView offers before the new load, so no
        // earlier bitmap, drawable, resource or background lingers.
        mImageView.setImageBitmap(null);
        mImageView.setImageDrawable(null);
        mImageView.setImageResource(0);
        mImageView.setBackgroundResource(0);

        Log.e("loadImage", albumBean.getmId() + "");
        ImageUtils.loadImage(InitApp.AppContext, albumBean.getmId(), mImageView);
        // mPath is updated even when detection then fails, so it always holds the last pick; only
        // mIntent says whether it is usable.
        mPath = albumBean.getmData();
        // Only allow continuing when at least one face is found in the chosen picture
        try {
            if (FaceEditUtils.getFaceInfo(BitmapUtils.bitmapFilePath4(albumBean.getmData())).size() < 1) {
                mIntent = false;
                Toast.makeText(getActivity(), R.string.stringSorry, Toast.LENGTH_SHORT).show();
            } else {
                mIntent = true;
            }
        } catch (Exception e) {
            mIntent = false;
            Toast.makeText(getActivity(), R.string.stringSorry, Toast.LENGTH_SHORT).show();
        }
    }
}
