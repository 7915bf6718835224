package com.peldeto.hairsalonstyles.utils.other;

import android.database.Cursor;
import android.provider.MediaStore;

public class ContentUtill {

    /**
     * The current row's _ID as text, ready to append to a content Uri.
     */
    public static String getLong(Cursor cursor) {
        return String.valueOf(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)));
    }
}
