/*
 * Single callback that passes a type code and an int color.
 */
package com.peldeto.hairsalonstyles.listener;

public interface TextColorListener {
    void onClickItemColor(int type, int color);
}
