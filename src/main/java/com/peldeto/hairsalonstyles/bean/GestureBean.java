/*
 * Stores twelve floats for a gesture: the current scale factor, rotation in degrees and focus
 * point; a group of initial scale, move, rotation and size values; and a rotation centre. It has
 * no behaviour beyond storage. The full constructor sets every field in declaration order, and
 * each field has its own getter and setter. The two scale values default to 1 and the other ten to
 * 0, so an empty object holds no scaling, movement or rotation.
 */
package com.peldeto.hairsalonstyles.bean;

public class GestureBean {

    /**
     * mScaleFactor and mInitScale default to 1 rather than 0, because a factor of 0 would collapse
     * anything multiplied by it.
     */
    private float mScaleFactor = 1f;
    private float mRotationDegrees = 0f;
    private float mFocusX = 0f;
    private float mFocusY = 0f;
    private float mInitScale = 1f;
    private float mInitMoveX = 0f;
    private float mInitMoveY = 0f;
    private float mInitRotate = 0f;
    /**
     * mInitWidth and mInitHeight start at 0, so any code dividing by them must set them first.
     */
    private float mInitWidth = 0f;
    private float mInitHeight = 0f;
    private float mRotateCenterX = 0f;
    private float mRotateCenterY = 0f;

    public GestureBean() {

    }

    /**
     * All twelve parameters are float and follow field order, so swapped arguments still compile
     * and are silently stored in the wrong fields. For example, passing the initial width and the
     * initial rotation in each other's places stores the width in mInitRotate.
     */
    public GestureBean(float mScaleFactor, float mRotationDegrees, float mFocusX, float mFocusY, float mInitScale,
                       float mInitMoveX, float mInitMoveY, float mInitRotate, float mInitWidth, float mInitHeight,
                       float mRotateCenterX, float mRotateCenterY) {
        this.mScaleFactor = mScaleFactor;
        this.mRotationDegrees = mRotationDegrees;
        this.mFocusX = mFocusX;
        this.mFocusY = mFocusY;
        this.mInitScale = mInitScale;
        this.mInitMoveX = mInitMoveX;
        this.mInitMoveY = mInitMoveY;
        this.mInitRotate = mInitRotate;
        this.mInitWidth = mInitWidth;
        this.mInitHeight = mInitHeight;
        this.mRotateCenterX = mRotateCenterX;
        this.mRotateCenterY = mRotateCenterY;
    }

    public float getmScaleFactor() {
        return mScaleFactor;
    }

    public void setmScaleFactor(float mScaleFactor) {
        this.mScaleFactor = mScaleFactor;
    }

    public float getmRotationDegrees() {
        return mRotationDegrees;
    }

    public void setmRotationDegrees(float mRotationDegrees) {
        this.mRotationDegrees = mRotationDegrees;
    }

    public float getmFocusX() {
        return mFocusX;
    }

    public void setmFocusX(float mFocusX) {
        this.mFocusX = mFocusX;
    }

    public float getmFocusY() {
        return mFocusY;
    }

    public void setmFocusY(float mFocusY) {
        this.mFocusY = mFocusY;
    }

    public float getmInitScale() {
        return mInitScale;
    }

    public void setmInitScale(float mInitScale) {
        this.mInitScale = mInitScale;
    }

    public float getmInitMoveX() {
        return mInitMoveX;
    }

    public void setmInitMoveX(float mInitMoveX) {
        this.mInitMoveX = mInitMoveX;
    }

    public float getmInitMoveY() {
        return mInitMoveY;
    }

    public void setmInitMoveY(float mInitMoveY) {
        this.mInitMoveY = mInitMoveY;
    }

    public float getmInitRotate() {
        return mInitRotate;
    }

    public void setmInitRotate(float mInitRotate) {
        this.mInitRotate = mInitRotate;
    }

    public float getmInitWidth() {
        return mInitWidth;
    }

    public void setmInitWidth(float mInitWidth) {
        this.mInitWidth = mInitWidth;
    }

    public float getmInitHeight() {
        return mInitHeight;
    }

    public void setmInitHeight(float mInitHeight) {
        this.mInitHeight = mInitHeight;
    }

    public float getmRotateCenterX() {
        return mRotateCenterX;
    }

    public void setmRotateCenterX(float mRotateCenterX) {
        this.mRotateCenterX = mRotateCenterX;
    }

    public float getmRotateCenterY() {
        return mRotateCenterY;
    }

    public void setmRotateCenterY(float mRotateCenterY) {
        this.mRotateCenterY = mRotateCenterY;
    }
}
