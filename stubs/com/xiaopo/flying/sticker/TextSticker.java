// Stands in for com.xiaopo.flying.sticker.TextSticker (xiaopo StickerView, not served): a sticker of
// text sized to its text at the maximum text size (pixels), in a colour and typeface.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class TextSticker extends Sticker {
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final int padding;
    private String text = "";
    private float maxTextSizePixels;
    private StaticLayout layout;

    public TextSticker(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        padding = (int) (4 * density);
        maxTextSizePixels = 32 * density;
        paint.setColor(Color.BLACK);
        resizeText();
    }

    public TextSticker setText(String text) {
        this.text = text == null ? "" : text;
        return this;
    }

    public String getText() {
        return text;
    }

    public TextSticker setTextColor(int color) {
        paint.setColor(color);
        return this;
    }

    public TextSticker setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        return resizeText();
    }

    /**
     * Takes pixels and only clamps to at least 1, while the library's setMaxTextSize takes a size
     * in sp.
     */
    public TextSticker setMaxTextSize(float sizePixels) {
        maxTextSizePixels = Math.max(1, sizePixels);
        return resizeText();
    }

    public float getMaxTextSizePixels() {
        return maxTextSizePixels;
    }

    /** Lays the text out again at the current size; the sticker's size follows it. */
    public TextSticker resizeText() {
        paint.setTextSize(maxTextSizePixels);
        int width = (int) Math.ceil(Layout.getDesiredWidth(text, paint));
        layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, Math.max(1, width))
                .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        int save = canvas.save();
        canvas.concat(getMatrix());
        canvas.translate(padding, padding);
        layout.draw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public int getWidth() {
        return layout.getWidth() + 2 * padding;
    }

    @Override
    public int getHeight() {
        return layout.getHeight() + 2 * padding;
    }
}
