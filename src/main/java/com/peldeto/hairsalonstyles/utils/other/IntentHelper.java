/*
 * Builds store and web links from a package name and launches ACTION_VIEW intents for them. When
 * no activity can be started, these methods return false instead of throwing. writeReview opens
 * the app's own store page and records the rating only after that launch succeeds.
 */
package com.peldeto.hairsalonstyles.utils.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ralsato.utils.AppConfig;
import com.peldeto.hairsalonstyles.utils.AnalyticsHelper;

public class IntentHelper {

    public static String marketGooglePlayPkg = "com.android.vending";
    public static String market360Pkg = "com.qihoo.appstore";
    public static String markeBaidutPkg = "com.baidu.appsearch";
    public static String marketHuaweiPkg = "com.huawei.appmarket";
    public static String marketTaobaoPkg = "com.taobao.appcenter";
    public static String marketQQPkg = "com.tencent.android";
    public static String marketWandoujiaPkg = "com.wandoujia.phoenix2";
    public static String marketXiaomiPkg = "com.xiaomi.market";

    private IntentHelper() {
    }

    private static String getMarketLink(Context context) {
        return "market://details?id=" + context.getPackageName();
    }
    
    public static String getMarketLink(String pkgName) {
        return "market://details?id=" + pkgName;
    }

    public static String getPlayStoreURL(Context context) {
        return "http://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    /**
     * A Context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity, and
     * setFlags replaces any flags already on the intent. Failures, such as no app handling the
     * URI, are reported to AnalyticsHelper and turned into false.
     */
    private static boolean startActivity(Context context, Intent i) {
        if (!(context instanceof Activity)) {
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        try {
            context.startActivity(i);
            return true;
        } catch (Exception e) {
            AnalyticsHelper.report(e);
            return false;
        }
    }

    public static boolean writeReview(Context context) {
        final boolean r = openURL(context, getMarketLink(context));
        // The rating is saved only after the store page opened, so a failed launch leaves the
        // preference and GlobalData unchanged.
        if (!r) {
            return false;
        }

        new PrefHelper().setRateApp(true).commit();

        GlobalData.setRated(true);

        return true;
    }

    public static boolean openURL(Context context, String url) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // When AppConfig's channel check passes, the intent is limited to one store package from
        // the constants above, so if that app is absent the launch fails and false is returned.
        if(AppConfig.isHuaweiChannel()){
            i.setPackage(marketHuaweiPkg);
        }
        return startActivity(context, i);
    }
}
