/*
 * Three callbacks with no arguments, one each for the album, camera and last photo choices.
 */
package com.peldeto.hairsalonstyles.listener;

public interface StyleDialogCallback {
    void onClickAlbum();
    void onClickCamera();
    void onClickLastPhoto();
}
