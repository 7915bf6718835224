package com.ralsato.utils.decoration;

import com.peldeto.hairsalonstyles.adapter.decoration.CustomSpaceItemDecoration;

/**
 * Item spacing on the sides picked by type (the CustomSpaceItemDecoration types, e.g. 1004 top).
 */
public class SpaceItemPositionDecoration extends CustomSpaceItemDecoration {
    public SpaceItemPositionDecoration(int type, int space) {
        super(type, space);
    }
}
