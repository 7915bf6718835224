/*
 * Gives every RecyclerView item an equal gap on all four sides and fills the list's canvas with
 * one colour before the items are drawn, so the gaps show that colour. The colour defaults to
 * white and can be set in the constructor or later.
 */
package com.peldeto.hairsalonstyles.adapter.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceColorItemDecoration extends RecyclerView.ItemDecoration {

    private int mSpace;
    private int color = Color.WHITE;

    public SpaceColorItemDecoration(int space){
        mSpace = space;
    }

    public SpaceColorItemDecoration(int color, int space){
        this.color = color;
        mSpace = space;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = mSpace;
        outRect.bottom = mSpace;
        outRect.top = mSpace;
        outRect.right = mSpace;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // drawColor fills the whole canvas clip, not only the gaps; a colour changed through
        // setColor appears on the next draw pass.
        c.drawColor(color);
    }
}
