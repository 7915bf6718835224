/*
 * Pairs two CosmeticJsonBean.MagicEyeBean entries, one for the upper and one for the lower lashes,
 * under a string id; it only stores and returns them.
 */
package com.peldeto.hairsalonstyles.bean.face;

public class CosmeticBean {

    /**
     * Starts as an empty string, so getmId returns "" rather than null until setmId is called.
     */
    private String mId = "";

    /***********************************************************************************/
    /* 上睫毛                                                                            */
    /***********************************************************************************/
    private CosmeticJsonBean.MagicEyeBean mTop = null;

    /***********************************************************************************/
    /* 下睫毛                                                                            */
    /***********************************************************************************/
    private CosmeticJsonBean.MagicEyeBean mBottom = null;

    public CosmeticBean() {

    }

    /**
     * Leaves mId as the empty string; either entry may be null, since nothing here checks them.
     */
    public CosmeticBean(CosmeticJsonBean.MagicEyeBean mTop, CosmeticJsonBean.MagicEyeBean mBottom) {
        this.mTop = mTop;
        this.mBottom = mBottom;
    }

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    /**
     * Returns the stored reference, so changes made through it also show up in this bean.
     */
    public CosmeticJsonBean.MagicEyeBean getmTop() {
        return mTop;
    }

    public void setmTop(CosmeticJsonBean.MagicEyeBean mTop) {
        this.mTop = mTop;
    }

    public CosmeticJsonBean.MagicEyeBean getmBottom() {
        return mBottom;
    }

    public void setmBottom(CosmeticJsonBean.MagicEyeBean mBottom) {
        this.mBottom = mBottom;
    }

}
