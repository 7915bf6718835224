/*
 * Writes one bitmap to disk on a background thread through FileUtils.saveBig and reports to an
 * optional callback. Only the first bitmap passed to execute is saved, and calling execute with
 * none does nothing but still completes.
 */
package com.peldeto.hairsalonstyles.utils.share;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.peldeto.hairsalonstyles.utils.AnalyticsHelper;
import com.peldeto.hairsalonstyles.utils.other.FileUtils;

/**
 * 保存大图
 */

public class SaveBigAsyn extends AsyncTask<Bitmap, Void, Void> {

    String pathHead; //路径
    String fileName; //名称
    SaveBigCallBack callBack;
    String rootUri;

    public SaveBigAsyn(String pathDir, String fileName, SaveBigCallBack callBack) {
        this.pathHead = pathDir;
        this.fileName = fileName;
        this.callBack = callBack;
    }

    public SaveBigAsyn(String rootUri, String pathDir, String fileName, SaveBigCallBack callBack) {
        this.pathHead = pathDir;
        this.fileName = fileName;
        this.rootUri = rootUri;
        this.callBack = callBack;
    }

    @Override
    protected Void doInBackground(Bitmap... bitmaps) {

        try {
            // A null or empty argument array skips the save without error, so onPostExecute still
            // reports complete.
            if (bitmaps != null && bitmaps.length != 0) {
                FileUtils.saveBig(pathHead, fileName, bitmaps[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callBack != null) {
                // failure runs on the background thread. Because the exception is caught here,
                // onPostExecute still runs and calls complete afterwards, so the callback sees
                // failure followed by complete.
                callBack.failure(e);
            }
            AnalyticsHelper.report(e);
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        if (callBack != null) {
            callBack.complete();
        }
    }

    public interface SaveBigCallBack {
        void complete();

        void failure(Exception e);
    }
}
