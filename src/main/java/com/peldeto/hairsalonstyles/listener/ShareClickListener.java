/*
 * Single callback that passes an ImageView, a position and an untyped Object.
 */
package com.peldeto.hairsalonstyles.listener;

import android.widget.ImageView;

public interface ShareClickListener {
    void OnClickListener(ImageView iv, int pos, Object o);
}
