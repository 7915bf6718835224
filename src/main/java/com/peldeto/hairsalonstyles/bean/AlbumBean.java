/*
 * Holds one album entry as three strings and a Uri. The single constructor sets all four, and each
 * has a plain getter and setter.
 */
package com.peldeto.hairsalonstyles.bean;

import android.net.Uri;

public class AlbumBean {

    private String mData = "";
    private String mOrientation = "";
    private String mType = "";
    /**
     * Unlike the string fields, this one has no default. The constructor overwrites all four
     * fields anyway, so any of them is null whenever null is passed in.
     */
    private Uri mId;

    public AlbumBean(String mData, String mOrientation, String mType, Uri id) {
        this.mData = mData;
        this.mOrientation = mOrientation;
        this.mType = mType;
        this.mId = id;
    }

    public Uri getmId() {
        return mId;
    }

    public void setmId(Uri mId) {
        this.mId = mId;
    }

    public String getmData() {
        return mData;
    }

    public void setmData(String mData) {
        this.mData = mData;
    }

    public String getmOrientation() {
        return mOrientation;
    }

    public void setmOrientation(String mOrientation) {
        this.mOrientation = mOrientation;
    }

    public String getmType() {
        return mType;
    }

    public void setmType(String mType) {
        this.mType = mType;
    }
}
