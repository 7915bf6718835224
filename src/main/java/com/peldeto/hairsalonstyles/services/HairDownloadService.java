/*
 * Downloads thumbnail images for three catalogues (ornaments, hair styles and magic eyes) into
 * their own save directories. The constructor parses each catalogue from its local JSON if
 * present, otherwise from a bundled asset. onCreate stores the hair bean in SettingUtils and picks
 * the hair root URL by language. It then builds one flat name array ordered ornaments, hair, eyes
 * and emits it on an io thread. The shared field type picks each item's directory and root URL,
 * and moves to the next group when an item equals the current group's last name.
 * downloadSmallHair2 filters unsafe or existing names and starts one DownAsync per file.
 */
package com.peldeto.hairsalonstyles.services;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.bean.face.CosmeticJsonBean;
import com.peldeto.hairsalonstyles.bean.json.JsonBean;
import com.peldeto.hairsalonstyles.bean.json.OrnamentJsonBean;
import com.peldeto.hairsalonstyles.utils.constants.DirConstants;
import com.peldeto.hairsalonstyles.utils.constants.FileConstants;
import com.peldeto.hairsalonstyles.utils.other.Debug;
import com.peldeto.hairsalonstyles.utils.other.FileUtils;
import com.peldeto.hairsalonstyles.utils.other.NetWorkUtils;
import com.peldeto.hairsalonstyles.utils.other.SettingUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;

import okhttp3.Response;

public class HairDownloadService extends Service {
    private static final String TAG = "HairDownloadService";

    private static final int SEND_NETWORK_ERROR = 0x00;
    /**
     * Null when hair parsing fails, which makes onCreate return early.
     */
    private JsonBean hairJsonBean;


    /**
     * Each of the three arrays holds one group's names in catalogue order, and its last element
     * marks where that group ends in the flat sequence.
     */
    private String[] hairSmalls;
    private String[] eyeSmalls;
    private String[] ornameSmalls;
    private String[] strings;
    private ExecutorService mService;
    private CosmeticJsonBean eyeJsonBean;
    private OrnamentJsonBean ornamentJsonBean;

    /**
     * All three parses share one try, so a syntax error in one catalogue leaves it and every
     * catalogue parsed after it null.
     */
    public HairDownloadService() {
        try {
            Gson gson = new Gson();
            if (FileUtils.exists(FileConstants.LOCAL_HAIR_JSON_NAME)) {
                hairJsonBean = gson.fromJson(FileUtils.readJson(FileConstants.LOCAL_HAIR_JSON_NAME),
                        JsonBean.class);
            } else {
                hairJsonBean = gson.fromJson(FileUtils.getAssestJsonString("json/6.json"),
                        JsonBean.class);
            }

            if (FileUtils.exists(FileConstants.LOCAL_COSMETIC_JSON_NAME)) {
                eyeJsonBean = gson.fromJson(FileUtils.readJson(FileConstants.LOCAL_COSMETIC_JSON_NAME),
                        CosmeticJsonBean.class);
            } else {
                eyeJsonBean = gson.fromJson(FileUtils.getAssestJsonString("json/7.json"),
                        CosmeticJsonBean.class);
            }

            if (FileUtils.exists(FileConstants.LOCAL_ORNAMENTS_JSON_NAME)) {
                ornamentJsonBean = gson.fromJson(FileUtils.readJson(FileConstants.LOCAL_ORNAMENTS_JSON_NAME),
                        OrnamentJsonBean.class);
            } else {
                ornamentJsonBean = gson.fromJson(FileUtils.getAssestJsonString("json/8.json"),
                        OrnamentJsonBean.class);
            }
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
            if (hairJsonBean == null) {
                return;
            }
            SettingUtils.getInstance().setJsonHead(hairJsonBean);
            // Only the hair catalogue has per-language root URLs; ornaments and eyes use their
            // beans' single root.
            String rooturl = InitApp.isShowChinese() ? hairJsonBean.getRooturlCH()
                    : hairJsonBean.getRooturlEN();

            List<JsonBean.HairStyleBean> hairStyles = hairJsonBean.getHairStyle();
            List<CosmeticJsonBean.MagicEyeBean> magicEyeBeans = eyeJsonBean.getMagicEye();
            List<OrnamentJsonBean.OrnamentsBean> ornamentsBeans = ornamentJsonBean.getOrnaments();

            hairSmalls = new String[hairStyles.size()];
            eyeSmalls = new String[magicEyeBeans.size()];
            ornameSmalls = new String[ornamentsBeans.size()];

            // Layout is [0, o) ornaments, [o, o+h) hair, [o+h, sum) eyes; with o=2, h=3, e=1 the
            // eye name sits at index 5.
            int sum = hairStyles.size() + magicEyeBeans.size() + ornamentsBeans.size();
            String[] strings = new String[sum];

            for (int i = 0; i < ornamentsBeans.size(); i++) {
                OrnamentJsonBean.OrnamentsBean ornamentsBean = ornamentsBeans.get(i);
                // Ornament and eye names lose ".png", while hair names are kept unchanged.
                ornameSmalls[i] = ornamentsBean.getSmall().replace(".png","");
                strings[i] = ornameSmalls[i];
            }

            for (int i = 0; i < hairStyles.size(); i++) {
                JsonBean.HairStyleBean hairStyleBean = hairStyles.get(i);
                hairSmalls[i] = hairStyleBean.getSmall();
                strings[ornamentsBeans.size()+i] = hairSmalls[i];
            }

            for (int i = 0; i < magicEyeBeans.size(); i++) {
                CosmeticJsonBean.MagicEyeBean eyeBean = magicEyeBeans.get(i);
                eyeSmalls[i] = eyeBean.getSmall().replace(".png","");
                strings[ornamentsBeans.size()+hairStyles.size()+i] = eyeSmalls[i];
            }

            Log.i("test_"," --- orsize:"+ornameSmalls.length+"   hairsize: "+hairSmalls.length+"  eyesize: "+eyeSmalls.length+"  sum:"+sum);
            final String finalRooturl = rooturl;
            // observeOn delivers items one at a time and in order, which the type switching
            // depends on.
            Observable.fromArray(strings).observeOn(Schedulers.io())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String small) throws Exception {
                                Log.i("test_down","subscribe_PATH----- "+small+"   "+type);

                                // type 0 saves to the ornament directory with the ornament root
                                // URL, 1 to the hair directory with the language root, and 2 to
                                // the magic-eye directory with the eye root.
                                if (type==0) {
                                    downloadSmallHair2(DirConstants.SAVE_ORNAMENT_PATH,ornamentJsonBean.getRooturl(), small);
                                }else if (type==1) {
                                    downloadSmallHair2(DirConstants.SAVE_HAIR_SMALL_PATH, finalRooturl, small);
                                }else if (type ==2) {
                                    downloadSmallHair2(DirConstants.SAVE_MAGIC_EYE_PATH, eyeJsonBean.getRooturl(), small);
                                }

                                // switch to the next group after its last item
                                if (TextUtils.equals(ornameSmalls[ornameSmalls.length-1],small)) {
                                    type = 1;
                                }else if (TextUtils.equals(hairSmalls[hairSmalls.length-1],small)) {
                                    type = 2;
                                }else if (TextUtils.equals(eyeSmalls[eyeSmalls.length-1],small)) {

                                }

                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
/**
 * Starts at 0 and is changed only by onCreate's consumer, moving to 1 and then to 2; it is never
 * reset.
 */
int type = 0;
    /**
     * Sends every name to downloadSmallHair2 with one fixed directory and root URL.
     */
    public void downloadSmall(String SAVE_PATH, String rooturl, String[] strings) {
        Observable.fromArray(strings).observeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                downloadSmallHair2(SAVE_PATH, rooturl, s);
            }
        });
    }

    public void downloadSmallHair2(String SAVE_PATH, String rooturl, String small) {
        // The path check comes before the existence check, so an escaping name never reaches the
        // file system lookup.
        if (!isInsideDir(SAVE_PATH, small)) {
            return;
        }
        if (FileUtils.exists(SAVE_PATH + "/" + small)) {
            return;
        }
        // The URL is plain concatenation: root "R/" and name "h1" give "R/h1", saved as
        // SAVE_PATH/h1.
        final String url = rooturl + small;
        final String file = SAVE_PATH + File.separator + small;
        // Each file gets a new AsyncTask instance, because an AsyncTask can be executed only once.
        DownAsync down_j = new DownAsync();
        down_j.execute(url,file);
    }

    private static boolean isInsideDir(String baseDir, String name) {
        try {
            File dir = new File(baseDir).getCanonicalFile();
            File target = new File(dir, name).getCanonicalFile();
            return target.getPath().startsWith(dir.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * params[0] is the URL and params[1] the target file; a null body is skipped and the write
     * result is ignored.
     */
    public class DownAsync extends AsyncTask<String, String, Void> {
        @Override
        protected Void doInBackground(String... params) {
            Log.i("test_"," ----  + uri: "+params[0]+"  file:  "+ params[1]);
            try {
                Response response = NetWorkUtils.responseRun(params[0]);
                if (response.body() != null) {
                    FileUtils.writeResponseBodyToDisk(params[1], response.body());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the hair bean is dropped; the other beans and any running DownAsync tasks are left
        // as they are.
        if (hairJsonBean != null) {
            hairJsonBean = null;
        }
    }
}
