/*
 * Photo-editing event that extends BaseEvent directly, so it has no ObjectEvent payload. Its data
 * sits in four fields: a count, a filter index with a float value, and a bitmap, and each
 * constructor fills only its own. Fields a constructor does not take stay at 0, 0f or null.
 */
package com.peldeto.hairsalonstyles.event;

import android.graphics.Bitmap;

import com.peldeto.hairsalonstyles.base.BaseEvent;

public class EditPhoneEvent extends BaseEvent {
    /**
     * Tag codes run 1000-1011 with no repeats, though 1003 is declared before 1001 and 1002.
     */
    public final static int TYPE_CONFIR = 1000;
    public final static int BEAUTIFY_CLOSE = 1003;
    public final static int BEAUTIFY_SRC = 1001;
    public final static int BEAUTIFY_TYPE = 1002;
    public final static int SET_FILTER = 1004;
    public final static int CROP_BITMAP = 1005;
    public final static int RESET_BITMAP = 1006;
    public final static int SET_ROTATE = 1007;
    public final static int SET_LRROTATE = 1008;
    public final static int SET_TURNAROUND = 1009;
    public final static int SET_UPSIDEDOWN = 1010;
    public final static int CLOSE_TYPE = 1011;


    /**
     * Package-private, so classes in this package can read these fields directly without the
     * getters.
     */
    int num;
    int filterIndex;
    float filterNum;
    Bitmap bitmap;

    public EditPhoneEvent(int type) {
        super(type);
    }

    public EditPhoneEvent(int type, int num) {
        super(type);
        this.num = num;
    }

    /**
     * An int third argument widens to float, so (SET_FILTER, 2, 5) picks this overload with
     * filterIndex 2 and filterNum 5.0f, and num stays 0.
     */
    public EditPhoneEvent(int type, int filterIndex, float filterNum) {
        super(type);
        this.filterIndex = filterIndex;
        this.filterNum = filterNum;
    }

    /**
     * Only the bitmap is set; num, filterIndex and filterNum keep their zero defaults.
     */
    public EditPhoneEvent(int type, Bitmap bitmap) {
        super(type);
        this.bitmap = bitmap;
    }


    public int getFilterIndex() {
        return filterIndex;
    }

    public void setFilterIndex(int filterIndex) {
        this.filterIndex = filterIndex;
    }

    public float getFilterNum() {
        return filterNum;
    }

    public void setFilterNum(float filterNum) {
        this.filterNum = filterNum;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
