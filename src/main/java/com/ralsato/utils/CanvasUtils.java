package com.ralsato.utils;

import android.graphics.Canvas;

/**
 * This module's name for the app's canvas pool; both share the one pool in utils.canvas.CanvasUtils.
 */
public class CanvasUtils {
    public static Canvas getCanvas() {
        return com.peldeto.hairsalonstyles.utils.canvas.CanvasUtils.getCanvas();
    }

    public static void putCanvas(Canvas canvas) {
        com.peldeto.hairsalonstyles.utils.canvas.CanvasUtils.putCanvas(canvas);
    }
}
