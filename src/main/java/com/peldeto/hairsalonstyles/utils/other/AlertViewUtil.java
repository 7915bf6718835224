/*
 * Wraps null and visibility checks around AlertView so callers can pass a dialog reference that
 * may not exist yet.
 */
package com.peldeto.hairsalonstyles.utils.other;

import com.bigkoo.alertview.AlertView;

public class AlertViewUtil {

    /**
     * Returns true only when it actually dismissed a showing dialog, so the caller can tell
     * whether the press was used up.
     */
    public static boolean backListener (AlertView alertView) {
        if (alertView != null && alertView.isShowing ()) {
            alertView.dismiss ();
            return true;
        }
        return false;
    }

    public static void show (AlertView alertView) {
        if (alertView != null) {
            alertView.show ();
        }
    }
}
