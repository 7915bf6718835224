/*
 * Extends HairBean with two int sizes, one for the face and one for the hair, and sets only the
 * title among the inherited fields.
 */
package com.peldeto.hairsalonstyles.bean.face;

/*************************************************************
 * 描述: 发际线 发型 数据bean
 *
 *************************************************************/

public class HairAdvancedBean extends HairBean {
    /**
     * 头发的大小
     */
    private int mHair = 0;
    /**
     * 脸型的大小
     */
    private int mFace = 0;

    /**
     * Takes face before hair; HairBean() runs first, so id, root and path stay "" and the drawable
     * stays 0.
     */
    public HairAdvancedBean(int mFace, int mHair, String mTitle) {
        this.mFace = mFace;
        this.mHair = mHair;
        this.setmTitle(mTitle);
    }

    public int getmHair() {
        return mHair;
    }

    public void setmHair(int mHair) {
        this.mHair = mHair;
    }

    public int getmFace() {
        return mFace;
    }

    public void setmFace(int mFace) {
        this.mFace = mFace;
    }

}
