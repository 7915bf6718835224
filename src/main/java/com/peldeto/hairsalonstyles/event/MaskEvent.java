/*
 * Mask-drawing event that extends BaseEvent directly and carries colour data, text, a bitmap or a
 * flag in dedicated fields instead of an ObjectEvent payload. Each constructor sets only its own
 * fields, so a (tag, Bitmap) event reports color 0, drawColorType 0 and a null colors array.
 */
package com.peldeto.hairsalonstyles.event;

import android.graphics.Bitmap;

import com.peldeto.hairsalonstyles.base.BaseEvent;

public class MaskEvent extends BaseEvent {

    //着色器蒙层
    public final static int MASK_SHADER = 1005;

    private int color;
    private String content;
    private Bitmap bitmap;
    /**
     * This boxed Integer[] is kept apart from the primitive int[] colors; different constructors
     * fill the two, and neither is converted to the other.
     */
    private Integer[] colorGrilds;
    private boolean flag;
    private int selectIndex;
    private int[] colors;
    private int drawColorType;

    public MaskEvent(int tag) {
        super(tag);
    }

    public MaskEvent(int tag, Bitmap bitmap) {
        super(tag);
        this.bitmap = bitmap;
    }

    /**
     * Two arguments give a bare colour; the three-int form (tag, type, color) also sets
     * drawColorType, which otherwise stays 0.
     */
    public MaskEvent(int tag, int color) {
        super(tag);
        this.color = color;
    }

    public MaskEvent(int tag, String content) {
        super(tag);
        this.content = content;
    }

    /**
     * Arguments come as type, index, colors, while the fields are assigned in a different order:
     * (MASK_SHADER, 2, 4, cs) sets drawColorType 2 and selectIndex 4.
     */
    public MaskEvent(int tag, int type, int index, int[] colors) {
        super(tag);
        this.selectIndex = index;
        this.colors = colors;
        this.drawColorType = type;
    }

    public MaskEvent(int tag, int type, int color) {
        super(tag);
        this.color = color;
        this.drawColorType = type;
    }

    public MaskEvent(int tag, Integer[] colorGrilds) {
        super(tag);
        this.colorGrilds = colorGrilds;
    }

    /**
     * Only this constructor or setFlag can make the flag true; every other form leaves it false.
     */
    public MaskEvent(int tag, boolean flag) {
        super(tag);
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public Integer[] getColorGrilds() {
        return colorGrilds;
    }

    public void setColorGrilds(Integer[] colorGrilds) {
        this.colorGrilds = colorGrilds;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public int[] getColors() {
        return colors;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public int getDrawColorType() {
        return drawColorType;
    }

    public void setDrawColorType(int drawColorType) {
        this.drawColorType = drawColorType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
