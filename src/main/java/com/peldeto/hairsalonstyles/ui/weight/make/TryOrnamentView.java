/*
 * A StickerView subclass that adds nothing of its own: its three constructors pass straight to the
 * matching StickerView constructors, so all sticker behaviour comes from the library.
 */
package com.peldeto.hairsalonstyles.ui.weight.make;

import android.content.Context;
import android.util.AttributeSet;

import com.xiaopo.flying.sticker.StickerView;

public class TryOrnamentView extends StickerView {

    private static final String TAG = "TryOrnamentView";


    public TryOrnamentView(Context context) {
        super(context);
    }

    public TryOrnamentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TryOrnamentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
