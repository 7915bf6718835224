/*
 * Callback contract for share, save and buy actions, each carrying an item index and one or two
 * bitmaps.
 */
package com.peldeto.phoneshirtlibrary.listener;

import android.graphics.Bitmap;

public interface ProductListener {

    void onShareListener(int index, Bitmap frontBitmap, Bitmap backBitmap);

    void onSaveListener(int index, Bitmap bitmap);

    void onBuyListener(int index, String product_id, Bitmap front, Bitmap back);

}
