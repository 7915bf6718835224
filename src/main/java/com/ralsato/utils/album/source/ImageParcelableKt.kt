/*
 * Adds a Glide RequestManager.load overload for ImageParcelable. A file-system source loads its
 * Uri directly, or its path when the Uri is null. Any other source is first decoded through
 * ImageSource.Builder.
 */
@file:JvmName("ImageParcelableKt")

package com.ralsato.utils.album.source

import android.graphics.drawable.Drawable

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

fun RequestManager.load(imageParcelable: ImageParcelable): RequestBuilder<Drawable> {
    if (imageParcelable.fromFileSystem()) {
        imageParcelable.uri?.let {
            return load(it)
        }
        imageParcelable.path?.let {
            return load(it)
        }
    }
    return load(ImageSource.Builder.create(imageParcelable).decode())
}
