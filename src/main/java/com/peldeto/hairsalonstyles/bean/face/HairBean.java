/*
 * Holds one entry made of a string id, an int drawable value, a web root, an image path and a
 * title. Every string field starts as "", so getters return empty text rather than null unless a
 * setter is given null.
 */
package com.peldeto.hairsalonstyles.bean.face;

/*************************************************************
 * 描述: 新型新款bean
 *
 *************************************************************/

public class HairBean {

    //编号
    private String mId = "";
    //图像首图
    private int mDrawable = 0;
    //web地址
    private String mRoot = "";
    //图片地址
    private String mPath = "";
    //标题
    private String mTitle = "";

    public HairBean() {
    }

    /**
     * Leaves mId as ""; use the five-argument constructor when an id is needed.
     */
    public HairBean(int mDrawable, String mRoot, String mPath, String mTitle) {
        this.mDrawable = mDrawable;
        this.mRoot = mRoot;
        this.mPath = mPath;
        this.mTitle = mTitle;
    }

    public HairBean(String mId, int mDrawable, String mRoot, String mPath, String mTitle) {
        this.mId = mId;
        this.mDrawable = mDrawable;
        this.mRoot = mRoot;
        this.mPath = mPath;
        this.mTitle = mTitle;
    }

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    /**
     * Returns 0 when no drawable value was given to a constructor or setter.
     */
    public int getmDrawable() {
        return mDrawable;
    }

    public void setmDrawable(int mDrawable) {
        this.mDrawable = mDrawable;
    }

    public String getmRoot() {
        return mRoot;
    }

    public void setmRoot(String mRoot) {
        this.mRoot = mRoot;
    }


    public String getmPath() {
        return mPath;
    }

    public void setmPath(String mPath) {
        this.mPath = mPath;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    /**
     * Prints all five fields, but under the label HairStyleEntity, which is the text to look for
     * in logs.
     */
    @Override
    public String toString() {
        return "HairStyleEntity{" +
                "mId='" + mId + '\'' +
                ", mDrawable=" + mDrawable +
                ", mRoot='" + mRoot + '\'' +
                ", mPath='" + mPath + '\'' +
                ", mTitle='" + mTitle + '\'' +
                '}';
    }
}
