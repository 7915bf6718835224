/*
 * Builds and shows two-button dialogs from one layout, taking the title, message and button labels
 * either as strings or as string resource IDs. Both overloads fill the same four views and wrap
 * each caller listener, so that a click runs it and then dismisses the dialog. Both then pass the
 * dialog to showDialog, which centers it, sets its animation and clears its window background
 * before showing it.
 */
package com.peldeto.phoneshirtlibrary.utility;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.peldeto.phoneshirtlibrary.R;

import java.lang.ref.WeakReference;

public final class DialogUtils {
	public static final int SHOW_UPGRADE_MEMBER = 1001;
	private static boolean shownRateDialog;
	public static OnClickListener shareClickListener;
	private static void showDialog(Dialog dialog) {
        dialog.getWindow().setGravity(Gravity.CENTER);
	    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
	    // Alpha 0 makes the window background fully transparent, so only the layout's own views
	    // are drawn.
	    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
		dialog.show();
	}



	/**
	 * 顯示帶有確認與取消的自訂對話框(給字串)
	 */
	public static Dialog showPositiveAndNegative(final Context context,
	                                                     final OnClickListener clickListener, final OnClickListener cancelListener,
	                                                     boolean t, String... str) {
		// str needs at least four entries, in the order title, message, cancel label, confirm
		// label; fewer throws ArrayIndexOutOfBoundsException. A null entry keeps the layout's own
		// text. t decides whether a touch outside cancels the dialog.
		Dialog dialog = new Dialog(context);

		dialog.setContentView(R.layout.dialog_buy);
		TextView title = (TextView) dialog.findViewById(R.id.title);
		TextView text = (TextView) dialog.findViewById(R.id.content);
		Button cancel = (Button) dialog.findViewById(R.id.buy_cancel);
		Button confirm = (Button) dialog.findViewById(R.id.buy_confirm);
		if (str[0] != null) {
			title.setText(str[0]);
		}
		if (str[1] != null) {
			text.setText(str[1]);
		}
		if (str[2] != null) {
			cancel.setText(str[2]);
		}
		if (str[3] != null) {
			confirm.setText(str[3]);
		}
		confirm.setOnClickListener(new ClickListnerDelegate(dialog, clickListener));
		cancel.setOnClickListener(new ClickListnerDelegate(dialog, cancelListener));
		dialog.setCanceledOnTouchOutside(t);
		showDialog(dialog);
		return dialog;
	}



    /**
     * 顯示帶有確認與取消的自訂對話框(給StringRes)
     */
    public static Dialog showPositiveAndNegative(final Context context,
                                                         final OnClickListener clickListener, final OnClickListener cancelListener,
                                                         int... str) {
        Dialog dialog = new Dialog(context);

        dialog.setContentView(R.layout.dialog_buy);
        TextView title = (TextView) dialog.findViewById(R.id.title);
        TextView text = (TextView) dialog.findViewById(R.id.content);
        Button cancel = (Button) dialog.findViewById(R.id.buy_cancel);
        Button confirm = (Button) dialog.findViewById(R.id.buy_confirm);
        // 0 is never a valid resource ID, so it marks an entry that keeps the layout's text; four
        // entries are needed here too.
        if (str[0] != 0) {
            title.setText(str[0]);
        }
        if (str[1] != 0) {
            text.setText(str[1]);
        }
        if (str[2] != 0) {
            cancel.setText(str[2]);
        }
        if (str[3] != 0) {
            confirm.setText(str[3]);
        }
        confirm.setOnClickListener(new ClickListnerDelegate(dialog, clickListener));
        cancel.setOnClickListener(new ClickListnerDelegate(dialog, cancelListener));
        // Unlike the string version, outside touches always cancel here, and a cancel made this
        // way runs neither listener.
        dialog.setCanceledOnTouchOutside(true);
        showDialog(dialog);
        return dialog;
    }

	/**
	 * Holds the dialog weakly, so this listener alone does not keep it reachable; if the dialog
	 * has been collected, a click still runs the caller's listener.
	 */
	private static class ClickListnerDelegate implements OnClickListener {
		private WeakReference<Dialog> dialog;
		private OnClickListener clickListener;

		ClickListnerDelegate(Dialog dialog, OnClickListener clickListener) {
			this.dialog = new WeakReference<>(dialog);
			this.clickListener = clickListener;
		}

		@Override
		public void onClick(View v) {
			// The caller's listener runs before dismiss, so it can still read the dialog's views;
			// with a null listener the click just closes the dialog.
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
