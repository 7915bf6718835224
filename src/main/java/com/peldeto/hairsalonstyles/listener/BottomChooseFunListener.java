/*
 * Camera, album and custom callbacks, each one receiving a Dialog.
 */
package com.peldeto.hairsalonstyles.listener;

import android.app.Dialog;

public interface BottomChooseFunListener {
    void onCameraListener(Dialog dialog);
    void onAlbumListener(Dialog dialog);
    void onCustomListener(Dialog dialog);
}
