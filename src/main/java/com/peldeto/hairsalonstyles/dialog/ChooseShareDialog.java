/*
 * Shows a bottom sheet of share targets and reports the chosen target, with the save type given at
 * construction, to a ChooseShareAppListenter. Every constructor loads the share layout through the
 * overridden setContentView. That override wires the close icon, hides one of two groups of share
 * buttons and registers this class on the five share buttons. With the three-argument constructor
 * and a null listener, a default listener posts the choice as a MainEvent on the event bus. Every
 * tap on a share button dismisses the sheet, whether or not a listener exists.
 */
package com.peldeto.hairsalonstyles.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.allen.library.SuperTextView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.event.MainEvent;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 底部分享选项dialog
 */
public class ChooseShareDialog extends BottomSheetDialog implements View.OnClickListener {
    /**
     * Tells what the shared content came from; NONE stays when a constructor gets no save type.
     */
    @IntDef({Type.NONE, Type.LOCK_HAIR, Type.LOCK_EYE, Type.LOCK_ORNAMENT, Type.SAVE_HAIR, Type.SAVE_MAGIC, Type.SAVE_ORNAMENT, Type.SAVE_BEAUTY, Type.SAVE_STAR_HAIR, Type.SAVE_STAR_FACE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int NONE = 100;
        int LOCK_HAIR = 1001;
        int LOCK_EYE = 1002;
        int LOCK_ORNAMENT = 1003;
        int SAVE_HAIR = 1004;
        int SAVE_MAGIC = 1005;//变妆
        int SAVE_ORNAMENT = 1006;//饰品
        int SAVE_BEAUTY = 1007;//美颜
        int SAVE_STAR_HAIR = 1008;//明星发型
        int SAVE_STAR_FACE = 1009;//明星脸
    }

    @IntDef({SaleType.hairSale, SaleType.magicSale,SaleType.orrnamentSale})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SaleType {
        int hairSale = 1000;//假发特卖
        int magicSale = 1001;//化妆特卖
        int orrnamentSale = 1002;//饰品
    }
    /**
     * Passed to the listener to name the chosen share target.
     */
    @IntDef({ShareType.SHARE_QQ, ShareType.SHARE_QQZONE, ShareType.SHARE_WX, ShareType.SHARE_PYQ,ShareType.SHARE_FACEBOOK})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareType {
        int SHARE_QQ = 1001;
        int SHARE_QQZONE = 1002;
        int SHARE_WX = 1003;
        int SHARE_PYQ = 1004;
        int SHARE_FACEBOOK = 1005;
    }

    Activity _mActivity;
    @Type
    int saveType = Type.NONE;

    LinearLayout layout;
    SuperTextView topSuperTextView;
    /**
     * Null after the context-only and theme constructors, so taps there only dismiss the sheet.
     */
    ChooseShareAppListenter listener;

    public ChooseShareDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_share_app);
    }

    public ChooseShareDialog(Activity _activity, ChooseShareAppListenter listener) {
        super(_activity);
        this._mActivity = _activity;
        this.listener = listener;
        setContentView(R.layout.dialog_share_app);
    }

    public ChooseShareDialog(Activity _activity, @Type int saveType, ChooseShareAppListenter listener) {
        super(_activity);
        this._mActivity = _activity;
        this.saveType = saveType;
        this.listener = listener;
        if (listener == null) {
            // 默认通过事件总线分发分享请求
            this.listener = new ChooseShareAppListenter() {
                @Override
                public void onShareListener(@ShareType int shareType, @Type int saveType) {
                    EventBusUtils.post(new MainEvent(1013, new Integer[]{shareType, saveType}));
                    ChooseShareDialog.this.dismiss();
                }
            };
        }
        setContentView(R.layout.dialog_share_app);
    }

    public ChooseShareDialog(@NonNull Context context, int themeResId) {
        super(context,themeResId);
        setContentView(R.layout.dialog_share_app);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        layout = findViewById(R.id.rootLayout);
        topSuperTextView = findViewById(R.id.topSuperTextView);
        // The left icon of the top bar works as a close button.
        topSuperTextView.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                ChooseShareDialog.this.dismiss();
            }
        });
        // Two different literals never compare equal, so the else branch always runs: the China
        // share group is hidden and the Google group stays visible.
        if(TextUtils.equals("global","china")){
            findViewById(R.id.googleShareLayout).setVisibility(View.GONE);
        }else{
            findViewById(R.id.chinaShareLayout).setVisibility(View.GONE);
        }
        // All five buttons get this listener, but buttons in the hidden group are GONE and cannot
        // be tapped.
        findViewById(R.id.share_pyq).setOnClickListener(this);
        findViewById(R.id.share_wx).setOnClickListener(this);
        findViewById(R.id.share_qq).setOnClickListener(this);
        findViewById(R.id.share_qqzone).setOnClickListener(this);
        findViewById(R.id.share_facebook).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each share button id maps to one ShareType, and the stored saveType is passed through
        // unchanged.
        if (listener != null) {
            switch (v.getId()) {
                case R.id.share_facebook://facebook
                    listener.onShareListener(ShareType.SHARE_FACEBOOK, saveType);
                    break;
                case R.id.share_qq://qq
                    listener.onShareListener(ShareType.SHARE_QQ, saveType);
                    break;
                case R.id.share_qqzone://qq空间
                    listener.onShareListener(ShareType.SHARE_QQZONE, saveType);
                    break;
                case R.id.share_wx://微信
                    listener.onShareListener(ShareType.SHARE_WX, saveType);
                    break;
                case R.id.share_pyq://朋友圈
                    listener.onShareListener(ShareType.SHARE_PYQ, saveType);
                    break;
            }
        }
        dismiss();
    }

    /**
     * Implementations get the chosen share target and the save type the dialog was built with.
     */
    public interface ChooseShareAppListenter {
        void onShareListener(@ShareType int shareType, @Type int saveType);
    }

}
