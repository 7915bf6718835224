/*
 * Application entry point that sets up app-wide services once per process. onCreate runs each
 * setup step in a fixed order inside one try block: build config, analytics, storage, the RAM
 * check, background face-detector and image-loader setup, fragment navigation, the album picker,
 * modules, crash handling, remote config, ads and purchases. It publishes the instance, context,
 * RenderScript processor and cache path as statics for other code to read. It also answers version
 * queries and, on a locale change, ends the process.
 */
package com.peldeto.hairsalonstyles;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Environment;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.belroro.ads.AdsUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.ralsato.utils.AppBuildConfig;
import com.ralsato.utils.AppConfig;
import com.ralsato.utils.ThreadUtils;
import com.ralsato.utils.cc.IComponentApplication;
import com.ralsato.utils.crash.CrashHandler;
import com.ralsato.utils.detection.FaceDetector;
import com.peldeto.hairsalonstyles.camera.FaceDetectionDelegate;
import com.peldeto.hairsalonstyles.instance.UserInfoInstance;
import com.peldeto.hairsalonstyles.renderscript.RsImgProc;
import com.peldeto.hairsalonstyles.ui.fragment.subscribe.InAppPurchase;
import com.peldeto.hairsalonstyles.utils.AnalyticsHelper;
import com.peldeto.hairsalonstyles.utils.RemoteConfig;
import com.peldeto.hairsalonstyles.utils.constants.Constants;
import com.peldeto.hairsalonstyles.utils.constants.DirConstants;
import com.peldeto.hairsalonstyles.utils.glide.MediaLoader;
import com.peldeto.hairsalonstyles.utils.other.FileUtils;
import com.peldeto.hairsalonstyles.utils.other.NetWorkUtils;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.tencent.mmkv.MMKV;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Locale;

import me.yokeyword.fragmentation.Fragmentation;
import me.yokeyword.fragmentation.helper.ExceptionHandler;

public class InitApp extends MultiDexApplication {
  /**
   * Class names loaded by reflection in modulesApplicationInit; each needs an accessible
   * no-argument constructor.
   */
  private final String[] componentApplication = { "com.ralsato.utils.BaseApp", };
  /**
   * Stays null until onCreate runs, so getInstance and the version helpers return null or
   * fallbacks before that.
   */
  private static InitApp application;
  public static Context AppContext;
  private static boolean highConfig;
  public static RsImgProc rsImgProc;
  public static File cacheFile;
  public static int showToastsCount;
  /**
   * Set only once and never reset to false afterwards.
   */
  private static boolean showChinese;

  public static InitApp getInstance() {
    return application;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // If any step throws, the steps after it are skipped and only logged, which can leave later
    // statics such as rsImgProc or cacheFile null.
    try {
      // Assigned first so the static accessors work for the setup steps that follow.
      application = InitApp.this;
      initAppBuildConfig();
      AppContext = getApplicationContext();
      AnalyticsHelper.init(InitApp.this);
      MMKV.initialize(this);
      highConfig = getTotalRam(application);
      // This task runs in parallel with the rest of onCreate, so ImageLoader may not be ready when
      // onCreate returns.
      new AsyncTask<Void, Void, Void>() {
        @Override
        protected Void doInBackground(Void... params) {
          FaceDetector.newInstance(new FaceDetectionDelegate());
          initImageLoader(getApplicationContext());
          return null;
        }
      }.execute();

      rsImgProc = new RsImgProc(getApplicationContext());
      cacheFile = getDiskCacheDir(application, Constants.DIR_DISK_CACHE);
      // Only the language code is compared, so any "zh" locale matches, including ones outside
      // mainland China.
      if (Locale.getDefault().getLanguage().equals(Locale.SIMPLIFIED_CHINESE.getLanguage())) {
        showChinese = true;
      }
      Fragmentation.builder()
          .stackViewMode(Fragmentation.NONE)
          .debug(false)
          .handleException(
              new ExceptionHandler() {
                @Override
                public void onException(Exception e) {
                  AnalyticsHelper.report(e);
                }
              })
          .install();
      initAppDir();
      Album.initialize(
          AlbumConfig.newBuilder(InitApp.this)
              .setAlbumLoader(new MediaLoader())
              .build());

      // The user info singleton is created here only when a network connection is present.
      if (NetWorkUtils.isNetworkConnected(AppContext, false)) {
        UserInfoInstance.getInstance();
      }
      modulesApplicationInit();
      // The crash handler is installed asynchronously, so a crash before this task runs is not
      // handled by it.
      ThreadUtils.runOnDefaultThread(
          () -> {
            CrashHandler.getInstance().init(InitApp.this);
          });
      RemoteConfig.inst();
      initAd();
      new InAppPurchase(InitApp.this);
    } catch (Exception e) {
      e.printStackTrace();
      LogUtils.e("test_", e);
    }
  }

  public static void initAppDir() {
    FileUtils.createDir(DirConstants.APP_DIR);
    FileUtils.createDir(DirConstants.LOCAL_JSON_FILE_PATH);
    FileUtils.createDir(DirConstants.SAVE_HAIR_SMALL_PATH);
    FileUtils.createDir(DirConstants.SAVE_HAIR_BIG_PATH);
    FileUtils.createDir(DirConstants.SAVE_MAGIC_EYE_PATH);
    FileUtils.createDir(DirConstants.SAVE_ORNAMENT_PATH);
  }

  /**
   * Turns off the ads library's logging before the ads are initialised.
   */
  private void initAd() {
    AdsUtils.setShowLog(false);
    Adsinit.INSTANCE.adsInit(application);
  }

  private void initAppBuildConfig() {
    // Hard-coded build values; this is called before any other setup in onCreate.
    AppConfig.init(
        new AppBuildConfig(
            false,
            "com.peldeto.hairsalonstyles",
            "release",
            "inappGlobalGoogle",
            13,
            "1.1.1",
            "inapp",
            "global",
            "google"));
  }

  /**
   * Each listed class is loaded and instantiated, and init is called only if it implements
   * IComponentApplication. A missing class or a failed construction is only printed, and the
   * remaining names are still tried. Exceptions thrown from init are not caught here and reach
   * onCreate's catch.
   */
  private void modulesApplicationInit() {
    for (int i = 0; i < componentApplication.length; i++) {
      String moduleName = componentApplication[i];
      try {
        Class clazz = Class.forName(moduleName);
        Object moduleApp = clazz.newInstance();
        if (moduleApp instanceof IComponentApplication) {
          ((IComponentApplication) moduleApp).init(InitApp.this);
        }
      } catch (ClassNotFoundException
          | IllegalAccessException
          | InstantiationException e) {
        e.printStackTrace();
      }
    }
  }

  public static void initImageLoader(Context context) {
    // The isInited guard makes repeated calls do nothing, because init would otherwise be called
    // on an already configured loader.
    if (!ImageLoader.getInstance().isInited()) {
      // The thread priority is NORM_PRIORITY - 2 = 3, and the disk cache is 500 * 1024 * 1024 =
      // 524,288,000 bytes, which fits in an int. LIFO loads the most recently requested images
      // first.
      ImageLoaderConfiguration config =
          new ImageLoaderConfiguration.Builder(context)
              .threadPriority(Thread.NORM_PRIORITY - 2)
              .diskCacheSize(500 * 1024 * 1024) // 500 Mb
              .diskCacheFileNameGenerator(new Md5FileNameGenerator())
              .tasksProcessingOrder(QueueProcessingType.LIFO)
              .build();
      ImageLoader.getInstance().init(config);
    }
  }

  public static boolean isShowChinese() {
    return showChinese;
  }

  public static File getDiskCacheDir(Context context, String uniqueName) {
    String cachePath;
    File externalCacheDir = context.getExternalCacheDir();
    // External cache is used when storage is mounted or built in and the directory exists;
    // otherwise internal cache. For example, uniqueName "img" gives "<cacheDir>/img", and the
    // directory itself is not created.
    if ((Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
        || !Environment.isExternalStorageRemovable()) && externalCacheDir != null) {
      cachePath = externalCacheDir.getPath();
    } else {
      cachePath = context.getCacheDir().getPath();
    }
    return new File(cachePath + File.separator + uniqueName);
  }

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // Secondary dex files must be installed here, before any class in them is loaded.
    MultiDex.install(base);
  }

  @Override
  public void onTerminate() {
    // Nulling after release makes a repeated call skip the release.
    if (rsImgProc != null) {
      rsImgProc.release();
      rsImgProc = null;
    }
    super.onTerminate();
  }

  public static RsImgProc getRsImgProc() {
    return rsImgProc;
  }

  /**
   * Returns 0 before onCreate or if the package lookup fails.
   */
  public static int getVersion() {
    if (application == null) {
      return 0;
    }
    PackageInfo packageInfo;
    try {
      packageInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      return 0;
    }
    return packageInfo.versionCode;
  }

  public static String getVersionName() {
    // Returns "Error" before onCreate, the stringVersion resource if the lookup fails, and
    // otherwise "V" plus versionName, so "2.0" becomes "V2.0".
    if (application == null) {
      return "Error";
    }
    PackageInfo packageInfo;
    try {
      packageInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      return application.getString(R.string.stringVersion);
    }
    return "V" + packageInfo.versionName;
  }

  public static boolean isHighConfig() {
    return highConfig;
  }

  // True when total RAM (read from /proc/meminfo, in kB) rounds up to at least 4 GB
  private static boolean getTotalRam(Context context) {
    try {
      String path = "/proc/meminfo";
      String firstLine = null;
      boolean accessLowPhone = false;
      try {
        FileReader fileReader = new FileReader(path);
        BufferedReader br = new BufferedReader(fileReader, 8192);
        // Takes the second whitespace-separated token of the first line of /proc/meminfo, the kB
        // figure. If reading fails, firstLine stays null and the result is false.
        firstLine = br.readLine().split("\\s+")[1];
        br.close();
      } catch (Exception e) {
        e.printStackTrace();
      }
      if (firstLine != null) {
        // kB / 1,048,576 gives GB, rounded up. For example, 3,878,000 kB gives 3.70, rounded to 4,
        // so true; 2,900,000 kB gives 2.77, rounded to 3, so false.
        float value = Float.valueOf(firstLine) / (1024 * 1024);
        int result = (int) Math.ceil(Float.valueOf(value).doubleValue());
        if (result >= 4) {
          accessLowPhone = true;
        }
      }
      return accessLowPhone;
    } catch (NumberFormatException e) {
      e.printStackTrace();
      return false;
    }
  }

  public static Context getContext() {
    // Null until onCreate assigns it.
    return AppContext;
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    String currLocale = Locale.getDefault().toString();
    String newLocale = newConfig.locale.toString();
    // Any change in the full locale string ends the process at once, so the super call and the
    // cache clearing below run only when the locale is unchanged.
    if (!currLocale.equals(newLocale)) {
      System.exit(0);
    }
    super.onConfigurationChanged(newConfig);
    // Glide requires clearDiskCache to run off the main thread, hence the new thread.
    new Thread() {
      @Override
      public void run() {
        super.run();
        Glide.get(getContext()).clearDiskCache();
      }
    }.start();
  }
}
