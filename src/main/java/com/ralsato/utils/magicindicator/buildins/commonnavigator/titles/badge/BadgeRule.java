/*
 * Mutable holder pairing one BadgeAnchor with an integer offset, both changeable after
 * construction through setters.
 */
package com.ralsato.utils.magicindicator.buildins.commonnavigator.titles.badge;

/**
 * 角标定位规则：以锚点为基准，再偏移 offset。
 */
public class BadgeRule {

    /**
     * Neither the constructor nor setAnchor checks for null, so callers must handle a null anchor.
     */
    private BadgeAnchor mAnchor;
    private int mOffset;

    public BadgeRule(BadgeAnchor anchor, int offset) {
        mAnchor = anchor;
        mOffset = offset;
    }

    public BadgeAnchor getAnchor() {
        return mAnchor;
    }

    public void setAnchor(BadgeAnchor anchor) {
        mAnchor = anchor;
    }

    public int getOffset() {
        return mOffset;
    }

    public void setOffset(int offset) {
        mOffset = offset;
    }
}
