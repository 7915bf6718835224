package com.ralsato.utils.banner.loader;

import android.content.Context;
import android.view.View;

/**
 * Makes the view of a banner page and shows one image (path, url or resource id) in it.
 */
public interface ImageLoaderInterface<T extends View> {
    T createImageView(Context context);

    void displayImage(Context context, Object path, T imageView);
}
