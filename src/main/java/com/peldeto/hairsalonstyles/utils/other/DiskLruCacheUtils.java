/*
 * Manages a disk cache of JPEG or PNG bitmaps, built on DiskLruCache. The cache sits in a "bitmap"
 * folder in the app's external or internal cache dir and holds at most 50 MB, one value per entry.
 * The cache version is the app's versionCode, so a new version code makes DiskLruCache discard
 * older entries. Every entry key is the MD5 hex of a URL. The static helpers use one lazily
 * created instance to turn a URL into the path of its entry file or to commit an entry.
 */
package com.peldeto.hairsalonstyles.utils.other;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;

import com.peldeto.hairsalonstyles.InitApp;
import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DiskLruCacheUtils {

    private final static String TAG = "DiskLruCacheUtils";
    public DiskLruCache mDiskLruCache = null;
    public final static String UNIQUE_NAME = "bitmap";
    private final static int UNIQUE_FILE_SIZE = 50;
    public static DiskLruCacheUtils instance;
    private final static int VALUE_COUNT = 1;
    public DiskLruCacheUtils(){
        try {
            // Reads InitApp.AppContext, so that context must be set before the first getInstance()
            // call.
            File diskCacheDir = getDiskCacheDir(InitApp.AppContext, UNIQUE_NAME);
            if (!diskCacheDir.exists()){
                diskCacheDir.mkdirs();
            }
            // The size limit is 50 * 1024 * 1024 = 52,428,800 bytes; a VALUE_COUNT of 1 means each
            // entry holds only value index 0.
            mDiskLruCache = DiskLruCache.open(diskCacheDir, getAppVersion(InitApp.AppContext), VALUE_COUNT, UNIQUE_FILE_SIZE * 1024 * 1024);
        } catch (IOException e) {
            // If opening fails, mDiskLruCache stays null.
            e.printStackTrace();
        }
    }
    /**
     * Creates the instance on the first call and returns the same object after that.
     */
    public static DiskLruCacheUtils getInstance(){
        if(instance==null){
            instance=new DiskLruCacheUtils();
        }
        return instance;
    }
    public File getDiskCacheDir(Context context, String uniqueName) {
        final String cachePath;
        final File externalCacheDir = context.getExternalCacheDir ();
        // Internal cache is used when external storage is both unmounted and removable, or has no
        // cache dir. In every other case the external cache dir is used.
        if ( (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && Environment
                .isExternalStorageRemovable ()) || externalCacheDir == null) {
            cachePath = context.getCacheDir ().getPath ();
        }
        else {
            cachePath = externalCacheDir.getPath ();
        } // if
        // Gives <cache dir>/bitmap when uniqueName is UNIQUE_NAME.
        return new File (cachePath + File.separator + uniqueName);
    } // getDiskCacheDir
    /**
     * Returns the installed versionCode, or 1 when the package lookup fails.
     */
    public int getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager ().getPackageInfo (context.getPackageName (), 0);
            return info.versionCode;
        }
        catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace ();
        }
        return 1;
    } // getAppVersion


    // 把Bitmap对象写入到stream中
    public boolean bitmapToStream (Bitmap bitmap, OutputStream stream) {
        // Quality 100; the result is whatever Bitmap.compress reports.
        return bitmap.compress (Bitmap.CompressFormat.JPEG, 100, stream);
    } // bitmapToStream
    public boolean bitmapToStreamPNG (Bitmap bitmap, OutputStream stream) {
        return bitmap.compress (Bitmap.CompressFormat.PNG, 100, stream);
    }
    // 根据URL生成一个唯一的key
    public String hashKeyForDisk(String key) {
        String cacheKey;
        try {
            // MD5 gives 16 bytes, which become a 32-char lowercase hex key; if MD5 is missing, the
            // decimal String.hashCode of the URL is used. getBytes() uses the platform default
            // charset.
            final MessageDigest mDigest = MessageDigest.getInstance("MD5");
            mDigest.update(key.getBytes());
            cacheKey = bytesToHexString(mDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            cacheKey = String.valueOf(key.hashCode());
        }
        return cacheKey;
    }

    // 将字节转化为字符串
    private String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // The mask drops sign extension: byte -1 becomes 255, giving "ff", and byte 10 gives
            // "a", padded to "0a".
            String hex = Integer.toHexString(0xFF & bytes[i]);  // To turn into a hex integer
            if (hex.length() == 1) {
                sb.append('0'); // Pad to two hex digits
            }
            sb.append(hex);
        }
        return sb.toString();
    }
    /**
     * Builds the path of the committed file for a URL's entry, named by DiskLruCache as key plus
     * ".0" for value index 0.
     */
    public static String getDisKey(String url){
        String cacheKey = getInstance().hashKeyForDisk(url);
        return getInstance().getDiskCacheDir(InitApp.AppContext, DiskLruCacheUtils.UNIQUE_NAME) + "/"
                + cacheKey + ".0";
    }

    /**
     * Builds the ".0.tmp" path, the file DiskLruCache writes while an edit is open and before it
     * is committed.
     */
    public static String getDisKey2(String url){
        String cacheKey = getInstance().hashKeyForDisk(url);
        return getInstance().getDiskCacheDir(InitApp.AppContext, DiskLruCacheUtils.UNIQUE_NAME) + "/"
                + cacheKey + ".0.tmp";
    }
    /**
     * Opens an edit on the URL's MD5 key, flushes the caller's stream, commits the entry and then
     * closes the stream. It returns the getDisKey path only after commit succeeds and an empty
     * string on IOException.
     */
    public static String saveResponse(OutputStream os,String url){
        String cacheKey = getInstance().hashKeyForDisk(url);
        try {
            DiskLruCache.Editor editor = getInstance().mDiskLruCache.edit(cacheKey);
            editor.newOutputStream(0);
            os.flush();
            editor.commit();
            os.close();
            return getDisKey(url);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }
}
