/*
 * Holds the parameters of a 2D transform: float scale factors for x and y, plus integer
 * translation, rotation and rotation-centre values. The three constructors set progressively
 * longer prefixes of that list: scale and translation, then rotation, then the rotation centre.
 * Whatever a constructor leaves out stays at 1 for the scales and 0 elsewhere. toString prints
 * every field.
 */
package com.peldeto.hairsalonstyles.bean;

public class MatrixBean {

    private float mScaleX = 1.0f;
    /**
     * 1.f is the same float literal as 1.0f.
     */
    private float mScaleY = 1.f;
    /**
     * Translation, rotation and centre are ints, so the caller must round or truncate fractional
     * values before storing them. For example, 12.7f cast with (int) becomes 12.
     */
    private int mTranslateX = 0;
    private int mTranslateY = 0;
    private int mRotate = 0;
    private int mRotateCenterX = 0;
    private int mRotateCenterY = 0;

    public MatrixBean() {

    }

    public MatrixBean(float mScaleX, float mScaleY, int mTranslateX, int mTranslateY) {
        this.mScaleX = mScaleX;
        this.mScaleY = mScaleY;
        this.mTranslateX = mTranslateX;
        this.mTranslateY = mTranslateY;
    }

    /**
     * Leaves mRotateCenterX and mRotateCenterY at 0, so the stored centre is (0, 0) unless the
     * setters change it.
     */
    public MatrixBean(float mScaleX, float mScaleY, int mTranslateX, int mTranslateY, int mRotate) {
        this.mScaleX = mScaleX;
        this.mScaleY = mScaleY;
        this.mTranslateX = mTranslateX;
        this.mTranslateY = mTranslateY;
        this.mRotate = mRotate;
    }

    public MatrixBean(float mScaleX, float mScaleY, int mTranslateX, int mTranslateY, int mRotate, int mRotateCenterX, int mRotateCenterY) {
        this.mScaleX = mScaleX;
        this.mScaleY = mScaleY;
        this.mTranslateX = mTranslateX;
        this.mTranslateY = mTranslateY;
        this.mRotate = mRotate;
        this.mRotateCenterX = mRotateCenterX;
        this.mRotateCenterY = mRotateCenterY;
    }

    public float getmScaleX() {
        return mScaleX;
    }

    public void setmScaleX(float mScaleX) {
        this.mScaleX = mScaleX;
    }

    public float getmScaleY() {
        return mScaleY;
    }

    public void setmScaleY(float mScaleY) {
        this.mScaleY = mScaleY;
    }

    public int getmTranslateX() {
        return mTranslateX;
    }

    public void setmTranslateX(int mTranslateX) {
        this.mTranslateX = mTranslateX;
    }

    public int getmTranslateY() {
        return mTranslateY;
    }

    public void setmTranslateY(int mTranslateY) {
        this.mTranslateY = mTranslateY;
    }

    public int getmRotate() {
        return mRotate;
    }

    public void setmRotate(int mRotate) {
        this.mRotate = mRotate;
    }

    public int getmRotateCenterX() {
        return mRotateCenterX;
    }

    public void setmRotateCenterX(int mRotateCenterX) {
        this.mRotateCenterX = mRotateCenterX;
    }

    public int getmRotateCenterY() {
        return mRotateCenterY;
    }

    public void setmRotateCenterY(int mRotateCenterY) {
        this.mRotateCenterY = mRotateCenterY;
    }

    @Override
    public String toString() {
        return "MatrixBean{" +
                "mScaleX=" + mScaleX +
                ", mScaleY=" + mScaleY +
                ", mTranslateX=" + mTranslateX +
                ", mTranslateY=" + mTranslateY +
                ", mRotate=" + mRotate +
                ", mRotateCenterX=" + mRotateCenterX +
                ", mRotateCenterY=" + mRotateCenterY +
                '}';
    }
}
