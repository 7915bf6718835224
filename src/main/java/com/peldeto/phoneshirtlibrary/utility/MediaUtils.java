/*
 * Turns Android content, document and file URIs into filesystem paths, builds asset-folder URI
 * strings for bundled images, encodes bitmaps as PNG bytes, and wraps Glide bitmap loads with null
 * guards. getPathByUri4kitkat picks a branch from the document authority (checked by the three
 * is…Document helpers) or, failing that, from the URI scheme. The downloads, media and plain
 * content branches all end in getDataColumn, which reads one column from the first row of a
 * content-resolver query. Both loadImageAsDiskCache overloads apply the single shared static
 * diskCacheStrategyOption.
 */
package com.peldeto.phoneshirtlibrary.utility;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.ByteArrayOutputStream;
import java.util.Locale;

public class MediaUtils {

    /**
     * One static, publicly assignable instance: reassigning it changes every later
     * loadImageAsDiskCache call, and DiskCacheStrategy.ALL keeps both the fetched data and the
     * decoded result on disk.
     */
    public static RequestOptions diskCacheStrategyOption = new RequestOptions()
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL));// 二级缓存，让glide也用本地缓存

    /**
     * 通过URI获取文件路径的兼容版本。
     *
     * @param context：上下文环境，用于获取ContentResolver。
     * @param uri：要查询的URI，可以是内容URI或文件URI。
     * @return：文件的路径，如果找不到则返回null。
     */
    public static String getPathByUri4kitkat(final Context context, final Uri uri) {
        // Both stay null except on the media-document branch, where they restrict the query to a
        // single _id row.
        String selection = null;
        String[] selectionArgs = null;
        // 判断AndroidSDK版本不低于4.4，即KitKat版本，以处理不同版本的Uri格式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            // 如果Uri是外部存储文档的URI
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // The id is split at the colon into a volume and a relative path, e.g.
                // "primary:DCIM/a.jpg" gives type "primary" and split[1] "DCIM/a.jpg", so the
                // result is the external storage directory plus "/DCIM/a.jpg"; any other volume
                // returns null.
                final String[] split = docId.split(":");
                final String type = split[0];

                // 如果是主要存储设备，返回设备SD卡路径
                if ("primary".equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }

            } else if (isDownloadsDocument(uri)) { // 如果Uri是下载文档的URI
                // 解析Uri以获取下载文件的ID
                final String id = DocumentsContract.getDocumentId(uri);
                // 使用ID构造下载文件的Uri
                final Uri contentUri;
                try {
                    contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                } catch (NumberFormatException e) {
                    return null;
                }
                return getDataColumn(context, contentUri, null, null);

            } else if (isMediaDocument(uri)) {
                // 解析Uri以获取媒体文件的ID和类型
                final String docId = DocumentsContract.getDocumentId(uri);
                // The prefix picks the media collection, e.g. "image:17" queries the images
                // collection with _id=17; any other prefix leaves uriMedia null, and getDataColumn
                // turns any exception from that query into null.
                final String[] split = docId.split(":");
                final String type = split[0];

                // 根据媒体文件类型构造Media Uri
                Uri uriMedia = null;
                if ("image".equals(type)) {
                    uriMedia = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    uriMedia = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    uriMedia = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                selection = "_id=?";
                selectionArgs = new String[]{split[1]};
                return getDataColumn(context, uriMedia, selection, selectionArgs);
            }
        } else {
            // 如果Uri是内容URI，直接通过查询获取路径
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                return getDataColumn(context, uri, null, null);
            }
            // 如果Uri是文件URI，直接返回其路径
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            }
        }
        // Reached for non-primary storage volumes, unrecognised document authorities and schemes
        // other than content or file.
        return null;
    }
    /**
     * 获取指定Uri对应的文件路径。
     *
     * @param context       上下文环境，用于查询。
     * @param uri           要获取路径的Uri。
     * @param selection     用于WHERE子句的条件表达式。
     * @param selectionArgs 用于替换WHERE子句中的占位符。
     * @return 文件的路径，如果未找到或发生异常则返回null。
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        // Only this one data column is requested, and only from the first row; the same column
        // name is used whatever collection the URI points to.
        final String column = MediaStore.Images.Media.DATA;
        final String[] projection = {column};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            // A null cursor or an empty result falls through to the final return null; a result
            // without the column returns null as well.
            if (cursor != null && cursor.moveToFirst()) {
                final int index = cursor.getColumnIndex(column);
                if (index < 0)
                    return null;
                return cursor.getString(index);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    /**
     * 是否为外部存储文档
     *
     * @param uri：文档的URI地址
     * @return 是外部存储文档返回true，否则返回false
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        // equals is called on the literal, so a URI with no authority yields false rather than
        // throwing.
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    /**
     * 判断是否为下载文档
     *
     * @param uri：要检查的内容URI。
     * @return 如果URI对应的是下载文档，则返回true；否则返回false。
     */
    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /**
     * 判断是否是媒体文档。
     *
     * @param uri：代表媒体文档的URI对象。
     * @return 如果URI代表的是媒体文档，则返回true，否则返回false。
     */
    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * 获取assets目录下的影集海报url
     *
     * @param templateName 影集名字
     * @param number       图片编号
     * @return uri路径
     */
    public static String getAssetImage(String templateName, int number) {
        return String.format(Locale.ROOT, "file:///android_asset/template_img/%s/%02d.jpg", templateName, number);
    }

    /**
     * 获取assets目录下贴纸素材图片路径
     *
     * @param number 贴纸编号
     * @return uri路径
     */
    public static String getAssetStickerImage(int number) {
        return String.format(Locale.ROOT, "file:///android_asset/productStickers/%02d.webp", number);
    }

    /**
     * 获取assets目录下拼图类型图片路径
     *
     * @param number 拼图类型编号
     * @return uri路径
     */
    public static String getAssetPuzzleTypeImage(int number) {
        return String.format(Locale.ROOT, "file:///android_asset/puzzles/%02d.webp", number);
    }

    /**
     * 获取assets目录下衣服类型图标路径
     *
     * @param number 衣服类型编号
     * @return uri路径
     */
    public static String getAssetShirtTypeImage(int number) {
        return String.format(Locale.ROOT, "file:///android_asset/shirticns/%02d.webp", number);
    }

    /**
     * 返回小尺寸标记图片的路径
     *
     * @param number 编号
     * @return uri路径
     */
    public static String getAssetTaggedImageSmail(String number) {
        // The string is appended unchanged with no zero-padding, unlike the int-based helpers; the
        // small (.webp) and big (.png) tag images share the tags_img folder and differ only in
        // extension.
        return "file:///android_asset/tags_img/" + number + ".webp";
    }

    /**
     * 返回大尺寸标记图片的路径
     *
     * @param number 编号
     * @return uri路径
     */
    public static String getAssetTaggedImageBig(String number) {
        return "file:///android_asset/tags_img/" + number + ".png";
    }

    /**
     * bitmap数据转Bytes数组
     *
     * @param bitmap 图片bitmap
     * @return 数组
     */
    public static byte[] getBitmapByteArray(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] bitmapByteArray = stream.toByteArray();
        return bitmapByteArray;
    }

    /**
     * 使用glide将指定的图片uri装载至SimpleTarget
     *
     * @param context 上下文文件
     * @param path    图片uri地址
     * @param target  SimpleTarget
     */
    public static void loadImage(Activity context, Object path, final SimpleTarget<Bitmap> target) {
        // With a null context or path the call returns silently and the target never receives a
        // callback.
        if (context == null || path == null)
            return;
        // Glide.with(Activity) ties the request to the activity lifecycle; the Fragment and
        // Context overloads bind it to those instead.
        Glide.with(context).asBitmap().load(path).into(target);
    }

    /**
     * 加载图片
     */
    public static void loadImage(Fragment context, Object path, final SimpleTarget<Bitmap> target) {
        if (context == null || path == null)
            return;
        Glide.with(context).asBitmap().load(path).into(target);
    }

    /**
     * 加载图片
     */
    public static void loadImage(Context context, Object path, final SimpleTarget<Bitmap> target) {
        if (context == null || path == null)
            return;
        Glide.with(context).asBitmap().load(path).into(target);
    }

    /**
     * 加载图片
     */
    public static void loadImageAsDiskCache(Context context, Object path, final SimpleTarget<Bitmap> target) {
        if (context == null || path == null)
            return;
        // Same as loadImage(Context, …) except that the shared disk-cache option is applied before
        // the target receives the bitmap.
        Glide.with(context).asBitmap().load(path).apply(diskCacheStrategyOption).into(target);
    }

    public static void loadImageAsDiskCache(Context context, Object path, final ImageView imageView) {
        if (context == null || path == null)
            return;
        // Here the loaded bitmap is placed straight into the ImageView instead of a callback
        // target.
        Glide.with(context).asBitmap().load(path).apply(diskCacheStrategyOption).into(imageView);
    }
}
