/*
 * Carries an editing action through the event bus. The type passed to BaseEvent picks the action
 * from the constants below. Each constructor fills only the payload that action uses: a number, a
 * filter index with a strength, or a bitmap. The rest stay at 0, 0f or null.
 */
package com.peldeto.phoneshirtlibrary.event;

import android.graphics.Bitmap;

import com.peldeto.hairsalonstyles.base.BaseEvent;

public class EditPhoneEvent extends BaseEvent {

    /**
     * These codes overlap values used by ProductEvent and MainEvent, so a code is read together
     * with the event's class.
     */
    public static final int TYPE_CONFIR = 1000;
    /*美化裁切*/
    public static final int BEAUTIFY_SRC = 1001;
    /*切换美化尺寸*/
    public static final int BEAUTIFY_TYPE = 1002;
    /*关闭裁切界面*/
    public static final int BEAUTIFY_CLOSE = 1003;
    public static final int SET_FILTER = 1004;
    public static final int CROP_BITMAP = 1005;
    public static final int RESET_BITMAP = 1006;
    public static final int SET_ROTATE = 1007;
    public static final int SET_LRROTATE = 1008;
    public static final int SET_TURNAROUND = 1009;
    public static final int SET_UPSIDEDOWN = 1010;
    public static final int CLOSE_TYPE = 1011;



    /**
     * Filled only by the two-argument int constructor or by setNum.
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
     * filterIndex and filterNum are set together here; the setters can change either one later.
     */
    public EditPhoneEvent(int type, int filterIndex, float filterNum) {
        super(type);
        this.filterIndex = filterIndex;
        this.filterNum = filterNum;
    }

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
