/*
 * Single callback that passes a position and a font path string.
 */
package com.peldeto.hairsalonstyles.listener;

public interface TextFontStyleListener {
    void onClickItemFontStyle(int position, String fontPath);
}
