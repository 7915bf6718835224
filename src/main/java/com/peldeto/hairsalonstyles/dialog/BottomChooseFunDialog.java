/*
 * Shows a bottom sheet with three image buttons (album, camera and a third whose view depends on
 * the mode) and forwards taps to a BottomChooseFunListener. The five-argument constructor stores
 * the activity, mode and listener before calling setContentView. That order matters because the
 * overridden setContentView reads the activity's window size and the mode to size the root and
 * pick the buttons. Only that constructor takes an activity and a listener, and onClick does
 * nothing while the listener is null.
 */
package com.peldeto.hairsalonstyles.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.listener.BottomChooseFunListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @Description: 选择图片
 */
public class BottomChooseFunDialog extends BottomSheetDialog implements View.OnClickListener {
    private Activity _mActivity;
    //功能切换
    @ChooseFunDiaogType
    private int chooseFunType = 0;
    /**
     * SHOW_PRODUCT_DIALOG makes the puzzle view the third button; any other value, including the
     * default 0, uses the browse view.
     */
    @IntDef({ChooseFunDiaogType.SHOW_VOTE_DIALOG, ChooseFunDiaogType.SHOW_PRODUCT_DIALOG})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ChooseFunDiaogType {
        int SHOW_VOTE_DIALOG = 1001;
        int SHOW_PRODUCT_DIALOG = 1002;
    }

    public BottomChooseFunListener listener;
    /**
     * 相册
     */
    ImageView mAlbum;
    /**
     * 拍照
     */
    ImageView mCamera;
    /**
     * 浏览 或 拼图
     */
    ImageView mCustom;

    public BottomChooseFunDialog(@NonNull Context context, @StyleRes int theme) {
        super(context, theme);
    }

    public BottomChooseFunDialog(@NonNull Context context, Activity _activity, int layoutResId, @ChooseFunDiaogType int chooseFunType, BottomChooseFunListener listener) {
        super(context);
        this._mActivity = _activity;
        this.chooseFunType = chooseFunType;
        this.listener = listener;
        setContentView(layoutResId);

    }

    protected BottomChooseFunDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // The root gets the full activity width and 40% of its height; a 1080×2340 decor gives
        // 1080×936. The decor must already be laid out, or both sizes come out as 0.
        FrameLayout mRoot = findViewById(R.id.mRoot);
        ViewGroup.LayoutParams layoutParams = mRoot.getLayoutParams();
        View view = _mActivity.getWindow().getDecorView();
        layoutParams.width = view.getWidth();
        layoutParams.height = (int) (view.getHeight() * 0.4f);
        mRoot.setLayoutParams(layoutParams);
        if (chooseFunType == ChooseFunDiaogType.SHOW_PRODUCT_DIALOG) {
            mAlbum = findViewById(R.id.mAlbum);
            mCamera = findViewById(R.id.mCamera);
            mCustom = findViewById(R.id.mPuzzle);
        } else {
            mAlbum = findViewById(R.id.mAlbum);
            mCamera = findViewById(R.id.mCamera);
            mCustom = findViewById(R.id.mBrowse);
        }
        mAlbum.setOnClickListener(this);
        mCamera.setOnClickListener(this);
        mCustom.setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        // Browse and puzzle share one callback, since in a given mode only one of them gets this
        // listener.
        switch (v.getId()) {
            case R.id.mAlbum://相册
                listener.onAlbumListener(this);
                break;
            case R.id.mCamera://拍照
                listener.onCameraListener(this);
                break;
            case R.id.mBrowse:
            case R.id.mPuzzle:
                listener.onCustomListener(this);
                break;
            default:
                break;
        }
    }
}
