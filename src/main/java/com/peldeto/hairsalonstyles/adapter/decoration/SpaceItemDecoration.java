/*
 * Gives every RecyclerView item an equal gap on all four sides. The gap is taken in dp and
 * converted to pixels once, in the constructor, using the display density.
 */
package com.peldeto.hairsalonstyles.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldeto.hairsalonstyles.InitApp;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int mSpace;
    public SpaceItemDecoration(int space){
        mSpace = dp2px(space);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = mSpace;
        outRect.bottom = mSpace;
        outRect.top = mSpace;
        outRect.right = mSpace;
    }

    /**
     * 根据手机的分辨率将dp转成为px(像素)
     */
    public static int dp2px(float dpValue) {
        final float scale = InitApp.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values: 5 dp at
        // density 1.5 gives 7.5, plus 0.5 makes 8.
        return (int) (dpValue * scale + 0.5f);
    }
}
