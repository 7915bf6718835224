/*
 * Holds one item's record as flat fields: identifiers, names and titles, a width and height, class
 * and parent strings, search and dict strings, two URLs and a note. Every String starts empty
 * rather than null, and both sizes start at 100. A freshly built object therefore reads as blank
 * text with a 100 by 100 size. There is only the implicit no-argument constructor, so every value
 * arrives through a setter.
 */
package com.peldeto.hairsalonstyles.bean;

public class CommonBean {

    private String mId = "";
    private String mCreate = "";
    private String mModify = "";
    private String mRoot = "";
    private String mFileName = "";
    private String mTitleCN = "";
    private String mTitleEN = "";
    /**
     * Both sizes default to 100 rather than 0, so code that reads them before any setter runs
     * never divides by a zero size.
     */
    private int mWidth = 100;
    private int mHeight = 100;
    private String mGClass = "";
    private String mParent = "";

    /**
     * These four strings have counterparts in SearchBean: searname and dict in
     * SearchBean.ClassBean, womanUrl and manUrl in SearchBean.HairClassInfoBean. Nothing in this
     * class copies values between them.
     */
    private String mSearchName = "";
    private String mDict = "";

    private String mWomanUrl = "";
    private String mManUrl = "";

    private String mNote = "";

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    public String getmCreate() {
        return mCreate;
    }

    public void setmCreate(String mCreate) {
        this.mCreate = mCreate;
    }

    public String getmModify() {
        return mModify;
    }

    public void setmModify(String mModify) {
        this.mModify = mModify;
    }

    public String getmRoot() {
        return mRoot;
    }

    public void setmRoot(String mRoot) {
        this.mRoot = mRoot;
    }

    public String getmFileName() {
        return mFileName;
    }

    public void setmFileName(String mFileName) {
        this.mFileName = mFileName;
    }

    public String getmTitleCN() {
        return mTitleCN;
    }

    public void setmTitleCN(String mTitleCN) {
        this.mTitleCN = mTitleCN;
    }

    public String getmTitleEN() {
        return mTitleEN;
    }

    public void setmTitleEN(String mTitleEN) {
        this.mTitleEN = mTitleEN;
    }

    public int getmWidth() {
        return mWidth;
    }

    public void setmWidth(int mWidth) {
        this.mWidth = mWidth;
    }

    public int getmHeight() {
        return mHeight;
    }

    public void setmHeight(int mHeight) {
        this.mHeight = mHeight;
    }

    public String getmGClass() {
        return mGClass;
    }

    public void setmGClass(String mGClass) {
        this.mGClass = mGClass;
    }

    public String getmParent() {
        return mParent;
    }

    public void setmParent(String mParent) {
        this.mParent = mParent;
    }

    public String getmSearchName() {
        return mSearchName;
    }

    public void setmSearchName(String mSearchName) {
        this.mSearchName = mSearchName;
    }

    public String getmDict() {
        return mDict;
    }

    public void setmDict(String mDict) {
        this.mDict = mDict;
    }

    public String getmWomanUrl() {
        return mWomanUrl;
    }

    public void setmWomanUrl(String mWomanUrl) {
        this.mWomanUrl = mWomanUrl;
    }

    public String getmManUrl() {
        return mManUrl;
    }

    public void setmManUrl(String mManUrl) {
        this.mManUrl = mManUrl;
    }

    public String getmNote() {
        return mNote;
    }

    public void setmNote(String mNote) {
        this.mNote = mNote;
    }
}
