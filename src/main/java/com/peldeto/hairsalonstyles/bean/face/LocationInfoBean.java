/*
 * Holds the mutable placement values for one picture. The no-arg constructor gives zero offset,
 * rotation and fillet, a scale of 1 and a null mode. The full constructor sets all seven values as
 * given, without checks.
 */
package com.peldeto.hairsalonstyles.bean.face;

import android.graphics.PorterDuff;

/**
 * Where a picture is drawn: offset, scale, rotation, corner rounding, and the blend mode
 * (modle) used to cut it to a shape, or null to draw it plainly.
 */
public class LocationInfoBean {

    private float offsetX;
    private float offsetY;
    /**
     * The scales default to 1, so a no-arg bean keeps the picture at its own size.
     */
    private float scaleX = 1f;
    private float scaleY = 1f;
    private float rotate;
    private int fillet;
    private PorterDuff.Mode modle;

    public LocationInfoBean() {
    }

    /**
     * Values are stored as passed; a null modle gives the plain drawing described on the class.
     */
    public LocationInfoBean(float offsetX, float offsetY, float scaleX, float scaleY, float rotate, int fillet, PorterDuff.Mode modle) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.rotate = rotate;
        this.fillet = fillet;
        this.modle = modle;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(float offsetY) {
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
