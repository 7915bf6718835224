package com.ralsato.utilcode.util;

import android.net.Uri;

import java.io.File;

/**
 * File and Uri conversions; the work is done by blankj utilcode's UriUtils.
 */
public final class UriUtils {
    private UriUtils() {
    }

    public static Uri file2Uri(final File file) {
        return com.blankj.utilcode.util.UriUtils.file2Uri(file);
    }

    /** The flag is not used here: every file goes through the same conversion. */
    public static Uri file2Uri(final File file, boolean flag) {
        return file2Uri(file);
    }

    public static File uri2File(final Uri uri) {
        return com.blankj.utilcode.util.UriUtils.uri2File(uri);
    }
}
