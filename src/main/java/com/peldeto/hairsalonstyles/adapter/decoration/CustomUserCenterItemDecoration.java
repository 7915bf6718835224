/*
 * Pads RecyclerView items by one space unit at each side and vertically. It doubles the top gap of
 * the first two positions and the bottom gap of the trailing item or pair.
 */
package com.peldeto.hairsalonstyles.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CustomUserCenterItemDecoration extends RecyclerView.ItemDecoration {

    private int mSpace;

    public CustomUserCenterItemDecoration(int space){
        mSpace = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Positions 0 and 1 are checked first, so with only two items they get the doubled top but
        // never the doubled bottom.
        if (parent.getChildLayoutPosition(view) <= 1) {
            outRect.top = mSpace * 2;
            outRect.bottom = mSpace;
        }else{
            outRect.bottom = mSpace;
            outRect.top = mSpace;
            // An even count doubles the bottom of the last two positions and an odd count only the
            // last: with 8 items that is positions 6 and 7, with 7 items position 6.
            if (state.getItemCount() % 2 == 0) {
                if (parent.getChildLayoutPosition(view) >= state.getItemCount() - 2){
                    outRect.top = mSpace;
                    outRect.bottom = mSpace * 2;
                }
            }else{
                if (parent.getChildLayoutPosition(view) == state.getItemCount() - 1){
                    outRect.top = mSpace;
                    outRect.bottom = mSpace * 2;
                }
            }
        }
        outRect.left = mSpace;
        outRect.right = mSpace;
    }
}
