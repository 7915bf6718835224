/*
 * AlertDialog that resizes its window to 80% of the screen's width and height and centres it. When
 * its animations are loaded, it attaches an entry animation to the content view and holds back the
 * real dismissal until an exit animation ends. Only the protected three-argument constructor loads
 * the animations, so dialogs built with the other constructors open and close without them.
 */
package com.peldeto.hairsalonstyles.base;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AlertDialog;

import com.peldeto.hairsalonstyles.R;

public class BaseDialog extends AlertDialog {
    private static final String TAG = "BaseDialog";
    /**
     * The window's content view, looked up in onCreate. Both animations need it, so before
     * onCreate it is null and dismiss closes at once.
     */
    private View mDialogView = null;
    private AnimationSet mOutAnim;
    private AnimationSet mInAnim;
    private Context mContext;

    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    public BaseDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected BaseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        // The casts require both animation resources to have a set as their root; otherwise the
        // constructor throws ClassCastException.
        mInAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.modal_in);
        mOutAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.modal_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any failure while sizing is only printed, and the dialog keeps its default size.
        try {
            mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
            // 调整尺寸
            Window dialogWindow = getWindow();
            WindowManager m = dialogWindow.getWindowManager();
            Display d = m.getDefaultDisplay(); // 获取屏幕宽、高
            WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            // Example: a 1080 x 1920 display gives an 864 x 1536 window, with fractions truncated
            // by the int cast.
            p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的 0.8
            p.height = (int) (d.getHeight() * 0.8);
            dialogWindow.setGravity(Gravity.CENTER); // 居中
            dialogWindow.setAttributes(p);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        if (mInAnim != null && mDialogView != null) {
            // setAnimation only attaches the animation; it runs when the view is next drawn.
            mDialogView.setAnimation(mInAnim);
        }
    }

    @Override
    public void dismiss() {
        if (mOutAnim != null && mDialogView != null) {
            // The listener is replaced on each call, so a repeated dismiss restarts the exit
            // animation instead of adding another listener.
            mOutAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Calls AlertDialog's dismiss directly; calling this class's dismiss here
                    // would start the exit animation again and never close.
                    BaseDialog.super.dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            mDialogView.startAnimation(mOutAnim);
        } else {
            super.dismiss();
        }
    }

}
