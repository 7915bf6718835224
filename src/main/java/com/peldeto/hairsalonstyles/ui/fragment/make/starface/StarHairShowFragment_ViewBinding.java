/*
 * Looks up StarHairShowFragment's three views by id, assigns them to its fields, and sets those
 * fields back to null on unbind.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make.starface;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.ui.weight.make.StarHairView;

public class StarHairShowFragment_ViewBinding implements Unbinder {
    private StarHairShowFragment target;

    public StarHairShowFragment_ViewBinding(StarHairShowFragment target, View source) {
        this.target = target;

        // Each lookup throws with the field name when the view is missing or of the wrong type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mStarHairView = Utils.findRequiredViewAsType(source, R.id.mStarHair, "field 'mStarHairView'", StarHairView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        StarHairShowFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.mStarHairView = null;
        target.mRecycler = null;
    }
}
