/*
 * Applies one fixed pixel gap to selected sides of every RecyclerView item. A mode constant chosen
 * at construction picks which sides get the gap, and the other sides keep whatever the superclass
 * set.
 */
package com.peldeto.hairsalonstyles.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CustomSpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Mode codes passed as the constructor's type: ALL sets all four sides, TB sets top and
     * bottom, SE sets left and right, and each of the other four sets only its named side.
     */
    public static final int ALL = 1001;
    public static final int TB = 1002;
    public static final int SE = 1003;
    public static final int TOP = 1004;
    public static final int BUTTOM = 1005;
    public static final int RIGHT = 1006;
    public static final int LEFT = 1007;

    private int mSpace;
    private int type;

    public CustomSpaceItemDecoration(int type, int space){
        mSpace = space;
        this.type = type;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // A type that matches no constant sets no side, so the offsets stay as the superclass
        // produced them.
        switch (type){
            case ALL:
                outRect.left = mSpace;
                outRect.bottom = mSpace;
                outRect.top = mSpace;
                outRect.right = mSpace;
                break;
            case TB:
                outRect.bottom = mSpace;
                outRect.top = mSpace;
                break;
            case SE:
                outRect.left = mSpace;
                outRect.right = mSpace;
                break;
            case TOP:
                outRect.top = mSpace;
                break;
            case BUTTOM:
                outRect.bottom = mSpace;
                break;
            case RIGHT:
                outRect.right = mSpace;
                break;
            case LEFT:
                outRect.left = mSpace;
                break;

        }
    }
}
