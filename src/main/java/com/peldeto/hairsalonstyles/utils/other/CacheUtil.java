package com.peldeto.hairsalonstyles.utils.other;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Size and clearing of the app's internal and external cache folders.
 */
public class CacheUtil {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    /**
     * Deletes what the cache folders hold; the folders themselves stay.
     */
    public static void clearAllCache(Context context) {
        deleteContent(context.getCacheDir());
        deleteContent(context.getExternalCacheDir());
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += folderSize(child);
        }
        return size;
    }

    private static void deleteContent(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            deleteContent(child);
            child.delete();
        }
    }

    /**
     * 0 gives "0K"; otherwise two decimals in KB, MB or GB, e.g. 1536 bytes gives "1.50KB".
     */
    private static String formatSize(long size) {
        if (size == 0) return "0K";
        String[] units = {"KB", "MB", "GB"};
        double value = size / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString() + units[unit];
    }
}
