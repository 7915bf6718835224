/*
 * Adds nothing to RecyclerView; its three constructors pass straight to the superclass, so it is
 * used and set up exactly like a RecyclerView.
 */
package com.peldeto.hairsalonstyles.ui.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView of the picture grids.
 */
public class XRecyclerView extends RecyclerView {

    public XRecyclerView(Context context) {
        super(context);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
