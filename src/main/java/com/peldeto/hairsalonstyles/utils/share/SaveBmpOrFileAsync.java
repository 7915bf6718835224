/*
 * Saves a bitmap, or copies a file given as a File or a path string, into a target directory on a
 * background thread. Afterwards, on the main thread, it posts a toast event, passes the resulting
 * File to an optional callback and may request the rating dialog. Callers configure it with
 * chained setters before execute. The defaults are a PNG named from the current time, placed in
 * DirConstants.APP_DIR, with isSendBroadCast true. The setters only change fields, and
 * doInBackground reads them when it runs.
 */
package com.peldeto.hairsalonstyles.utils.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.listener.SaveBmpCallback;
import com.peldeto.hairsalonstyles.utils.AnalyticsHelper;
import com.peldeto.hairsalonstyles.utils.constants.DirConstants;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;
import com.peldeto.hairsalonstyles.utils.other.FileUtils;
import com.peldeto.hairsalonstyles.utils.other.PrefHelper;

import java.io.File;

public class SaveBmpOrFileAsync extends AsyncTask<Object, Void, Boolean> {

    private Context context;
    /**
     * 弹出的toast信息
     */
    private int successResId = R.string.stringSaveDone;

    /**
     * This suffix builds the default fileName at construction. A later suffix only takes effect
     * through the two setSaveDir methods, which rebuild the name.
     */
    private String suffix = ".png";
    /**
     * 文件名
     */
    private String fileName = System.currentTimeMillis() + suffix;
    /**
     * 路径
     */
    private String dir = DirConstants.APP_DIR;
    /**
     * 图片格式
     */
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
    private boolean isSendBroadCast = true;
    /**
     * 回调
     */
    private SaveBmpCallback callback;

    public SaveBmpOrFileAsync(Context context) {
        this.context = context;
    }

    public SaveBmpOrFileAsync setSuccessResId(int successResId) {
        this.successResId = successResId;
        return this;
    }

    public SaveBmpOrFileAsync setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public SaveBmpOrFileAsync setCallback(SaveBmpCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Replaces any earlier name with a fresh timestamp plus the suffix, so setFileName must be
     * called after this to keep a custom name. A null suffix keeps the current one, for example
     * ".png".
     */
    public SaveBmpOrFileAsync setSaveDirCompressFormat(String dir, String suffix,
            Bitmap.CompressFormat compressFormat) {
        this.compressFormat = compressFormat;
        this.dir = dir;
        if (suffix != null) {
            this.suffix = suffix;
        }
        this.fileName = System.currentTimeMillis() + this.suffix;
        return this;
    }

    public SaveBmpOrFileAsync setSaveDirNameFormat(String dir, String fileName,
            String suffix,
            Bitmap.CompressFormat compressFormat) {
        this.compressFormat = compressFormat;
        this.dir = dir;
        if (suffix != null) {
            this.suffix = suffix;
        }
        // TextUtils.concat joins the base name and suffix: "look" with ".jpg" gives "look.jpg",
        // and with a null suffix gives "look.png" by default.
        this.fileName = TextUtils.concat(fileName, this.suffix).toString();
        return this;
    }

    public SaveBmpOrFileAsync setSendBroadCast(boolean sendBroadCast) {
        isSendBroadCast = sendBroadCast;
        return this;
    }

    @Override
    protected Boolean doInBackground(Object... objs) {
        try {
            // Calling execute with no arguments makes objs[0] throw, which the catch below reports
            // before returning false. Any type other than Bitmap, File or String also ends in
            // false.
            if (objs[0] instanceof Bitmap) {
                Bitmap bmp = (Bitmap) objs[0];
                // A null dir or a null format routes the bitmap to saveImageToGallery, which
                // receives only the file name.
                if (dir != null && compressFormat != null) {
                    return FileUtils.saveImageToTargetDir(context, bmp, dir, fileName,
                            isSendBroadCast, compressFormat);
                } else {
                    return FileUtils.saveImageToGallery(context, bmp, fileName);
                }
            } else if (objs[0] instanceof File) {
                File file = (File) objs[0];
                // A File is reduced to its absolute path, so both File and String inputs go
                // through the same copy call.
                return FileUtils.copyFileToDir(context, file.getAbsolutePath(), dir, fileName,
                        isSendBroadCast);
            } else if (objs[0] instanceof String) {
                String srcPath = (String) objs[0];
                return FileUtils.copyFileToDir(context, srcPath, dir, fileName, isSendBroadCast);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AnalyticsHelper.report(e);
            // onFailure runs on the background thread, and the failure toast then follows from
            // onPostExecute.
            if (callback != null) {
                callback.onFailure(e);
            }
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        if (aBoolean) {
            EventBusUtils.postToast(1030, successResId);
            if (callback != null) {
                // The File given to the callback is rebuilt from dir and fileName rather than
                // returned by FileUtils. A null dir is reported as the external cache dir on API
                // 29 and above, and as DirConstants.APP_DIR below that.
                if (Build.VERSION.SDK_INT >= 29) {
                    callback.onComplete(
                            new File(dir != null ? dir : InitApp.getContext().getExternalCacheDir().getAbsolutePath(), fileName));
                } else {
                    callback.onComplete(
                            new File(dir != null ? dir : DirConstants.APP_DIR, fileName));
                }
            }
            boolean rateApp = new PrefHelper().getRateApp();
            // Each successful save posts the rating-dialog event until PrefHelper's getRateApp
            // returns true.
            if (!rateApp) {
                EventBusUtils.postShowRateDialog();
            }
        } else {
            //失败
            EventBusUtils.postToast(1030, R.string.label_save_error);
        }

        // Loading is hidden after both success and failure.
        EventBusUtils.postMainHideLoad();
    }
}
