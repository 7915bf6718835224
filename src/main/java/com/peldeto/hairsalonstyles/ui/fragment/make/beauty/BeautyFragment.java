/*
 * Shows the picture at the path passed to newInstance in a BeautyView and lets the user apply eye,
 * hair, ornament and face-slider edits to it. onLazyInitView starts FaceDetectionAsync, and its
 * completion callback fills the view and, 600 ms later, adds three hidden child fragments:
 * CosmeticFragment, HairCtlMainFragment and TryOrnamentsCtlFragment. Bottom buttons show a child,
 * and a BeautyEvent received through EventBus hides it again, passing any result list to
 * BeautyView. The fourth button slides in a panel; releasing either of its seek bars runs
 * EditFaceAsync, which blurs and blends a cached face bitmap through PhotoEngine or sets a
 * brightness value.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make.beauty;

import ZPHOTO.PhotoEngine;

import android.graphics.Bitmap;
import android.graphics.Point;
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
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.alertview.AlertView;
import com.ralsato.utils.detection.FaceBean;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.base.BaseBackFragment;
import com.peldeto.hairsalonstyles.dialog.SaveShareDialog;
import com.peldeto.hairsalonstyles.event.BeautyEvent;
import com.peldeto.hairsalonstyles.listener.FaceDetectionCallback;
import com.peldeto.hairsalonstyles.ui.fragment.hairctl.HairCtlMainFragment;
import com.peldeto.hairsalonstyles.ui.fragment.make.cosmeticcontactlense.CosmeticFragment;
import com.peldeto.hairsalonstyles.ui.fragment.make.tryornaments.TryOrnamentsCtlFragment;
import com.peldeto.hairsalonstyles.ui.weight.make.BeautyView;
import com.peldeto.hairsalonstyles.utils.anim.AnimationUtils;
import com.peldeto.hairsalonstyles.utils.constants.DirConstants;
import com.peldeto.hairsalonstyles.utils.face.FaceDetectionAsync;
import com.peldeto.hairsalonstyles.utils.other.AlertViewUtil;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.Subscribe;

public class BeautyFragment extends BaseBackFragment implements Toolbar.OnMenuItemClickListener, SeekBar.OnSeekBarChangeListener {

    private static final String TAG = "BeautyFragment";

    private static final int DEFAULT_SELECT = 0;


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mBeauty)
    BeautyView beautyView;
    /**
     * Bound to the same four button IDs that onViewClicked handles.
     */
    @BindViews({R.id.btn_beauty_magic_Eye, R.id.btn_beauty_hair, R.id.btn_beauty_ornament, R.id.btn_beauty_white})
    View[] bottomBars;

    /**
     * Panel moved by toggle(); while it is visible, back press closes it instead of leaving the
     * screen.
     */
    @BindView(R.id.whiteParent)
    View whiteParent;

    @BindView(R.id.mSeekBar)
    SeekBar mSeekBar;

    @BindView(R.id.whiteSeekBar)
    SeekBar whiteSeekBar;

    /**
     * srcBmp comes from face detection; faceBmp and circleBmp are taken from beautyView on the
     * first accepted tap of the white button, and faceBmp is the input every EditFaceAsync copies.
     */
    private Bitmap srcBmp, circleBmp, faceBmp;
    /**
     * Stays null until detection completes, and the white button ignores taps until then.
     */
    private FaceBean faceBean;


    /**
     * Kept from onCreateOptionsMenu so onViewClicked can switch the visibility of menu group 0.
     */
    private Menu menu;

    /**
     * Built in onLazyInitView with a confirm label and no other buttons; shown when detection
     * found no face.
     */
    private AlertView alertView;


    private static final String PATH = "BeautyFragment_path";


    /**
     * Stores the path under PATH; onCreate reads it back into mPath.
     */
    public static BeautyFragment newInstance(String path) {

        Bundle bundle = new Bundle();
        bundle.putString(PATH, path);
        BeautyFragment fragment = new BeautyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    Unbinder unbinder;

    private String mPath = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments, mPath keeps its empty default and detection is started with it.
        Bundle args = getArguments();
        if (args != null) {
            mPath = args.getString(PATH);
            Log.i("test_" , " ---------  "+mPath);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.make_project_beauty_fragment, container, false);
        // Binding must come before initView, which uses the bound toolbar and seek bars;
        // onDestroyView releases it through unbinder.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        return attachToSwipeBack(view);
    }


    private void initView(View view) {
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        initToolbar(toolbar);

        toolbar.setTitle(R.string.stringMakeUp);
        // Makes onCreateOptionsMenu inflate the save/share menu into this toolbar; both seek bars
        // share this listener and onStopTrackingTouch tells them apart by ID.
        setHasOptionsMenu(true);
        toolbar.setOnMenuItemClickListener(this);
        mSeekBar.setOnSeekBarChangeListener(this);
        whiteSeekBar.setOnSeekBarChangeListener(this);
    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        alertView = new AlertView(getString(R.string.label_dialog_title), getString(R.string.label_beauty_dialog_content), getString(R.string.label_dialog_confirm), new String[]{}, null, _mActivity, AlertView.Style.Alert, null);
        // Detection runs on mPath and reports back through
        // faceDetectionCallback.processingCompleted.
        new FaceDetectionAsync(mPath, faceDetectionCallback).execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with postMainShowLoad in onStopTrackingTouch; without it, an EditFaceAsync still
        // running when the view goes would leave the show unmatched until its onPostExecute.
        EventBusUtils.postMainHideLoad();
        // Unbinding sets the bound fields to null, which is why the async callbacks check
        // beautyView for null.
        unbinder.unbind();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back first closes the panel; otherwise AlertViewUtil.backListener gets the alert, and
        // the fragment pops only when that returns false. Returning true keeps the activity from
        // handling back itself.
        if (whiteParent.getVisibility() == View.VISIBLE) {
            toggle(true);
        } else {
            if (!AlertViewUtil.backListener(alertView))
                pop();
        }
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        this.menu = menu;
        // Clearing first keeps repeated calls from stacking duplicate save/share items.
        menu.clear();
        inflater.inflate(R.menu.save_share_menu, menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.mSaveShare) {
            // No bitmap from onSaveCtl means no dialog; otherwise onSaveCtl is called again to get
            // the bitmap the dialog saves.
            if (beautyView.onSaveCtl() == null) return true;
            SaveShareDialog subscriber = new SaveShareDialog();
            subscriber.setDir(DirConstants.DIR_SAVE_SHARE_MAKEUPS, "_makeups.jpg");
            subscriber.setActicity(_mActivity);
            subscriber.setLock(true);
            subscriber.setSaveBmp(beautyView.onSaveCtl());
            subscriber.show(getFragmentManager(), "");
        }
        return true;
    }

    @OnClick({R.id.btn_beauty_magic_Eye, R.id.btn_beauty_hair, R.id.btn_beauty_ornament, R.id.btn_beauty_white})
    public void onViewClicked(View view) {
        // Group 0 is re-shown on each tap and hidden only for ornaments, so save/share is hidden
        // while the ornament child is shown.
        menu.setGroupVisible(0, true);
        switch (view.getId()) {
            case R.id.btn_beauty_magic_Eye:
                // Before detection completes fragments[0] is null, so showHideFragment does
                // nothing and only the panel is hidden.
                showHideFragment(fragments[0], false);
                toggle(true);
                break;
            case R.id.btn_beauty_hair:
                showHideFragment(fragments[1], false);
                toggle(true);
                break;
            case R.id.btn_beauty_ornament:
                menu.setGroupVisible(0, false);
                showHideFragment(fragments[2], false);
                toggle(true);
                break;
            case R.id.btn_beauty_white:
                if (faceBean == null) return;
                if (faceBean.isEmpty()) {
                    alertView.show();
                    return;
                }
                toggle(false);
                // The face bitmap is fetched once and kept, so each slider release starts again
                // from this first bitmap rather than from the previous result.
                if (faceBmp == null) {
                    faceBmp = beautyView.getFaceBmp();
                    circleBmp = beautyView.getFaceBmp();
                }
                break;
            default:
                break;
        }
    }

    /**
     * true hides the panel, false shows it.
     */
    private void toggle(boolean hide) {
        AnimationUtils.toggleViewTop(whiteParent, hide);
    }

    @Subscribe
    public void onBeautyEvent(BeautyEvent event) {
        // 1001/1002: eye result or cancel, 1003/1004: hair, 1005/1006: ornament
        switch (event.getType()) {
            // Result types pass the list to BeautyView before hiding the child; cancel types only
            // hide it.
            case 1001:
                beautyView.setEyeObjList(event.getFaceObjectList());
                showHideFragment(fragments[0], true);
                break;
            case 1002:
                showHideFragment(fragments[0], true);
                break;

            case 1003:
                beautyView.setHairObjList(event.getFaceObjectList());
                showHideFragment(fragments[1], true);
                break;
            case 1004:
                showHideFragment(fragments[1], true);
                break;

            case 1005:
                beautyView.setOrnamentObjList(event.getFaceObjectList());
                showHideFragment(fragments[2], true);
                break;
            case 1006:
                showHideFragment(fragments[2], true);
                break;
            default:
        }
    }

    /**
     * Index 0 holds CosmeticFragment, 1 HairCtlMainFragment, 2 TryOrnamentsCtlFragment; all are
     * null until the delayed runnable in processingCompleted fills them.
     */
    private SupportFragment[] fragments = new SupportFragment[3];

    FaceDetectionCallback faceDetectionCallback = new FaceDetectionCallback() {
        @Override
        public void init() {
        }

        @Override
        public void processingCompleted(Bitmap bmp, FaceBean faceBean, Bitmap bitmapSmall, FaceBean smallFaceBean) {
            // Returns when the view has already been unbound.
            if (beautyView == null) return;
            srcBmp = bmp;
            BeautyFragment.this.faceBean = faceBean;
            beautyView.setImageBitmap(srcBmp, BeautyFragment.this.faceBean);
            startAnimation(beautyView);
            // After 600 ms it records the view's current width and height on smallFaceBean before
            // handing it to the cosmetic and hair children. The null check repeats because the
            // view can be destroyed during the delay.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (beautyView == null) return;
                    smallFaceBean.setViewWH(new Point(beautyView.getWidth(), beautyView.getHeight()));
                    fragments[0] = CosmeticFragment.newInstance(mPath, true, smallFaceBean);
                    fragments[1] = HairCtlMainFragment.newInstance(mPath, smallFaceBean);
                    fragments[2] = TryOrnamentsCtlFragment.newInstance(mPath, true);
                    addFragment(fragments);
                }
            }, 600);

        }

        @Override
        public void processing(Bitmap bmp, FaceBean faceBean, Bitmap bitmapSmall, FaceBean smallFaceBean) {
        }
    };


    //添加多个Fragment
    public void addFragment(SupportFragment... fragments) {
        // Adds every child to id_content hidden in one transaction; commitAllowingStateLoss avoids
        // the IllegalStateException commit() throws after state is saved, since this runs from a
        // delayed callback.
        FragmentTransaction transaction = getChildFragmentManager().
                beginTransaction();
        transaction.setCustomAnimations(android.R.anim.fade_in,
                android.R.anim.fade_out, android.R.anim.fade_in,
                android.R.anim.fade_out);
        for (SupportFragment fragment1 : fragments) {
            transaction.add(R.id.id_content, fragment1).hide(fragment1);
        }
        transaction.commitAllowingStateLoss();
    }

    //Fragment 显示/隐藏
    public void showHideFragment(SupportFragment fragment, boolean hide) {
        // Covers button taps made before the children exist.
        if (fragment == null) return;
        FragmentTransaction transaction = getChildFragmentManager().
                beginTransaction();
        transaction.setCustomAnimations(android.R.anim.fade_in,
                android.R.anim.fade_out, android.R.anim.fade_in,
                android.R.anim.fade_out);
        if (hide)
            transaction.hide(fragment).commit();
        else
            transaction.show(fragment).commitAllowingStateLoss();
    }


    /**
     * Inner class that reads the fragment's faceBmp, seek bars and beautyView. MOPI and WHITE
     * share values with BeautyEvent types 1001 and 1002 but are compared only with editType.
     */
    class EditFaceAsync extends AsyncTask<Void, Bitmap, Bitmap> {

        public static final int MOPI = 1001, WHITE = 1002;

        int editType = MOPI;

        public EditFaceAsync(int editType) {
            this.editType = editType;
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            Bitmap bitmap = null;
            try {
                // Both paths make a mutable copy. In the MOPI path, bitmap is surface-blurred
                // using mSeekBar's progress, a second copy is high-passed, and the two are blended
                // with mode 13.
                bitmap = faceBmp.copy(Bitmap.Config.ARGB_8888, true);
                if (MOPI == editType) {
                    Bitmap mBmpE = faceBmp.copy(Bitmap.Config.ARGB_8888, true);
                    PhotoEngine.native_ZPHOTO_SurfaceBlur(bitmap, mSeekBar.getProgress(), 10);
                    PhotoEngine.native_ZPHOTO_HighPass(mBmpE, 1.0f);
                    PhotoEngine.native_ZPHOTO_ImageBlendEffect(bitmap, mBmpE, 13);
                } else {
                    // Brightness is the progress divided by 100, e.g. progress 45 gives 0.45; the
                    // unchanged copy is still returned.
                    beautyView.setBrightNum((whiteSeekBar.getProgress() * 1.0f) / 100);
                }
            } catch (OutOfMemoryError ignored) {

            }
            // An OutOfMemoryError leaves bitmap null if the first copy failed, or returns the copy
            // as far as it was processed.
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // Loading is hidden whatever the result; a null result leaves the view unchanged, and
            // only MOPI results replace the face bitmap.
            EventBusUtils.postMainHideLoad();
            if (bitmap == null) return;
            if (beautyView != null && editType == MOPI) {
                beautyView.setFaceBmp(bitmap);
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        EventBusUtils.postMainShowLoad();
        // Any seek bar other than mSeekBar, namely whiteSeekBar, runs the WHITE path.
        if (seekBar.getId() == R.id.mSeekBar) {
            new EditFaceAsync(EditFaceAsync.MOPI).execute();
        } else {
            new EditFaceAsync(EditFaceAsync.WHITE).execute();
        }
    }

}
