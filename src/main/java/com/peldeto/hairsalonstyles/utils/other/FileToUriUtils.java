/*
 * Turns a file path into a content Uri by searching a caller-given MediaStore collection. Each
 * variant queries rows whose DATA column contains the path and sorts them by _ID descending. It
 * takes the first row's id from ContentUtill.getLong and appends that id to the collection Uri.
 * When nothing matches, each returns null. The variants differ in input type, projected columns
 * and logging.
 */
package com.peldeto.hairsalonstyles.utils.other;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;

import java.io.File;

public   class FileToUriUtils {
        public static Uri fileToUri(Context context, File imageFile,Uri uri) {
            // 设置查询条件
            String [] IMAGE_FIELES={MediaStore.Files.FileColumns.DATA,MediaStore.Files.FileColumns._ID,MediaStore.Video.VideoColumns.DISPLAY_NAME
                    ,MediaStore.Video.VideoColumns.DURATION};
            // LIKE with % on both ends matches the path anywhere in DATA, so "/a/b.jpg" also
            // matches "/x/a/b.jpg"; any % or _ in the path acts as a wildcard.
            Cursor cursor = context.getContentResolver().query(uri,
                    IMAGE_FIELES, MediaStore.Video.VideoColumns.DATA+" like?",
                    new String[]{"%" + imageFile.getAbsolutePath() + "%"}, MediaStore.Video.VideoColumns._ID + " DESC");
            if(cursor.getCount()<=0){
                cursor.close();
                return null;
            }else{
                // With the DESC order, the first row is the match with the highest _ID.
                cursor.moveToFirst();
                String id= ContentUtill.getLong(cursor);
                cursor.close();
                // The id becomes the last path segment of the collection Uri passed in.
                Uri retUri = Uri.withAppendedPath(uri, id);
                return retUri;
            }
        }
    public static Uri fileToUri(Context context,String path,Uri uri) {
        // 设置查询条件
        String [] IMAGE_FIELES={MediaStore.Files.FileColumns.DATA,MediaStore.Files.FileColumns._ID,MediaStore.Video.VideoColumns.DISPLAY_NAME
                ,MediaStore.Video.VideoColumns.DURATION
        };
        // These calls change LogUtils' global config, so they also affect LogUtils calls
        // elsewhere; the stack offset is set after this log line and applies only to later calls.
        LogUtils.getConfig().setStackDeep(8);

        LogUtils.e("fileText","path"+" == "+path);

        LogUtils.getConfig(). setStackOffset(1);

        Cursor cursor = context.getContentResolver().query(uri,
                IMAGE_FIELES, MediaStore.Video.VideoColumns.DATA+" like?",
                new String[]{"%" + path + "%"}, MediaStore.Video.VideoColumns._ID + " DESC");
        if(cursor.getCount()<=0){
            cursor.close();
            return null;
        }else{
            cursor.moveToFirst();
            String id= ContentUtill.getLong(cursor);
            cursor.close();
            Uri retUri = Uri.withAppendedPath(uri, id);


            return retUri;
        }
    }
    public static Uri imageFileToUri(Context context,String path,Uri uri) {
        // 设置查询条件

        String [] IMAGE_FIELES={MediaStore.Files.FileColumns.DATA,MediaStore.Files.FileColumns._ID
                ,MediaStore.Video.VideoColumns.SIZE
        };
        Log.e("fileText","path"+" == "+path);
        Cursor cursor = context.getContentResolver().query(uri,
                IMAGE_FIELES, MediaStore.Video.VideoColumns.DATA+" like?",
                new String[]{"%" + path + "%"}, MediaStore.Video.VideoColumns._ID + " DESC");
        // The match count is logged before the empty check, so a zero count shows up in the log
        // before null is returned.
        int coun = cursor.getCount();
        Log.e("fileText","count == "+coun);
        if(coun<=0){
            cursor.close();
            return null;
        }else{
            cursor.moveToFirst();
            String id= ContentUtill.getLong(cursor);
            cursor.close();
            Uri retUri = Uri.withAppendedPath(uri, id);
            return retUri;
        }
    }
}
