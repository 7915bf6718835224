/*
 * An init callback, then processing and completion callbacks that each pass a face Bitmap, its
 * FaceBean, a display Bitmap and a base FaceBean.
 */
package com.peldeto.hairsalonstyles.listener;

import android.graphics.Bitmap;

import com.ralsato.utils.detection.FaceBean;

public interface FaceDetectionCallback {
    void init();
    void processing(Bitmap faceBitmap, FaceBean faceBean, Bitmap displayBitmap, FaceBean baseFaceBean);
    void processingCompleted(Bitmap faceBitmap, FaceBean faceBean, Bitmap displayBitmap, FaceBean baseFaceBean);
}
