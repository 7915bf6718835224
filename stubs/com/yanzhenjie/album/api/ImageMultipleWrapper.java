// Stands in for the album library fork's ImageMultipleWrapper (com.yanzhenjie.album.api): picks up to selectCount images.
package com.yanzhenjie.album.api;

import android.content.Context;

public class ImageMultipleWrapper extends BasicChoiceWrapper<ImageMultipleWrapper> {
    private int limitCount = Integer.MAX_VALUE;

    ImageMultipleWrapper(Context context) {
        super(context);
    }

    public ImageMultipleWrapper selectCount(int count) {
        limitCount = count;
        return this;
    }

    @Override
    protected int limit() {
        return limitCount;
    }
}
