/*
 * Carries a product action code with optional images and a product name; which fields are set
 * depends on the constructor used, and the rest stay null.
 */
package com.peldeto.phoneshirtlibrary.event;

import android.graphics.Bitmap;

import com.peldeto.hairsalonstyles.base.BaseEvent;

public class ProductEvent extends BaseEvent{

    public static final int SEND_SAVE_LISTENER = 1000;
    public static final int SEND_SHARE_LISTENER = 1001;
    /*直接下单*/
    public static final int SEND_BUY_LISTENER = 1002;
    public static final int POP_BACK = 1003;

    private Bitmap bitmap;
    private String proName;
    private Bitmap modelBmp;

    public ProductEvent(int type) {
        super(type);
    }

    public ProductEvent(int type, Bitmap bitmap) {
        super(type);
        this.bitmap = bitmap;
    }

    /**
     * Arguments come in the order name, model bitmap, then main bitmap, which differs from the
     * field order, so callers must not swap the two bitmaps.
     */
    public ProductEvent(int type, String proName,Bitmap modelBmp, Bitmap bitmap) {
        super(type);
        this.proName = proName;
        this.bitmap = bitmap;
        this.modelBmp = modelBmp;
    }

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public Bitmap getModelBmp() {
        return modelBmp;
    }

    public void setModelBmp(Bitmap modelBmp) {
        this.modelBmp = modelBmp;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
