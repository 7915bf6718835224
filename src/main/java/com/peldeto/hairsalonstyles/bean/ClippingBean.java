/*
 * Describes one clipping option: a title, an aspect width and height, and a flag for whether that
 * ratio is fixed. It also carries an id and a Bitmap that only setters fill. The four-argument
 * constructor sets everything except the id and the bitmap, which stay an empty string and null.
 */
package com.peldeto.hairsalonstyles.bean;

import android.graphics.Bitmap;

public class ClippingBean {

    private String mId = "";
    /**
     * With the empty constructor both aspect values stay 0. Any caller dividing one int by the
     * other must set them first, or the division throws ArithmeticException.
     */
    private int mAspectWidth = 0;
    private int mAspectHeight = 0;
    private boolean fixedAspectRatio = false;
    private String mTitle = "";
    private Bitmap mBmp = null;

    public ClippingBean() {

    }

    public ClippingBean(int mAspectWidth, int mAspectHeight, boolean fixedAspectRatio, String mTitle) {
        this.mAspectWidth = mAspectWidth;
        this.mAspectHeight = mAspectHeight;
        this.fixedAspectRatio = fixedAspectRatio;
        this.mTitle = mTitle;
    }

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    public int getmAspectWidth() {
        return mAspectWidth;
    }

    public void setmAspectWidth(int mAspectWidth) {
        this.mAspectWidth = mAspectWidth;
    }

    public int getmAspectHeight() {
        return mAspectHeight;
    }

    public void setmAspectHeight(int mAspectHeight) {
        this.mAspectHeight = mAspectHeight;
    }

    public boolean isFixedAspectRatio() {
        return fixedAspectRatio;
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public Bitmap getmBmp() {
        return mBmp;
    }

    public void setmBmp(Bitmap mBmp) {
        this.mBmp = mBmp;
    }
}
