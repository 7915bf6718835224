/*
 * Static helpers that read strings and colors from resources and decode a drawable resource at a
 * reduced size to save memory.
 */
package com.peldeto.phoneshirtlibrary.utility;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.content.ContextCompat;

public class UIUtils {

    public static String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }

    /**
     * Decodes a resource subsampled by the largest power of 2 that keeps it at least
     * reqWidth x reqHeight.
     */
    public static Bitmap decodeResource(Resources res, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        int inSampleSize = 1;
        // Doubles the sample size while the halved image still meets both limits. Example: a
        // 4000x3000 image with a 900x900 request stops at 2, because 3000/4 = 750 is below 900, so
        // it decodes at about 2000x1500.
        while (options.outWidth / (inSampleSize * 2) >= reqWidth && options.outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        options.inSampleSize = inSampleSize;
        // The second pass decodes the pixels using the chosen sample size.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }
}
