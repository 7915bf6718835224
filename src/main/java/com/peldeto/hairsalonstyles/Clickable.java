/*
 * Text span that draws its range in a fixed color with no underline and passes taps to an optional
 * listener. The color is given either as an int or as a string that Color.parseColor converts;
 * parseColor throws on a string it cannot parse.
 */
package com.peldeto.hairsalonstyles;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class Clickable extends ClickableSpan implements View.OnClickListener {
    private final View.OnClickListener mListener;
    private int color;
    public Clickable(String color,View.OnClickListener l) {
        this.mListener = l;
        this.color=Color.parseColor(color);
    }

    public Clickable(int color,View.OnClickListener l) {
        this.mListener = l;
        this.color=color;
    }

    @Override
    public void onClick(View v) {
        // With a null listener, a tap does nothing.
        if (mListener != null)
            mListener.onClick(v);
    }

    /**
     * Draws the span in its color, without underline.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
