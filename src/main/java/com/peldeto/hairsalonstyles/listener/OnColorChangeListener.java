/*
 * Three callbacks, each passing one int color value.
 */
package com.peldeto.hairsalonstyles.listener;

public interface OnColorChangeListener {
    void onEventColor(int color);
    void onEventActionUpColor(int color);
    void onEventBarColor(int color);
}
