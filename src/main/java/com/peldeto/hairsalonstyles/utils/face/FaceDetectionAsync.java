/*
 * Loads an image from a path in the background, scales it down, finds face landmarks on the small
 * copy and passes both bitmaps and both face data to the callback. Face data comes from the
 * constructor, else from a per-path cache in LastPhoto, else from fresh detection whose result is
 * then cached. Each constructor calls callback.init() on the constructing thread.
 * callback.processing runs on the worker thread. callback.processingCompleted runs on the main
 * thread only when the source bitmap was loaded. Only the path-and-callback constructor posts the
 * loading indicator, but onPostExecute always hides it.
 */
package com.peldeto.hairsalonstyles.utils.face;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import com.ralsato.utils.detection.FaceBean;
import com.ralsato.utils.detection.FaceDetector;
import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.listener.FaceDetectionCallback;
import com.peldeto.hairsalonstyles.utils.AnalyticsHelper;
import com.peldeto.hairsalonstyles.utils.canvas.BitmapUtils;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;
import com.peldeto.hairsalonstyles.utils.other.FileToUriUtils;
import com.peldeto.hairsalonstyles.utils.share.LastPhoto;

import java.util.Map;

public class FaceDetectionAsync extends AsyncTask<Void, Void, Void> {
    private final String path;
    FaceDetectionCallback callback;

    Bitmap srcBmp;      //原始图片
    Bitmap openCVBmp;   //处理的
    FaceBean faceBean;      //原始识别
    FaceBean openCVFaceBean;//处理的


    public FaceDetectionAsync(String path, FaceBean openCVFaceBean, FaceDetectionCallback callback1) {
        this.path = path;
        this.openCVFaceBean = openCVFaceBean;
        this.callback = callback1;
        callback.init();
    }

    public FaceDetectionAsync(String path, boolean processingX, final FaceDetectionCallback callback1) {
        this.path = path;
        this.callback = callback1;
        callback.init();
    }

    public FaceDetectionAsync(String path, final FaceDetectionCallback callback1) {
        this.path = path;
        this.callback = callback1;
        EventBusUtils.postMainShowLoad();
        callback.init();
    }


    @Override
    protected Void doInBackground(Void... params) {
        try {
            Log.e("background", "0" + path);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The media store indexes no file in the app's own folders (a photo the camera
                // took), so a file it has no row for is read from its path.
                Uri uri = FileToUriUtils.fileToUri(InitApp.getContext(), path, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                srcBmp = uri != null ? BitmapUtils.compressImageToBitmapAuto(uri) : BitmapUtils.compressImageToBitmapAuto(path);
            } else {
                srcBmp = BitmapUtils.compressImageToBitmapAuto(path);
            }

            // The map carries the factor under key 1 and the reduced bitmap under key 2. If either
            // has the wrong type the task ends here with srcBmp already set, so onPostExecute
            // still calls processingCompleted, with faceBean and openCVBmp unset.
            final Map<Integer, Object> all = BitmapUtils.scaleBitmapMin(srcBmp);
            Object size = all.get(1);
            if (!(size instanceof Integer)) {
                return null;
            }
            // x is applied to both axes of faceBean below.
            int x = (int) size;

            Object bitmapObj = all.get(2);
            if (!(bitmapObj instanceof Bitmap)) {
                return null;
            }
            openCVBmp = (Bitmap) bitmapObj;


            // A bean given to the constructor skips both the cache and detection.
            if (openCVFaceBean == null) {
                FaceBean ld = LastPhoto.getLastPhotoFaceBean(InitApp.getContext(), path);
                if (ld == null || ld.isEmpty()) {
                    openCVFaceBean = FaceDetector.newInstance().detectorOneMaxFace(openCVBmp);
                    // On failure a toast is posted, yet the result is still cached and work
                    // continues. A null result then fails at copy() below, and the catch reports
                    // it and skips processing.
                    if (openCVFaceBean == null || openCVFaceBean.isEmpty()) {
                        EventBusUtils.postToast(1031, R.string.label_face_error);
                    }
                    LastPhoto.setLastPhotoFaceBean(InitApp.getContext(), path, openCVFaceBean);
                } else {
                    openCVFaceBean = new FaceBean(ld);
                }
            }


            // faceBean is scaled by x while openCVFaceBean stays as detected on openCVBmp, pairing
            // each bean with its bitmap in the callback.
            faceBean = openCVFaceBean.copy();
            faceBean.scale(x, x);


            // This call happens on the background thread, before onPostExecute.
            callback.processing(srcBmp, faceBean, openCVBmp, openCVFaceBean);
            return null;
        } catch (Exception e) {
            AnalyticsHelper.report(e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // srcBmp stays null when loading failed, and then only the loading indicator is hidden.
        if (srcBmp != null) {
            this.callback.processingCompleted(srcBmp, faceBean, openCVBmp, openCVFaceBean);
        }
        EventBusUtils.postMainHideLoad();
    }
}
