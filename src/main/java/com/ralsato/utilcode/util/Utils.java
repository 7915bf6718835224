package com.ralsato.utilcode.util;

import android.app.Application;

/**
 * The application that blankj utilcode's Utils holds.
 */
public final class Utils {
    private Utils() {
    }

    public static Application getApp() {
        return com.blankj.utilcode.util.Utils.getApp();
    }
}
