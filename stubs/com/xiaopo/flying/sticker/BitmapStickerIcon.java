// Stands in for com.xiaopo.flying.sticker.BitmapStickerIcon (xiaopo StickerView, not served): an icon
// drawn at one corner of the selected sticker, carrying the event its touches run.
package com.xiaopo.flying.sticker;

import android.graphics.drawable.Drawable;

public class BitmapStickerIcon extends DrawableSticker {
    public static final int LEFT_TOP = 0;
    public static final int RIGHT_TOP = 1;
    public static final int LEFT_BOTTOM = 2;
    public static final int RIGHT_BOTOM = 3;

    private final int position;
    private StickerIconEvent iconEvent;
    private float x;
    private float y;

    public BitmapStickerIcon(Drawable drawable, int gravity) {
        super(drawable);
        this.position = gravity;
    }

    public int getPosition() {
        return position;
    }

    public StickerIconEvent getIconEvent() {
        return iconEvent;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    /** Centres the icon on (x, y). */
    void place(float x, float y) {
        this.x = x;
        this.y = y;
        getMatrix().setTranslate(x - getWidth() / 2f, y - getHeight() / 2f);
    }

    boolean hit(float px, float py) {
        float r = Math.max(getWidth(), getHeight()) / 2f;
        return (px - x) * (px - x) + (py - y) * (py - y) <= r * r;
    }
}
