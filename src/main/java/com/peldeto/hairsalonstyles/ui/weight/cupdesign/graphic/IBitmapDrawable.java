/*
 * Lets a type expose a Bitmap through one getter.
 */
package com.peldeto.hairsalonstyles.ui.weight.cupdesign.graphic;

import android.graphics.Bitmap;

public interface IBitmapDrawable {
    Bitmap getBitmap();
}
