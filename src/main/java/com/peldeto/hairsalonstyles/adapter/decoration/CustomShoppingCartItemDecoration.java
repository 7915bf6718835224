/*
 * Pads each RecyclerView item by one space unit above and below and two units at each side, and
 * enlarges only the bottom gap of the last item.
 */
package com.peldeto.hairsalonstyles.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CustomShoppingCartItemDecoration extends RecyclerView.ItemDecoration {

    private int mSpace;

    public CustomShoppingCartItemDecoration(int space){
        mSpace = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = mSpace;
        outRect.top = mSpace;
        //判断是否是最后一项
        if (parent.getChildLayoutPosition(view) == state.getItemCount() - 1){
            outRect.top = mSpace;
            // Only the last position, found from the state's item count, gets four units below;
            // with space 10 that item gets top 10, bottom 40, and left and right 20.
            outRect.bottom = mSpace * 4;
        }
        outRect.left = mSpace*2;
        outRect.right = mSpace*2;
    }
}
