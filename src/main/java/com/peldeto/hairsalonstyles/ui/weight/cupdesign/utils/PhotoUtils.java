package com.peldeto.hairsalonstyles.ui.weight.cupdesign.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class PhotoUtils {

    /**
     * A mirrored copy: sx -1 flips left to right, sy -1 top to bottom, 1 keeps that axis.
     */
    public static Bitmap reverseImage(Bitmap bitmap, int sx, int sy) {
        Matrix matrix = new Matrix();
        matrix.postScale(sx, sy);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
