package com.ralsato.utils;

import android.graphics.Point;

/**
 * Chooses the output size when an image of size src is shrunk to fit target (see ImageUtils.shrinkImage).
 */
public interface ScaleLogic {
    Point getOutputSize(Point target, Point src);
}
