// Stands in for the album library fork's image Choice (com.yanzhenjie.album.api.choice).
package com.yanzhenjie.album.api;

import android.content.Context;

public class ImageChoice {
    private final Context context;

    public ImageChoice(Context context) {
        this.context = context;
    }

    public ImageMultipleWrapper multipleChoice() {
        return new ImageMultipleWrapper(context);
    }

    public ImageSingleWrapper singleChoice() {
        return new ImageSingleWrapper(context);
    }
}
