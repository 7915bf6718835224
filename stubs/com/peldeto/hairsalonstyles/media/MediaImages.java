// Stands in for the device's media store (MediaStore.Images, which Android 10+ reads and saves go
// through): rows are the files in the shared Pictures folder and the ones inserted, id = row index + 1.
// Registered under the authority "media" (Robolectric.setupContentProvider in the tests and the start).
package com.peldeto.hairsalonstyles.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class MediaImages extends ContentProvider {
    private static final List<File> ROWS = new ArrayList<>();

    private static File pictures() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        return dir;
    }

    @Override
    public boolean onCreate() {
        ROWS.clear();
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // No stored thumbnails (Android 10+ makes them on request): readers fall back to the image itself.
        if (uri.getPathSegments().contains("thumbnails")) return new MatrixCursor(new String[]{"_data"});
        File[] files = pictures().listFiles();
        for (File f : files == null ? new File[0] : files) if (!ROWS.contains(f)) ROWS.add(f);
        MatrixCursor c = new MatrixCursor(new String[]{"_data", "_id"});
        for (int i = 0; i < ROWS.size(); i++) {
            if (args == null || ROWS.get(i).getPath().contains(args[0].replace("%", ""))) c.addRow(new Object[]{ROWS.get(i).getPath(), i + 1});
        }
        return c;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String data = values.getAsString("_data");
        ROWS.add(data != null ? new File(data) : new File(pictures(), values.getAsString("_display_name")));
        return ContentUris.withAppendedId(uri, ROWS.size());
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(ROWS.get((int) ContentUris.parseId(uri) - 1), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
