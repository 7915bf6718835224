/*
 * Adds named getters over ObjectEvent's single payload. Each getter casts the same object, so a
 * caller must use the one matching what was posted. getIndex unboxes getInt, which throws when the
 * payload is not an Integer.
 */
package com.peldeto.phoneshirtlibrary.event;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

public class MainEvent extends ObjectEvent {
    public static final int PUZZLE_GALLAY = 1003;
    public static final int PUZZLE_CROP = 1004;

    public MainEvent(int type) {
        super(type, null);
    }

    public MainEvent(int type, Object o) {
        super(type, o);
    }

    public int getIndex() {
        return getInt();
    }

    public Uri getUri() {
        return ((Uri) getObject());
    }

    public Bitmap getBitmap() {
        return ((Bitmap) getObject());
    }

    public View getLayout() {
        return (View) getObject();
    }
}
