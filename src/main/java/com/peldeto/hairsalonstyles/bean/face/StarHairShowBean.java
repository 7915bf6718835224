/*
 * Extends LocationInfoBean and adds an id, two background values, big and small sizes and a held
 * LocationInfoBean. setLocationInfoBean copies that bean's offsets, scales, rotation, fillet and
 * modle into this object's inherited fields, so this object's own inherited getters return the
 * same values.
 */
package com.peldeto.hairsalonstyles.bean.face;

public class StarHairShowBean extends LocationInfoBean {

    private int mId = 0;

    private int checkedBg = 0;

    private int bg = 0;

    private LocationInfoBean mLocationInfoBean = null;

    private int mBig = 0;

    private int mSmall = 0;

    /**
     * mBig, mSmall and the held location stay at 0 and null until their setters run.
     */
    public StarHairShowBean(int mId, int checkedBg, int bg) {
        this.mId = mId;
        this.checkedBg = checkedBg;
        this.bg = bg;
    }

    public int getmId() {
        return mId;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }

    public int getCheckedBg() {
        return checkedBg;
    }

    public void setCheckedBg(int checkedBg) {
        this.checkedBg = checkedBg;
    }

    public int getBg() {
        return bg;
    }

    public void setBg(int bg) {
        this.bg = bg;
    }

    /**
     * Private, so code outside this class reads placement through the inherited getters, which
     * hold the copied values.
     */
    private LocationInfoBean getLocationInfoBean() {
        return mLocationInfoBean;
    }

    /**
     * Stores the reference first, then reads from it; a null argument is stored and then throws
     * NullPointerException at the first getter call.
     */
    public void setLocationInfoBean(LocationInfoBean locationInfoBean) {
        mLocationInfoBean = locationInfoBean;
        //设置属性
        this.setOffsetX(mLocationInfoBean.getOffsetX());
        this.setOffsetY(mLocationInfoBean.getOffsetY());

        this.setScaleX(mLocationInfoBean.getScaleX());
        this.setScaleY(mLocationInfoBean.getScaleY());

        this.setRotate(mLocationInfoBean.getRotate());

        this.setFillet(mLocationInfoBean.getFillet());

        this.setModle(mLocationInfoBean.getModle());
    }

    public int getmBig() {
        return mBig;
    }

    public void setmBig(int mBig) {
        this.mBig = mBig;
    }

    public int getmSmall() {
        return mSmall;
    }

    public void setmSmall(int mSmall) {
        this.mSmall = mSmall;
    }
}
