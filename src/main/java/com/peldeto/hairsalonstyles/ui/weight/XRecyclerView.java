package com.peldeto.hairsalonstyles.ui.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The list of the lens and album pages; its callers use it as a plain RecyclerView.
 */
public class XRecyclerView extends RecyclerView {
    public XRecyclerView(Context context) {
        super(context);
    }

    public XRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
