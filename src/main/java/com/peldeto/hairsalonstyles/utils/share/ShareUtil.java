/*
 * Builds an ACTION_SEND intent for an image file or a text message and starts it. The intent goes
 * either to one installed app named by package, or, when the package name is null, to whatever
 * handler the system picks. The message type first sets the payload and MIME type. The share type
 * then adjusts the MIME type or target package, or wraps the intent in a chooser. ShareType and
 * SharePackage are source-retained annotation types holding the codes and package names callers
 * pass in. A non-null package must pass isAppInstalled before anything is launched.
 */
package com.peldeto.hairsalonstyles.utils.share;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.IntDef;
import androidx.annotation.StringDef;
import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class ShareUtil {
    /**
     * 单独分享操作实现类只适用于简单的本地图片分享。
     */
    public static boolean share(Context context, @ShareType int shareType, int msgType, @SharePackage String packageName, Object File) {

        Intent intent = new Intent(Intent.ACTION_SEND);

        //判断类型
        if (msgType == ShareType.SHARE_MSGTYPE_IMG) {
            File file = null;
            if (File instanceof File) {
                file = (File) File;
            } else if (File instanceof String) {
                file = new File((String) File);
            }
            // Below Android 7.0 a plain file Uri is attached. From 7.0 on, the file is exposed
            // through this app's FileProvider authority, which must match a provider declared for
            // the app, with read and write grants so the receiving app can open it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            } else {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                Uri uri = FileProvider.getUriForFile(context,
                        "com.peldeto.hairsalonstyles.fileprovider", file);
                //添加这一句表示对目标应用临时授权该Uri所代表的文件
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
            }
            intent.setType("image/*");//此处可发送多种文件
        } else if (msgType == ShareType.SHARE_MSGTYPE_TEXT) {
            // For example, "abc" becomes "#InstaHairStyleSalon android\tabc".
            String urlApk = "#InstaHairStyleSalon android\t" + (String) File;
            intent.putExtra(Intent.EXTRA_TEXT, urlApk);
            intent.setType("text/plain");
        }
        //判断type类型
        switch (shareType) {
            case ShareType.SHARE_TYPE_OTHER:

                // The action is already ACTION_SEND, so the intent goes out as built.
                intent.setAction(Intent.ACTION_SEND);
                break;

            case ShareType.SHARE_TYPE_EMAIL://邮件

                intent.setType("image/*");
                // The second setType wins, so email always goes out as message/rfc822. The
                // EXTRA_TEXT put here replaces any text set above for a text message.
                intent.setType("message/rfc822");
                intent.putExtra(Intent.EXTRA_SUBJECT, "#InstaHairStyleSalon android\t");
                intent.putExtra(Intent.EXTRA_TEXT, "#InstaHairStyleSalon android\t");
                // From here on, intent is the chooser wrapper, so the package checks below apply
                // to it and not to the inner send intent.
                intent = Intent.createChooser(intent, "Choose Email Client");
                break;

            case ShareType.SHARE_TYPE_TUMBLR: //tumblr
            case ShareType.SHARE_TYPE_FACEBOOK://facbook
            case ShareType.SHARE_TYPE_INSTAGRAM://instagram
            case ShareType.SHARE_TYPE_QZONE://qqzone
            case ShareType.SHARE_TYPE_QQ://qq
            case ShareType.SHARE_TYPE_WEIBO://微博
            case ShareType.SHARE_TYPE_TWITTER://推特
            case ShareType.SHARE_TYPE_WEIXIN://微信
                intent.setAction(Intent.ACTION_SEND);
                // This pins the intent to the given package name. shareType does not choose the
                // package, so the caller must pass a matching pair. A null package name clears any
                // target.
                intent.setPackage(packageName);
                break;
        }

        //判断包是否为空，空为系统分享
        if (packageName != null) {
            // The intent is only started when the package appears in the installed list; otherwise
            // the method returns false without launching anything.
            if (isAppInstalled(context, packageName)) {
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    // If launching the main Facebook app fails, it is retried once with the
                    // alternate package, and a failure there propagates. Failures for other
                    // packages are logged and return false.
                    if (SharePackage.SHARE_FACEBOOK_PACKAGES.equals(intent.getPackage())) {
                        intent.setPackage(SharePackage.SHARE_FACEBOOK_PACKAGES2);
                        context.startActivity(intent);
                    } else {
                        e.printStackTrace();
                        return false;
                    }
                    // Reached only after the retry with the alternate Facebook package succeeds.
                    // The original exception is printed, and the method goes on to return true.
                    e.printStackTrace();
                }
                return true;
            } else {
                return false;
            }

        } else {
            // With no package name there is no installed check and no catch, so a launch failure
            // propagates to the caller.
            context.startActivity(intent);
            return true;
        }
    }

    /**
     * SOURCE retention means lint checks these codes only at build time; at runtime they are plain
     * ints. The two message-type codes below sit in this type but are not in the IntDef list.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ShareType.SHARE_TYPE_OTHER, ShareType.SHARE_TYPE_EMAIL, ShareType.SHARE_TYPE_TUMBLR,
            ShareType.SHARE_TYPE_FACEBOOK, ShareType.SHARE_TYPE_TWITTER, ShareType.SHARE_TYPE_INSTAGRAM,

            ShareType.SHARE_TYPE_WEIBO, ShareType.SHARE_TYPE_QZONE, ShareType.SHARE_TYPE_QQ,
            ShareType.SHARE_TYPE_WEIXIN})
    public @interface ShareType {
        /**
         * 其他
         */
        int SHARE_TYPE_OTHER = 1000;

        /**
         * 邮件
         */
        int SHARE_TYPE_EMAIL = 1001;

        /**
         * tumblr
         */
        int SHARE_TYPE_TUMBLR = 1003;

        /**
         * facebook
         */
        int SHARE_TYPE_FACEBOOK = 1002;

        /**
         * twitter
         */
        int SHARE_TYPE_TWITTER = 1004;

        /**
         * instagram
         */
        int SHARE_TYPE_INSTAGRAM = 1005;

        /**
         * 微博
         */
        int SHARE_TYPE_WEIBO = 1006;

        /**
         * qzone
         */
        int SHARE_TYPE_QZONE = 1007;

        /**
         * qq
         */
        int SHARE_TYPE_QQ = 1008;

        /**
         * 微信
         */
        int SHARE_TYPE_WEIXIN = 1009;

        // Message-type codes, in a 2000 range separate from the share types, are compared only
        // against share's unannotated msgType argument.
        int SHARE_MSGTYPE_TEXT = 2001;
        int SHARE_MSGTYPE_IMG = 2002;
    }

    /**
     * SHARE_FACEBOOK_PACKAGES2 is not in the StringDef list; share uses it only as its retry
     * target.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({SharePackage.SHARE_TUMBLR_PACKAGES, SharePackage.SHARE_FACEBOOK_PACKAGES,
            SharePackage.SHARE_TWITTER_PACKAGES, SharePackage.SHARE_INSTAGRAM_PACKAGES,
            SharePackage.SHARE_WEIBO_PACKAGES, SharePackage.SHARE_QZONE_PACKAGES,
            SharePackage.SHARE_QQ_PACKAGES, SharePackage.SHARE_WEIXIN_PACKAGES})
    public @interface SharePackage {
        /**
         * tumblr包名
         */
        String SHARE_TUMBLR_PACKAGES = "com.tumblr";

        /**
         * facebook包名
         */
        String SHARE_FACEBOOK_PACKAGES = "com.facebook.katana";

        /**
         * facebook包名，当上面的失败时请使用这个包名跳转
         */
        String SHARE_FACEBOOK_PACKAGES2 = "com.facebook.appmanager";

        /**
         * twitter包名
         */
        String SHARE_TWITTER_PACKAGES = "com.twitter.android";

        /**
         * instagram包名
         */
        String SHARE_INSTAGRAM_PACKAGES = "com.instagram.android";

        /**
         * 微博包名
         */
        String SHARE_WEIBO_PACKAGES = "com.sina.weibo";

        /**
         * qzone包名
         */
        String SHARE_QZONE_PACKAGES = "com.qzone";

        /**
         * qq包名
         */
        String SHARE_QQ_PACKAGES = "com.tencent.mobileqq";

        /**
         * 微信
         */
        String SHARE_WEIXIN_PACKAGES = "com.tencent.mm";
    }

    /**
     * 检查包是否存在
     */
    public static boolean isAppInstalled(Context context, String packname) {
        PackageManager pm = context.getPackageManager();
        // Fetches the installed packages visible to this app with flags 0 and copies their names
        // into a list. A null result leaves the list empty, so the package counts as not
        // installed.
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packname);
    }
}
