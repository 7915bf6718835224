package com.peldeto.phoneshirtlibrary.event;

import android.graphics.Bitmap;

import com.peldeto.hairsalonstyles.base.BaseEvent;

/**
 * Event of the product editors: text box input (2010-2013), progress (2015), a new source bitmap
 * (2019), a new photo path (2020), closing panels (2021) and a picked phone model (2022).
 */
public class BlendEvent extends BaseEvent {

    private String content;
    private int brand;
    private int position;
    private Bitmap bitmap;

    public BlendEvent(int type) {
        super(type);
    }

    public BlendEvent(int type, String content) {
        super(type);
        this.content = content;
    }

    public BlendEvent(int type, int brand, int position, String content) {
        super(type);
        this.brand = brand;
        this.position = position;
        this.content = content;
    }

    public BlendEvent(int type, Bitmap bitmap) {
        super(type);
        this.bitmap = bitmap;
    }

    public String getContent() {
        return content;
    }

    public int getBrand() {
        return brand;
    }

    public int getPosition() {
        return position;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
