// Stands in for the album library fork's ImageSingleWrapper (com.yanzhenjie.album.api): picks one image.
package com.yanzhenjie.album.api;

import android.content.Context;

public class ImageSingleWrapper extends BasicChoiceWrapper<ImageSingleWrapper> {
    ImageSingleWrapper(Context context) {
        super(context);
    }

    @Override
    protected int limit() {
        return 1;
    }
}
