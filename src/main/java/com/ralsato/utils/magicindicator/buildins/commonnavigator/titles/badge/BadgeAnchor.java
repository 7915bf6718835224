/*
 * Lists the reference points a badge can be placed against; BadgeRule pairs one of them with an
 * offset.
 */
package com.ralsato.utils.magicindicator.buildins.commonnavigator.titles.badge;

/**
 * 角标的相对位置
 */
public enum BadgeAnchor {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM,
    CONTENT_LEFT,
    CONTENT_TOP,
    CONTENT_RIGHT,
    CONTENT_BOTTOM,
    CENTER_X,
    CENTER_Y,
    LEFT_EDGE_CENTER_X,
    TOP_EDGE_CENTER_Y,
    RIGHT_EDGE_CENTER_X,
    BOTTOM_EDGE_CENTER_Y
}
