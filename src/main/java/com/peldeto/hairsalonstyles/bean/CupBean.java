/*
 * Bundles one cup entry, made of an id string, five int values and two optional Rects. It
 * implements Parcelable, so it can be written to a Parcel and rebuilt from one. writeToParcel and
 * the Parcel constructor handle the fields in one fixed order. CREATOR is the static field the
 * Parcelable contract requires for rebuilding single objects and arrays. Each shorter constructor
 * leaves the fields it omits at 0 or null.
 */
package com.peldeto.hairsalonstyles.bean;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

public class CupBean implements Parcelable {

    private String mId = "";
    private int mCupIc = 0;
    private int mCupCheckIc = 0;
    private int mCup = 0;
    private int mCupShare = 0;
    private int mCupModel = 0;
    private Rect mRect = null;
    private Rect modelRect = null;

    public CupBean() {

    }

    public CupBean(String mId, int mCupIc, int mCupCheckIc, int mCup) {
        this.mId = mId;
        this.mCupIc = mCupIc;
        this.mCupCheckIc = mCupCheckIc;
        this.mCup = mCup;
    }

    public CupBean(String mId, int mCupIc, int mCupCheckIc, int mCup, int mCupShare, Rect rect) {
        this.mId = mId;
        this.mCupIc = mCupIc;
        this.mCupCheckIc = mCupCheckIc;
        this.mCup = mCup;
        this.mCupShare = mCupShare;
        this.mRect = rect;
    }

    public CupBean(String mId, int mCupIc, int mCupCheckIc, int mCup, int mCupShare, int mCupModel, Rect mRect, Rect modelRect) {
        this.mId = mId;
        this.mCupIc = mCupIc;
        this.mCupCheckIc = mCupCheckIc;
        this.mCup = mCup;
        this.mCupShare = mCupShare;
        this.mCupModel = mCupModel;
        this.mRect = mRect;
        this.modelRect = modelRect;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: the string, the five ints,
     * then the two Rects. Adding, removing or reordering a field in one method but not the other
     * shifts every later read and corrupts the object. A null Rect written by writeParcelable
     * reads back as null.
     */
    protected CupBean(Parcel in) {
        mId = in.readString();
        mCupIc = in.readInt();
        mCupCheckIc = in.readInt();
        mCup = in.readInt();
        mCupShare = in.readInt();
        mCupModel = in.readInt();
        mRect = in.readParcelable(Rect.class.getClassLoader());
        modelRect = in.readParcelable(Rect.class.getClassLoader());
    }

    /**
     * Android finds this public static field by its name when unparcelling CupBean. newArray only
     * allocates an array of nulls of the given size.
     */
    public static final Creator<CupBean> CREATOR = new Creator<CupBean>() {
        @Override
        public CupBean createFromParcel(Parcel in) {
            return new CupBean(in);
        }

        @Override
        public CupBean[] newArray(int size) {
            return new CupBean[size];
        }
    };

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    public int getmCupIc() {
        return mCupIc;
    }

    public void setmCupIc(int mCupIc) {
        this.mCupIc = mCupIc;
    }

    public int getmCupCheckIc() {
        return mCupCheckIc;
    }

    public void setmCupCheckIc(int mCupCheckIc) {
        this.mCupCheckIc = mCupCheckIc;
    }

    public int getmCup() {
        return mCup;
    }

    public void setmCup(int mCup) {
        this.mCup = mCup;
    }

    public int getmCupShare() {
        return mCupShare;
    }

    public void setmCupShare(int mCupShare) {
        this.mCupShare = mCupShare;
    }

    public Rect getmRect() {
        return mRect;
    }

    public void setmRect(Rect mRect) {
        this.mRect = mRect;
    }

    public int getmCupModel() {
        return mCupModel;
    }

    public void setmCupModel(int mCupModel) {
        this.mCupModel = mCupModel;
    }

    public Rect getModelRect() {
        return modelRect;
    }

    public void setModelRect(Rect modelRect) {
        this.modelRect = modelRect;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeInt(mCupIc);
        dest.writeInt(mCupCheckIc);
        dest.writeInt(mCup);
        dest.writeInt(mCupShare);
        dest.writeInt(mCupModel);
        // writeParcelable records each Rect's class name before its data. That lets readParcelable
        // rebuild it with the Rect class loader passed in the Parcel constructor.
        dest.writeParcelable(mRect, flags);
        dest.writeParcelable(modelRect, flags);
    }
}
