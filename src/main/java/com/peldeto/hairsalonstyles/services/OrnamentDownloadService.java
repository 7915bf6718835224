/*
 * Downloads the small image of each ornament in a JSON list into the ornament save folder when the
 * service is started. The constructor parses the list, from the saved local JSON file if one
 * exists or else from the bundled asset, and creates the download thread pool. onCreate walks the
 * list on an RxJava io thread and passes each item to downloadSmallHair2, which skips images
 * already on disk and queues the HTTP fetch and disk write on the pool. onDestroy drops the list
 * and shuts the pool, after which no new download is queued.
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
import com.peldeto.hairsalonstyles.bean.json.OrnamentJsonBean;
import com.peldeto.hairsalonstyles.utils.constants.DirConstants;
import com.peldeto.hairsalonstyles.utils.constants.FileConstants;
import com.peldeto.hairsalonstyles.utils.other.Debug;
import com.peldeto.hairsalonstyles.utils.other.FileUtils;
import com.peldeto.hairsalonstyles.utils.other.NetWorkUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import okhttp3.Response;

public class OrnamentDownloadService extends Service {


    private static final String TAG =  "OrnamentDownloadService";
    //饰品json对象
    private OrnamentJsonBean jsonBean;
    private static final int SEND_NETWORK_ERROR = 0;
    private ExecutorService mService;
    /**
     * 消息处理
     */
    private  Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any message, whatever its what value, shows the long network-error toast.
            Toast.makeText(InitApp.AppContext, R.string.stringNetworkError, Toast.LENGTH_LONG).show();
        }
    };


    /**
     * Runs before onCreate. If the JSON is malformed, the catch leaves both jsonBean and mService
     * null; onCreate then stops at its null check, so downloadSmallHair2 is never reached with a
     * null pool.
     */
    public OrnamentDownloadService() {

        try {
            Gson gson = new Gson();
            if (FileUtils.exists(FileConstants.LOCAL_ORNAMENTS_JSON_NAME)) {
                jsonBean = gson.fromJson(FileUtils.readJson(FileConstants.LOCAL_ORNAMENTS_JSON_NAME), OrnamentJsonBean.class);
            }else{
                jsonBean = gson.fromJson(FileUtils.getAssestJsonString("json/8.json"), OrnamentJsonBean.class);
            }
            // Seven threads per core plus two, e.g. 4 cores give 4 * 7 + 2 = 30 threads, so many
            // images download at once.
            mService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() * 7 + 2);
        } catch (JsonSyntaxException exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding throws, so the service only does work when it is started.
        throw new UnsupportedOperationException("Not yet implemented");
    }


    @Override
    public void onCreate() {
        super.onCreate();

        try {
            Debug.debug(TAG,"onCreate");
            if (jsonBean == null) return;
            final String rooturl = jsonBean.getRooturl();
            Debug.debug(TAG,"rooturl -> "+ rooturl);
            //遍历
            List<OrnamentJsonBean.OrnamentsBean> ornaments = jsonBean.getOrnaments();
            // The list is copied into an array because Observable.fromArray takes an array.
            OrnamentJsonBean.OrnamentsBean[] obs = new OrnamentJsonBean.OrnamentsBean[ornaments.size()];
            for (int i = 0; i < ornaments.size(); i++) {
                obs[i] = ornaments.get(i);
            }
            //在io线程中逐个下载
            Observable.fromArray(obs).observeOn(Schedulers.io()).subscribe(new Consumer<OrnamentJsonBean.OrnamentsBean>() {
                @Override
                public void accept(OrnamentJsonBean.OrnamentsBean ornamentsBean) throws Exception {
                    Debug.debug(TAG,"small -> "+ ornamentsBean.getSmall());
                    downloadSmallHair2(rooturl, ornamentsBean, 0);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 下载饰品小图，写入失败时重新下载
     *
     * @param button        下载根地址
     * @param ornamentsBean 饰品信息
     * @param retries       已重新下载的次数
     */
    public void downloadSmallHair2(final String button,
                                   final OrnamentJsonBean.OrnamentsBean ornamentsBean, final int retries) {

        // An image already saved under its name without ".png" is skipped.
        if(FileUtils.exists(DirConstants.SAVE_ORNAMENT_PATH +"/"+ ornamentsBean.getSmall().replace(".png", ""))){
            return;
        }

        // The bean's name is changed in place, so the URL and the saved file both use the stripped
        // name: "a.png" is fetched as rooturl + "a" and saved as SAVE_ORNAMENT_PATH/a. On a retry
        // there is nothing left to strip.
        ornamentsBean.setSmall(ornamentsBean.getSmall().replace(".png", ""));
        Runnable download = new Runnable() {
            @Override
            public void run() {

                try {
                    Debug.debug(TAG,"download_path:" + button + ornamentsBean.getSmall());
                    // The URL is a plain concatenation with no separator added, so the root URL
                    // has to end with its own slash.
                    Response response = NetWorkUtils.responseRun(button + ornamentsBean.getSmall());
                    boolean isOK = FileUtils.writeResponseBodyToDisk(DirConstants.SAVE_ORNAMENT_PATH +"/"+ ornamentsBean.getSmall(), response.body());
                    // A failed write queues the same download again, at most three times, so a write
                    // that keeps failing (a full disk) stops. An IOException from the request ends
                    // the attempt after logging.
                    if (!isOK && retries < 3){
                        // The retry runs on the pool thread and only queues a new task. Because
                        // retries goes 0, 1, 2, 3, one image gets at most four write attempts.
                        downloadSmallHair2(button,ornamentsBean, retries + 1);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        };
        // Once onDestroy has shut the pool, no new download is queued.
        if (mService.isShutdown()) return;
        try {
            mService.execute(download);
        } catch (RejectedExecutionException e) {
            // The service was destroyed meanwhile.
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This drops the parsed list and shuts down mService; tasks already queued on it keep running.
        if (jsonBean != null){
            jsonBean= null;
        }
        if (mService != null){
            mService.shutdown();
        }
    }
}
