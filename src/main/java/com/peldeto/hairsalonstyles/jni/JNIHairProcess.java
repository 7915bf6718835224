/*
 * Static entry points into a native library that is loaded once, when the class is initialized.
 * Three methods pass Android Bitmaps with mode or type values to native code and return a boolean
 * flag, and imgAverage returns an int.
 */
package com.peldeto.hairsalonstyles.jni;

import android.graphics.Bitmap;

public class JNIHairProcess {

    static {
        System.loadLibrary("biggerlens-jni");
    }

    public static native boolean convertBmp(Bitmap inBitmap, Bitmap outBitmap, int mode);

    public static native boolean colorProcess(int bgType,
                                              float colorPosX,
                                              float colorPosY,
                                              Bitmap faceBitmap,
                                              Bitmap faceIco,
                                              Bitmap faceMask);

    public static native boolean gradientBmp(int gradientType, Bitmap faceBitmap, Bitmap faceIco, Bitmap faceMask);

    public static native int imgAverage(Bitmap bitmap);
}
