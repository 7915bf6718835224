/*
 * Constants for the two media kinds, image and video, kept at source retention only.
 */
package com.yanzhenjie.album;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * medie type:
 * <p>image, video.</p>
 */
@Retention(RetentionPolicy.SOURCE)
public @interface MediaType {
    int TYPE_IMAGE = 1;
    int TYPE_VIDEO = 2;
}
