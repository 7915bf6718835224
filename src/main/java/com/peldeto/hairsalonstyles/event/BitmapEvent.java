/*
 * Event that posts a bitmap under UPDATE_BITMAP as its payload and reads it back with a type
 * check.
 */
package com.peldeto.hairsalonstyles.event;

import android.graphics.Bitmap;

public class BitmapEvent extends ObjectEvent {

    //更新美颜bitmap
    public final static int UPDATE_BITMAP = 2001;

    public BitmapEvent(int tag, Object object) {
        super(tag, object);
    }

    public Bitmap getBitmap(){
        // Returns null, not a ClassCastException, when the payload is missing or is not a Bitmap.
        Bitmap bitmap = getObject() instanceof Bitmap ? (Bitmap) getObject() : null;
        return bitmap;
    }
}
