package com.peldeto.hairsalonstyles.bean.face;

import android.graphics.PorterDuff;

/**
 * Where a bitmap is drawn in StarHairView: offset, scale, rotation, corner and the xfermode
 * (modle) it is clipped with; a null modle draws it plainly.
 */
public class LocationInfoBean {
    private int offsetX;
    private int offsetY;
    private float scaleX = 1;
    private float scaleY = 1;
    private float rotate;
    private int fillet;
    private PorterDuff.Mode modle;

    public LocationInfoBean() {
    }

    public LocationInfoBean(int offsetX, int offsetY, float scaleX, float scaleY, float rotate, int fillet, PorterDuff.Mode modle) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.rotate = rotate;
        this.fillet = fillet;
        this.modle = modle;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public float getScaleX() {
        return scaleX;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public float getRotate() {
        return rotate;
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
    }

    public int getFillet() {
        return fillet;
    }

    public void setFillet(int fillet) {
        this.fillet = fillet;
    }

    public PorterDuff.Mode getModle() {
        return modle;
    }

    public void setModle(PorterDuff.Mode modle) {
        this.modle = modle;
    }
}
