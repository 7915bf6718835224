package com.peldeto.hairsalonstyles.utils.canvas;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

/**
 * Size of a drawable image as it would be decoded, read from its header only.
 */
public class HighSampleBitmap {

    public int getBitmapWidth(Resources resources, int resId) {
        return bounds(resources, resId).outWidth;
    }

    public int getBitmapHeight(Resources resources, int resId) {
        return bounds(resources, resId).outHeight;
    }

    private BitmapFactory.Options bounds(Resources resources, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, resId, options);
        return options;
    }
}
