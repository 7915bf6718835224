package com.ralsato.utilcode.util;

import java.io.File;

/**
 * File helpers; the work is done by blankj utilcode's FileUtils.
 */
public final class FileUtils {
    private FileUtils() {
    }

    public static File getFileByPath(final String filePath) {
        return com.blankj.utilcode.util.FileUtils.getFileByPath(filePath);
    }

    public static boolean delete(final String filePath) {
        return com.blankj.utilcode.util.FileUtils.delete(filePath);
    }
}
