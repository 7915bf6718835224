/*
 * Base for vote screen controllers: it holds the activity and root layout, and subclasses supply
 * init, begin, end and view toggling.
 */
package com.peldeto.hairsalonstyles.controller.vote;

import android.app.Activity;
import android.view.View;

public abstract class BaseVoteCtl {
    public View layout;
    Activity _mActivity;

    public BaseVoteCtl(Activity _mActivity, View layout) {
        this._mActivity = _mActivity;
        this.layout = layout;
    }


    public abstract void init();

    public abstract void begin();

    public abstract void end();

    public abstract void toggleView();


}
