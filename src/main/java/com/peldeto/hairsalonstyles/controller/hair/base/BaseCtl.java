/*
 * Abstract lifecycle for a panel controller: it keeps a context and root view, leaves holderLayout
 * for subclasses to fill, and has subclasses implement init, begin, end and back handling.
 */
package com.peldeto.hairsalonstyles.controller.hair.base;

import android.content.Context;
import android.view.View;

public abstract class BaseCtl {
    public Context context;
    public View rootLayout, holderLayout;

    public BaseCtl(Context context, View rootLayout) {
        this.context = context;
        this.rootLayout = rootLayout;
    }

    public abstract void init();

    public abstract void begin();

    public abstract void end();

    public abstract boolean onBack();
}
