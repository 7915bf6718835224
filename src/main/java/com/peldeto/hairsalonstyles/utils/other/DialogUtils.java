/*
 * Prepares and shows dialogs in a fixed style: centered, animated with the DialogAnimation style,
 * on a fully transparent window background. A nested click delegate passes a view click to an
 * optional listener and then closes the dialog it belongs to, so one button handler both acts and
 * dismisses.
 */
package com.peldeto.hairsalonstyles.utils.other;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;

import com.peldeto.hairsalonstyles.R;

import java.lang.ref.WeakReference;

/**
 * 自定义dialog
 */
public final class DialogUtils {

    /**
     * The dialog must already have a window, because its gravity, animation and background are set
     * through getWindow() before show().
     */
    private static void showDialog(Dialog dialog) {
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getAttributes().windowAnimations = R.style.DialogAnimation;
        // Alpha 0 makes the window background fully transparent, so only the dialog's own layout
        // is drawn.
        window.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
        dialog.show();
    }

    // 通知Activity点击事件类
    private static class ClickListnerDelegate implements OnClickListener {

        /**
         * Held weakly so the listener does not keep the dialog alive; if the dialog has already
         * been collected, the click skips the dismiss.
         */
        private WeakReference<Dialog> dialog;
        private OnClickListener clickListener;

        ClickListnerDelegate(Dialog dialog, OnClickListener clickListener) {
            this.dialog = new WeakReference<Dialog>(dialog);
            this.clickListener = clickListener;
        }

        @Override
        public void onClick(View v) {

            // The wrapped listener runs first and the dismiss comes after it; a null listener
            // turns the click into a plain dismiss.
            if (clickListener != null) {
                clickListener.onClick(v);
            }
            Dialog dialog = this.dialog.get();
            if (dialog != null) {
                dialog.dismiss();
            }
        }

    }
}
