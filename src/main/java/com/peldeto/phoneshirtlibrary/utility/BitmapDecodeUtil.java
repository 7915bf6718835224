package com.peldeto.phoneshirtlibrary.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapDecodeUtil {

    /**
     * Decodes a drawable resource at its full pixel size, without density scaling, in ARGB_8888 so
     * that the alpha of the templates is kept.
     */
    public static Bitmap decodeBitmap(Context context, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return BitmapFactory.decodeResource(context.getResources(), resId, options);
    }
}
