/*
 * Downloads the thumbnail images listed in the cosmetic "magic eye" JSON into the magic-eye save
 * directory. The constructor parses the local JSON copy if it exists, otherwise the bundled asset,
 * and creates a fixed thread pool. onCreate emits every entry on an RxJava io thread, and
 * downloadSmallHair2 drops names that already exist or resolve outside the directory. It then
 * queues each download on the pool, where a failed write triggers a limited retry. onDestroy shuts
 * the pool, so a later downloadSmallHair2 returns at once and a late execute is rejected and
 * ignored.
 */
package com.peldeto.hairsalonstyles.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.bean.face.CosmeticJsonBean;
import com.peldeto.hairsalonstyles.utils.constants.DirConstants;
import com.peldeto.hairsalonstyles.utils.constants.FileConstants;
import com.peldeto.hairsalonstyles.utils.other.Debug;
import com.peldeto.hairsalonstyles.utils.other.FileUtils;
import com.peldeto.hairsalonstyles.utils.other.NetWorkUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import okhttp3.Response;

public class CosmeticDownloadService extends Service {
    private static final String TAG = "CosmeticDownloadService";

    private static final int SEND_NETWORK_ERROR = 0x00;
    /**
     * Parsed once in the constructor; if parsing fails it stays null and onCreate does nothing.
     */
    private CosmeticJsonBean jsonBean;
    /**
     * Assigned after parsing inside the same try, so a JsonSyntaxException leaves it null.
     */
    private ExecutorService mService;
    /**
     * Shows the network-error toast for every message it receives, whatever its what value.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Toast.makeText(InitApp.AppContext, R.string.stringNetworkError, Toast.LENGTH_LONG).show();
        }
    };

    public CosmeticDownloadService() {
        try {
            Gson gson = new Gson();
            // A saved local JSON takes priority over the bundled asset.
            if (FileUtils.exists(FileConstants.LOCAL_COSMETIC_JSON_NAME)) {
                jsonBean = gson.fromJson(FileUtils.readJson(FileConstants.LOCAL_COSMETIC_JSON_NAME),
                        CosmeticJsonBean.class);
            } else {
                jsonBean = gson.fromJson(FileUtils.getAssestJsonString("json/7.json"),
                        CosmeticJsonBean.class);
            }
            // The pool size grows with cores, for example 4 processors give 4 * 7 + 2 = 30
            // threads.
            mService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() * 7
                    + 2);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            Debug.debug(TAG, "onCreate");
            if (jsonBean == null) {
                return;
            }
            final String rooturl = jsonBean.getRooturl();
            Debug.debug(TAG, "rooturl -> " + rooturl);
            List<CosmeticJsonBean.MagicEyeBean> magicEye = jsonBean.getMagicEye();
            // The list is copied into an array because Observable.fromArray takes varargs.
            CosmeticJsonBean.MagicEyeBean[] magicEyeBeans = new CosmeticJsonBean.MagicEyeBean[magicEye.size()];
            for (int i = 0; i < magicEye.size(); i++) {
                CosmeticJsonBean.MagicEyeBean magicEyeBean = magicEye.get(i);
                magicEyeBeans[i] = magicEyeBean;
            }

            // Items are emitted on the subscribing thread and observeOn hands each to an io worker
            // one at a time; accept only queues work, so the network calls run on mService.
            Observable.fromArray(magicEyeBeans).observeOn(Schedulers.io())
                    .subscribe(new Consumer<CosmeticJsonBean.MagicEyeBean>() {
                        @Override
                        public void accept(CosmeticJsonBean.MagicEyeBean magicEyeBean) throws Exception {
                            Debug.debug(TAG, "small -> " + magicEyeBean.getSmall());
                            downloadSmallHair2(rooturl, magicEyeBean, 0);
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * retries counts repeat attempts for this entry and starts at 0 from onCreate.
     */
    public void downloadSmallHair2(final String rooturl, final CosmeticJsonBean.MagicEyeBean magicEyeBean, final int retries) {
        if (mService.isShutdown()) {
            return;
        }
        // Existence is checked against the name with ".png" removed, which is the name the file is
        // saved under.
        if (FileUtils.exists(DirConstants.SAVE_MAGIC_EYE_PATH + "/" + magicEyeBean.getSmall().replace(".png", ""))) {
            return;
        }
        // The bean is changed in place, so the URL and file use the stripped name, for example
        // "e1.png" becomes "e1"; on a retry the replace finds nothing to remove.
        magicEyeBean.setSmall(magicEyeBean.getSmall().replace(".png", ""));
        // Rejects names such as "../x" that would resolve outside the save directory.
        if (!isInsideDir(DirConstants.SAVE_MAGIC_EYE_PATH, magicEyeBean.getSmall())) {
            return;
        }
        Runnable run = new Runnable() {
            @Override
            public void run() {
                try {
                    Debug.debug(TAG, "download_path:" + rooturl + magicEyeBean.getSmall());
                    // An IOException from the request or write is only logged; only a false return
                    // from the write leads to a retry.
                    Response response = NetWorkUtils.responseRun(rooturl + magicEyeBean.getSmall());
                    // A failed write calls this method again, which checks existence and queues a
                    // fresh task, at most three times, so a write that keeps failing stops.
                    if (!FileUtils.writeResponseBodyToDisk(DirConstants.SAVE_MAGIC_EYE_PATH + "/" + magicEyeBean.getSmall(), response.body())
                            && retries < 3) {
                        downloadSmallHair2(rooturl, magicEyeBean, retries + 1);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        };
        try {
            mService.execute(run);
        } catch (RejectedExecutionException e) {
            // The service was destroyed meanwhile.
        }

    }

    /**
     * Canonical paths resolve ".." and symlinks; the appended separator stops a sibling such as
     * "/a/eyes2" matching base "/a/eyes".
     */
    private static boolean isInsideDir(String baseDir, String name) {
        try {
            File dir = new File(baseDir).getCanonicalFile();
            File target = new File(dir, name).getCanonicalFile();
            return target.getPath().startsWith(dir.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bean is dropped and mService takes no new tasks; tasks already queued keep running.
        if (jsonBean != null) {
            jsonBean = null;
        }
        if (mService != null) {
            mService.shutdown();
        }
    }
}
