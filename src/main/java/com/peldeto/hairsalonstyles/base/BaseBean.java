/*
 * Plain data holder for an item's id, preview drawable resource, asset path, root, name and title.
 * Its constructors fill different subsets, and each field has a getter and a setter. Fields start
 * as empty strings or 0, so a field that no constructor sets reads as empty rather than null.
 */
package com.peldeto.hairsalonstyles.base;

/**
 * @description 实体类
 */
public class BaseBean {
    /**
     * 饰品的ID
     */
    private String mId = "";
    /**
     * mDrawable 预览图
     */
    private int mDrawable = 0;
    /**
     * mPath Asset路径
     */
    private String mPath = "";
    /**
     * mRoot 中含路径
     */
    private String mRoot = "";
    /**
     * mName 项目名
     */
    private String mName = "";

    /**
     * mTitle 描述
     */
    private String mTitle = "";

    /**
     * Leaves every field at its default; fill it through the setters.
     */
    public BaseBean() {
    }

    /**
     * Sets only drawable and title; id, path, root and name stay empty.
     */
    public BaseBean(int mDrawable, String mTitle) {
        this.mDrawable = mDrawable;
        this.mTitle = mTitle;
    }

    /**
     * Sets id, drawable and title; path, root and name stay empty.
     */
    public BaseBean(String ID, int mDrawable, String mTitle) {
        mId = ID;
        this.mDrawable = mDrawable;
        this.mTitle = mTitle;
    }

    /**
     * Sets every field except the id, which stays empty.
     */
    public BaseBean(int mDrawable, String mPath, String mRoot, String mName, String mTitle) {
        this.mDrawable = mDrawable;
        this.mPath = mPath;
        this.mRoot = mRoot;
        this.mName = mName;
        this.mTitle = mTitle;
    }

    /**
     * Sets all six fields.
     */
    public BaseBean(String ID, int mDrawable, String mPath, String mRoot, String mName, String mTitle) {
        mId = ID;
        this.mDrawable = mDrawable;
        this.mPath = mPath;
        this.mRoot = mRoot;
        this.mName = mName;
        this.mTitle = mTitle;
    }
    //----------------------getter and setter-----------------------


    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    public int getmDrawable() {
        return mDrawable;
    }

    public void setmDrawable(int mDrawable) {
        this.mDrawable = mDrawable;
    }

    public String getmPath() {
        return mPath;
    }

    public void setmPath(String mPath) {
        this.mPath = mPath;
    }

    public String getmRoot() {
        return mRoot;
    }

    public void setmRoot(String mRoot) {
        this.mRoot = mRoot;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    @Override
    public String toString() {
        // The label reads BaseEntity, not the class name, and the six fields are listed in
        // declaration order.
        return "BaseEntity{" +
                "mId='" + mId + '\'' +
                ", mDrawable=" + mDrawable +
                ", mPath='" + mPath + '\'' +
                ", mRoot='" + mRoot + '\'' +
                ", mName='" + mName + '\'' +
                ", mTitle='" + mTitle + '\'' +
                '}';
    }
}
