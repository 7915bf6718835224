/*
 * Pads every RecyclerView item with one space value on top, left and right and a separately given
 * value below, both used as pixels without conversion.
 */
package com.peldeto.hairsalonstyles.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class VoteDecoration extends RecyclerView.ItemDecoration {

    private int mSpace;
    /**
     * Bottom offset in pixels, set independently of mSpace.
     */
    private int bottom;

    public VoteDecoration(int space, int bottom){
        mSpace = space;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = mSpace;
        outRect.bottom = bottom;
        outRect.top = mSpace;
        outRect.right = mSpace;
    }


}
