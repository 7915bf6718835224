/*
 * Shows a daily free style for the chosen sex and gets its full-size image onto disk before Try is
 * allowed. onLazyInitView makes the first showHair call. After that, each sex switch calls
 * showHair again, which replaces hairStyleBean and resets the showHair flag. The download callback
 * sets the flag again, but only if its style is still the current one. onClick reads that flag and
 * the style's file path, so Try only ever passes a file path that showHair found on disk or has
 * just saved.
 */
package com.peldeto.hairsalonstyles.ui.fragment.shop.tab;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.base.BaseBackFragment;
import com.peldeto.hairsalonstyles.bean.json.JsonBean;
import com.peldeto.hairsalonstyles.dialog.CustomDialog;
import com.peldeto.hairsalonstyles.ui.fragment.hairctl.child.HairCtlTodayFragment;
import com.peldeto.hairsalonstyles.ui.weight.ButtonImageView;
import com.peldeto.hairsalonstyles.utils.constants.DirConstants;
import com.peldeto.hairsalonstyles.utils.glide.ImageUtils;
import com.peldeto.hairsalonstyles.utils.json.HairJsonUtils;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;
import com.peldeto.hairsalonstyles.utils.other.FileUtils;

import java.io.File;

/**
 * 今日免费: the free style of the day for the chosen sex (HairJsonUtils keeps one per sex and day).
 * Try is free: it opens the photo dialog and then HairCtlTodayFragment with the style, as the New
 * cards' Try does.
 */
public class TodayFreeFragment extends BaseBackFragment implements View.OnClickListener {
    /**
     * The two sex buttons work as a pair: onClick selects the tapped one and deselects the other.
     */
    ButtonImageView mWoman;
    ButtonImageView mMan;
    ImageView mImg;

    /**
     * The style being shown; showHair replaces it, and the download callback compares its own
     * style against it.
     */
    JsonBean.HairStyleBean hairStyleBean;
    /**
     * True once the style's full-size image is on disk; Try waits for it.
     */
    boolean showHair;

    public static TodayFreeFragment newInstance() {
        Bundle args = new Bundle();
        TodayFreeFragment fragment = new TodayFreeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shop_today_free_fragment, container, false);
        mWoman = view.findViewById(R.id.mWoman);
        mMan = view.findViewById(R.id.mMan);
        mImg = view.findViewById(R.id.mImg);
        // Woman starts selected, so the first showHair asks for sex "1".
        mWoman.setSelected(true);
        mWoman.setOnClickListener(this);
        mMan.setOnClickListener(this);
        view.findViewById(R.id.mTry).setOnClickListener(this);
        view.findViewById(R.id.mNoThank).setOnClickListener(this);
        return attachToSwipeBack(view);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load waits for lazy init, so mImg and the sex buttons already exist when
        // showHair reads them.
        showHair();
    }

    /**
     * Loads the thumbnail from the root URL plus getMUrl. It then makes sure the full-size getBig
     * file is in SAVE_HAIR_BIG_PATH: if the file is already there, Try is unlocked at once;
     * otherwise the bitmap is downloaded, saved and then Try is unlocked.
     */
    public void showHair() {
        // "1" woman, "0" man, as in the catalogue.
        hairStyleBean = HairJsonUtils.newInstance().getRadomHairByToDay(mWoman.isSelected() ? "1" : "0");
        // Cleared before any loading, so Try stays blocked while a switch of sex is still fetching
        // the new style.
        showHair = false;
        // Clears the previous sex's picture so it is not on screen while the new one loads.
        mImg.setImageDrawable(null);
        ImageUtils.loadImage(_mActivity, Uri.parse(HairJsonUtils.newInstance().getRootUrl() + hairStyleBean.getMUrl()), mImg);

        // The callback keeps this fixed copy, so it saves under this style's name even if
        // hairStyleBean changes before the download ends.
        final JsonBean.HairStyleBean bean = hairStyleBean;
        File file = new File(DirConstants.SAVE_HAIR_BIG_PATH + "/", bean.getBig());
        if (file.exists()) {
            showHair = true;
            return;
        }
        SimpleTarget<Bitmap> simpleTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // The file is saved even for a style no longer shown, so switching back later
                // finds it on disk at once.
                FileUtils.saveBig(DirConstants.SAVE_HAIR_BIG_PATH + "/", bean.getBig(), resource);
                // A late download of the other sex's style does not unlock Try.
                showHair = bean == hairStyleBean;
            }
        };
        ImageUtils.loadBitmap(_mActivity, Uri.parse(HairJsonUtils.newInstance().getRootUrl() + bean.getBig()), simpleTarget);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mWoman:
            case R.id.mMan:
                // Tapping the sex that is already selected does nothing, which avoids a needless
                // reload.
                if (view.isSelected()) {
                    return;
                }
                mWoman.setSelected(view == mWoman);
                mMan.setSelected(view == mMan);
                showHair();
                break;
            case R.id.mTry:
                // Blocks Try until this style's file has been found or saved.
                if (!showHair) {
                    EventBusUtils.postToast(1033, R.string.label_load_uri);
                    return;
                }
                // Built from the style shown at tap time, the same name that showHair checked for
                // or saved.
                final File file = new File(DirConstants.SAVE_HAIR_BIG_PATH + "/", hairStyleBean.getBig());
                CustomDialog dialog = new CustomDialog();
                dialog.setActivity(_mActivity);
                // Camera, last photo and album all open the same screen, with the chosen photo
                // path and the style's file path.
                dialog.setCallback(new CustomDialog.Callback() {
                    @Override
                    public void onCamera(String path) {
                        start(HairCtlTodayFragment.newInstance(path, file.getPath()));
                    }

                    @Override
                    public void onLastPhoto(String path) {
                        start(HairCtlTodayFragment.newInstance(path, file.getPath()));
                    }

                    @Override
                    public void onAlbum(String path) {
                        start(HairCtlTodayFragment.newInstance(path, file.getPath()));
                    }
                });
                dialog.show(getFragmentManager(), "");
                break;
            case R.id.mNoThank:
                back();
                break;
            default:
                break;
        }
    }
}
