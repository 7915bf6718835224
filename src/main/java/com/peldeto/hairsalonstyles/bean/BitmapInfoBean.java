/*
 * Pairs a Bitmap with an integer sample size. The no-argument constructor leaves the bitmap null
 * and the size at 1.
 */
package com.peldeto.hairsalonstyles.bean;

import android.graphics.Bitmap;

public class BitmapInfoBean {

    private Bitmap mBmp = null;
    /**
     * Starts at 1, not 0, and an empty object reports 1 until a setter or the two-argument
     * constructor changes it.
     */
    private int mSampleSize = 1;

    public BitmapInfoBean() {

    }

    public BitmapInfoBean(Bitmap mBmp, int mSampleSize) {
        this.mBmp = mBmp;
        this.mSampleSize = mSampleSize;
    }

    public Bitmap getmBmp() {
        return mBmp;
    }

    public void setmBmp(Bitmap mBmp) {
        this.mBmp = mBmp;
    }

    public int getmSampleSize() {
        return mSampleSize;
    }

    public void setmSampleSize(int mSampleSize) {
        this.mSampleSize = mSampleSize;
    }
}
