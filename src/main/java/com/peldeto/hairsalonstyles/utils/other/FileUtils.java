/*
 * Reads and writes the app's files. Text from assets, plain files or the keyed data folder is
 * decoded by readText, and every stream copy runs through the same buffered copy loop. Bitmaps are
 * compressed to a file, optionally followed by a media-scanner broadcast so the gallery lists
 * them, or inserted directly into MediaStore. The read, save and copy methods print an IOException
 * and return null or false instead of throwing. albumBeans queries MediaStore for the device's
 * images.
 */
package com.peldeto.hairsalonstyles.utils.other;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.bean.AlbumBean;
import com.peldeto.hairsalonstyles.utils.constants.DirConstants;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Files of the app: directories, JSON text, saved bitmaps and copies. Data files (server
 * responses cached under a key) live in the local JSON folder (DirConstants.LOCAL_JSON_FILE_PATH).
 */
public class FileUtils {

    private static String dataDir() {
        return DirConstants.LOCAL_JSON_FILE_PATH;
    }

    public static void createDir(String dir) {
        File file = new File(dir);
        if (!file.exists()) {
            // mkdirs also creates missing parents; its result is ignored, so a failure only shows
            // up at the later write.
            file.mkdirs();
        }
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean delete(String path) {
        // False for a null path, a missing file or a non-empty directory.
        return path != null && new File(path).delete();
    }

    /**
     * Null when the asset cannot be opened or read.
     */
    public static String getAssestJsonString(String assetPath) {
        try (InputStream in = InitApp.getContext().getAssets().open(assetPath)) {
            return readText(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String readJson(String path) {
        try (InputStream in = new FileInputStream(path)) {
            return readText(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Text saved under key by saveDataFile, or null when there is none.
     */
    public static String getDataFile(String key) {
        String path = dataDir() + File.separator + key;
        // The exists check makes a never-saved key return null quietly instead of printing a stack
        // trace; e.g. key "home" reads LOCAL_JSON_FILE_PATH/home.
        return exists(path) ? readJson(path) : null;
    }

    public static boolean saveDataFile(String key, String data) {
        createDir(dataDir());
        try (OutputStream out = new FileOutputStream(dataDir() + File.separator + key)) {
            // Overwrites any earlier text under the key, since FileOutputStream truncates; UTF-8
            // matches what readText decodes.
            out.write(data.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Saves a downloaded style image as PNG (keeping its transparency) to dirWithSlash + name.
     */
    public static boolean saveBig(String dirWithSlash, String name, Bitmap bitmap) {
        createDir(dirWithSlash);
        // The name is appended directly, so dirWithSlash must end with a separator: "a/b/" +
        // "c.png".
        return saveBitmap(bitmap, new File(dirWithSlash + name), Bitmap.CompressFormat.PNG);
    }

    public static boolean saveImageToTargetDir(Context context, Bitmap bitmap, String dir, String fileName,
                                               boolean isSendBroadCast, Bitmap.CompressFormat format) {
        createDir(dir);
        // File(dir, fileName) inserts the separator itself, unlike saveBig.
        File file = new File(dir, fileName);
        boolean ok = saveBitmap(bitmap, file, format);
        // The scan is requested only for a file that was written successfully.
        if (ok && isSendBroadCast) {
            scanFile(context, file);
        }
        return ok;
    }

    /**
     * Inserts the bitmap into the shared picture collection.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap, String fileName) {
        // insertImage returns the new row's Uri as text, or null when the insert fails.
        return MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, fileName, null) != null;
    }

    public static boolean copyFileToDir(Context context, String srcPath, String dir, String fileName,
                                        boolean isSendBroadCast) {
        createDir(dir);
        File target = new File(dir, fileName);
        try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(target)) {
            copy(in, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        if (isSendBroadCast) {
            // The copy is complete here, so the scanner indexes the whole file.
            scanFile(context, target);
        }
        return true;
    }

    public static boolean writeResponseBodyToDisk(String path, ResponseBody body) {
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(path)) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            // Removes the partial file so no truncated download is left behind.
            new File(path).delete();
            return false;
        }
    }

    /**
     * Every image in the shared picture collection, newest first.
     */
    public static List<AlbumBean> albumBeans() {
        List<AlbumBean> list = new ArrayList<>();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.ORIENTATION,
                MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media._ID};
        try (Cursor cursor = InitApp.getContext().getContentResolver().query(uri, projection, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            // A null cursor from a failed query yields an empty list.
            while (cursor != null && cursor.moveToNext()) {
                // Columns follow the projection order: 0 path, 1 orientation, 2 MIME type, 3 _ID,
                // which is appended to the collection Uri, e.g. …/images/media/42.
                list.add(new AlbumBean(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        ContentUris.withAppendedId(uri, cursor.getLong(3))));
            }
        }
        return list;
    }

    private static boolean saveBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format) {
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 100; PNG is lossless and ignores the value.
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static void scanFile(Context context, File file) {
        // Asks the media scanner to index the file so picture apps can list it.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    private static String readText(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out);
        return out.toString("UTF-8");
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        // read returns -1 at end of stream; only n bytes are written because the last chunk is
        // usually partial.
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
