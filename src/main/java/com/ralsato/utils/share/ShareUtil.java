/*
 * Supports sharing to other apps. isAppInstalled collects every installed package name from the
 * PackageManager and checks whether the given name is among them, with the nested constants as
 * candidate names. SaveBean carries a saved item as a Uri, a File or both, and its emptiness check
 * counts a File only if it still exists.
 */
package com.ralsato.utils.share;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class ShareUtil {

    /**
     * SOURCE retention drops the annotation after compiling; its body only groups the string
     * constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SharePackage {
        String SHARE_WEIXIN_PACKAGES = "com.tencent.mm";
        String SHARE_PYQ_PACKAGES = "com.tencent.mm.ui.tools.ShareToTimeLineUI";
        String SHARE_QQ_PACKAGES = "com.tencent.mobileqq";
        String SHARE_QZONE_PACKAGES = "com.qzone";
        String SHARE_WEIBO_PACKAGES = "com.sina.weibo";
        String SHARE_FACEBOOK_PACKAGES = "com.facebook.katana";
        String SHARE_FACEBOOK_PACKAGES2 = "com.facebook.appmanager";
        String SHARE_INSTAGRAM_PACKAGES = "com.instagram.android";
        String SHARE_TUMBLR_PACKAGES = "com.tumblr";
        String SHARE_TWITTER_PACKAGES = "com.twitter.android";
    }

    /**
     * Matching is exact and case-sensitive against packageName, so uri must be a bare package
     * name.
     */
    static public boolean isAppInstalled(Context context, String uri) {
        PackageManager pm = context.getPackageManager();

        List<PackageInfo> packagesInfos = pm.getInstalledPackages(0);
        List<String> installedPackages = new ArrayList<>();
        // A null list leaves installedPackages empty, so the method returns false instead of
        // throwing.
        if (packagesInfos != null) {
            for (int i = 0; i < packagesInfos.size(); i++) {
                installedPackages.add(packagesInfos.get(i).packageName);
            }
        }
        return installedPackages.contains(uri);
    }

    /**
     * Evaluated once when the class is initialized.
     */
    public static File DCIM = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);

    /**
     * Setters return this, so calls chain as new SaveBean().setUri(u).setFile(f).
     */
    public static class SaveBean {

        private Uri uri;
        private File file;

        public SaveBean() {
        }

        public SaveBean(Uri uri, File file) {
            this.uri = uri;
            this.file = file;
        }

        public Uri getUri() {
            return uri;
        }

        public SaveBean setUri(Uri uri) {
            this.uri = uri;
            return this;
        }

        public File getFile() {
            return file;
        }

        public SaveBean setFile(File file) {
            this.file = file;
            return this;
        }

        public boolean isEmpty() {
            // A non-null Uri alone makes the bean non-empty; with uri null and file pointing at a
            // deleted path, isEmpty returns true.
            return uri == null && (file == null || !file.exists());
        }

        public boolean notEmpty() {
            return !isEmpty();
        }
    }

}
