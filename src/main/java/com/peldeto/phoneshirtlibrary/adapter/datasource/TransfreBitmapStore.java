/*
 * Holds one bitmap and an optional destination rectangle in a static instance that getInstance()
 * creates on first use, so code with no reference to the other side can pass them through.
 */
package com.peldeto.phoneshirtlibrary.adapter.datasource;

import android.graphics.Bitmap;
import android.graphics.RectF;

public class TransfreBitmapStore {

    private Bitmap bitmap;
    public static TransfreBitmapStore store;
    private RectF dstRectF;

    public static TransfreBitmapStore getInstance() {
        if (store == null) {
            store = new TransfreBitmapStore();
        }
        return store;
    }

    /**
     * Swaps the static instance for a fresh one that holds only bitmap, with a null rectangle; the
     * instance this runs on keeps its own fields.
     */
    public void initStore(Bitmap bitmap){
        store = new TransfreBitmapStore();
        store.setBitmap(bitmap);
    }

    public void recycle(){
        bitmap.recycle();
        bitmap = null;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setBitmap(Bitmap bitmap,RectF rectF){
        this.bitmap = bitmap;
        dstRectF = rectF;
    }

    public RectF getDstRectF() {
        return dstRectF;
    }

    public void setDstRectF(RectF dstRectF) {
        this.dstRectF = dstRectF;
    }
}
