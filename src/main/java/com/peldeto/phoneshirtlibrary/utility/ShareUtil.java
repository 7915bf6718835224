/*
 * Saves bitmaps into a gallery folder and starts share intents that target a specific app, email,
 * or the system chooser. Either save method writes the image file and asks the media scanner to
 * index it. The File it returns can then be passed, as a File or a path String, to share. share
 * puts an image or text payload on the intent, picks the action from the share type, and checks
 * sharePackage with isAppInstalled before launching.
 */
package com.peldeto.phoneshirtlibrary.utility;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.peldeto.phoneshirtlibrary.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ShareUtil {

    /**
     * Message kinds for share: the image kind reads object as a File or path, and the text kind
     * reads it as a String.
     */
    public final static int SHARE_MSGTYPE_TEXT = 2001;
    public final static int SHARE_MSGTYPE_IMG = 2002;

    /**
     * Target codes for share. Every named app code is handled the same way; only EMAIL and OTHER
     * differ.
     */
    public final static int SHARE_TYPE_OTHER = 1000;
    public final static int SHARE_TYPE_EMAIL = 1001;
    public final static int SHARE_TYPE_FACEBOOK = 1002;
    public final static int SHARE_TYPE_TUMBLR = 1003;
    public final static int SHARE_TYPE_TWITTER = 1004;
    public final static int SHARE_TYPE_INSTAGRAM = 1005;
    public final static int SHARE_TYPE_WEIBO = 1006;
    public final static int SHARE_TYPE_QZONE = 1007;
    public final static int SHARE_TYPE_QQ = 1008;
    public final static int SHARE_TYPE_WEIXIN = 1009;

    /**
     * Package names passed as sharePackage to aim the intent at one app and to check with
     * isAppInstalled.
     */
    public final static String SHARE_INSTAGRAM_PACKAGES = "com.instagram.android";
    public final static String SHARE_FACEBOOK_PACKAGES = "com.facebook.katana";
    public static final String SHARE_FACEBOOK_PACKAGES2 = "com.facebook.appmanager";
    public final static String SHARE_TUMBLR_PACKAGES = "com.tumblr";
    public final static String SHARE_QZONE_PACKAGES = "com.qzone";
    public static final String SHARE_WEIBO_PACKAGES = "com.sina.weibo";
    public static final String SHARE_QQ_PACKAGES = "com.tencent.mobileqq";
    public static final String SHARE_WEIXIN_PACKAGES = "com.tencent.mm";
    public final static String SHARE_TWITTER_PACKAGES = "com.twitter.android";

    /**
     * Resolved once, when the class loads, to a "knockout" folder under the public DCIM directory.
     * It is not created here; the save methods create their target folder if it is missing.
     */
    public static File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "knockout");

    /**
     * Returns the written file, or null if compression fails; IOExceptions from creating or
     * writing the file reach the caller.
     */
    public static File save(Context context, String format, Bitmap bitmap, File destFile, String ext) throws IOException {
        if (!destFile.exists()) {
            destFile.mkdirs();
        }
        boolean result = false;
        // The file name is format followed by ext, so an existing file with that name is
        // overwritten.
        File file = new File(destFile, format + ext);
        if (!file.exists()) {
            file.createNewFile();
        }
        OutputStream stream = new FileOutputStream(file);
        // Always encodes as WEBP at quality 100, whatever extension ext names.
        result = bitmap.compress(Bitmap.CompressFormat.WEBP, 100, stream);
        stream.close();
        // The scan is requested and the path is shown in a toast only after a successful encode.
        if (result) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            context.sendBroadcast(intent);
            Toast.makeText(context, UIUtils.getString(context, R.string.label_save_tag1) + file.getPath(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, UIUtils.getString(context, R.string.label_save_error), Toast.LENGTH_SHORT).show();
            // Returning null tells the caller that nothing usable was written.
            file = null;
        }
        return file;
    }


    /**
     * Names the file with the current time in milliseconds, so two saves in the same millisecond
     * write to the same file. IOExceptions are caught, and the method returns null.
     */
    public static File save(Context mContext, Bitmap bmp, File targetFile, boolean isShareImg) {
        if (!targetFile.exists()) //判断文件夹是否存在
        {
            targetFile.mkdirs(); //生成文件夹
        }
        String picNumber = System.currentTimeMillis() + "";
        try {
            File file = new File(targetFile, picNumber + ".png");
            FileOutputStream out = new FileOutputStream(file);
            boolean compressed;
            // For PNG the platform ignores the quality value, so both branches produce the same
            // encoding.
            if (isShareImg) {
                compressed = bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            } else {
                compressed = bmp.compress(Bitmap.CompressFormat.PNG, 80, out);
            }
            out.close();
            // The scan is requested even when compression failed; only the return value reflects
            // failure.
            MediaScannerConnection.scanFile(mContext, new String[]{file.getAbsolutePath()}, null, null);
            if (compressed) {
                return file;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Returns false only when sharePackage is non-null and not installed; every other path returns
     * true, including a launch that threw and was caught.
     */
    public static boolean share(Context context, int shareType, int shareMsgType, String sharePackage, Object object) {
        Intent sendIntent = new Intent();

        if (shareMsgType == SHARE_MSGTYPE_IMG) {    //图片消息
            File file = null;
            // Any other object type leaves file null, and building the URI below then fails.
            if (object instanceof File) {
                file = (File) object;
            } else if (object instanceof String) {
                file = new File((String) object);
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                Uri fileUri1 = Uri.fromFile(file);
                sendIntent.putExtra(Intent.EXTRA_STREAM, fileUri1);
            } else {
                // 低版本 targetSDK >= 24 时，file:/// URI格式不再支持。需采用content:// URI格式。
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(android.provider.MediaStore.Images.Media.DATA, file.getAbsolutePath());
                // The authority must match the FileProvider declared in the manifest, or
                // getUriForFile throws.
                Uri fileUri = FileProvider.getUriForFile(context, "com.peldeto.phoneshirtlibrary.fileprovider", file);
                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sendIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                sendIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            }
            // The image MIME type is set only for image messages; text intents carry no type.
            sendIntent.setType("image/*");
        } else if (shareMsgType == SHARE_MSGTYPE_TEXT) {//文本信息
            // The user text is prefixed with a fixed tag and a tab.
            sendIntent.putExtra(Intent.EXTRA_TEXT, "#Knockout android\t" + (String) object);
        }

        // The action is set after the payload because it depends only on shareType; unknown codes
        // leave the intent with no action.
        switch (shareType) {
            case SHARE_TYPE_INSTAGRAM:
            case SHARE_TYPE_FACEBOOK:
            case SHARE_TYPE_TWITTER:
            case SHARE_TYPE_WEIBO:
            case SHARE_TYPE_TUMBLR:
            case SHARE_TYPE_QZONE:
            case SHARE_TYPE_WEIXIN:
            case SHARE_TYPE_QQ:
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setPackage(sharePackage);
                break;
            // For email, EXTRA_TEXT is replaced with the tag alone, so any text set above is
            // discarded.
            case SHARE_TYPE_EMAIL:
                sendIntent.setData(Uri.parse("mailto:"));
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "#Knockout android\t");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "#Knockout android\t");
                break;
            // No package is set, so the system resolves the target among all apps that accept
            // ACTION_SEND.
            case SHARE_TYPE_OTHER:
                sendIntent.setAction(Intent.ACTION_SEND);
                break;
            default:
                break;
        }
        {
            // With no sharePackage, the launch is not checked or caught, so a failure propagates
            // to the caller.
            if (sharePackage != null) {
                if (isAppInstalled(context, sharePackage)) {
                    try {
                        context.startActivity(sendIntent);
                    } catch (Exception e) {
                        // fall back to the secondary Facebook package
                        if (SHARE_FACEBOOK_PACKAGES.equals(sendIntent.getPackage())) {
                            // The retry is outside any try, so if the secondary package also
                            // fails, the exception propagates.
                            sendIntent.setPackage(SHARE_FACEBOOK_PACKAGES2);
                            context.startActivity(sendIntent);
                        }
                        e.printStackTrace();
                    }
                } else {
                    return false;
                }
            } else {
                context.startActivity(sendIntent);
            }
        }
        return true;
    }

    /**
     * Builds a list of every installed package name and checks whether appInfo is among them; a
     * null package list counts as nothing installed.
     */
    public static boolean isAppInstalled(Context context, String appInfo) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(appInfo);
    }
}
