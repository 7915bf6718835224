/*
 * Single callback that passes a position and an int type code.
 */
package com.peldeto.hairsalonstyles.listener;

public interface CupStickerListener {
    void onClickItemInteger(int position, int type);
}
