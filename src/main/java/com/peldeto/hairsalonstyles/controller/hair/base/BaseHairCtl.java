/*
 * Abstract base for hair tool controllers, holding a context, an optional layout, a sex code that
 * defaults to "1", and a big image given as both a path and a drawable id. The constructors fill
 * more of these fields in turn. setBigPath and setBig take the same arguments and assign the same
 * two fields. Subclasses supply init, begin, toggleView, end and onBack; toggleView is the one
 * step BaseCtl lacks.
 */
package com.peldeto.hairsalonstyles.controller.hair.base;

import android.content.Context;
import android.view.View;

public abstract class BaseHairCtl {
    public Context context;
    public View layout;
    public String mCheckedSex = "1";//性别
    public String mBigPath = "";
    public int mBigDrawable = 0;

    /**
     * Fields a constructor does not take keep their initial values: sex "1", an empty path and
     * drawable 0.
     */
    public BaseHairCtl(Context context) {
        this.context = context;
    }

    public BaseHairCtl(Context context, View layout) {
        this.context = context;
        this.layout = layout;
    }

    public BaseHairCtl(Context context, View layout, String mCheckedSex) {
        this.context = context;
        this.layout = layout;
        this.mCheckedSex = mCheckedSex;
    }

    public BaseHairCtl(Context context, View layout, String mCheckedSex, String mBigPath, int mBigDrawable) {
        this.context = context;
        this.layout = layout;
        this.mCheckedSex = mCheckedSex;
        this.mBigPath = mBigPath;
        this.mBigDrawable = mBigDrawable;
    }

    public void setBigPath(int mBigDrawable, String mBigPath) {
        this.mBigPath = mBigPath;
        this.mBigDrawable = mBigDrawable;
    }

    public void setBig(int mBigDrawable, String mBigPath) {
        this.mBigDrawable = mBigDrawable;
        this.mBigPath = mBigPath;
    }

    public abstract void init();

    public void setmCheckedSex(String mCheckedSex) {
        this.mCheckedSex = mCheckedSex;
    }

    public abstract void begin();

    public abstract void toggleView();

    public abstract void end();

    public abstract boolean onBack();
}
