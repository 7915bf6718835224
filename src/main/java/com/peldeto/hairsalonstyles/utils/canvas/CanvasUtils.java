/*
 * Keeps a pool of reusable Canvas objects guarded by a lock on the list, and offers screen-metric
 * helpers read from the system display metrics. getCanvas hands out the most recently returned
 * canvas or a new one. putCanvas detaches the bitmap, matrix and draw filter before pooling a
 * canvas, so the next caller does not inherit them.
 */
package com.peldeto.hairsalonstyles.utils.canvas;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;

import java.util.ArrayList;
import java.util.List;

public class CanvasUtils {
    /**
     * The 5 is only the initial capacity; the pool grows with every putCanvas.
     */
    private static final List<Canvas> sCanvasList = new ArrayList<>(5);
    /**
     * 画笔
     */
    private static final Paint alphaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private static final Paint maskPaint;

    static {
        alphaPaint.setColorFilter(new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY));
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }

    public static Canvas getCanvas() {
        // The first, cheap check avoids taking the lock twice when the pool is empty. Emptiness is
        // checked again under the second lock because another thread may take the last canvas
        // between the two locks.
        boolean empty;
        synchronized (sCanvasList) {
            empty = sCanvasList.isEmpty();
        }
        if (empty) {
            return new Canvas();
        } else {
            synchronized (sCanvasList) {
                return sCanvasList.isEmpty() ? new Canvas() : sCanvasList.remove(sCanvasList.size() - 1);
            }
        }
    }

    public static void putCanvas(Canvas canvas) {
        canvas.setBitmap(null);
        canvas.setMatrix(null);
        canvas.setDrawFilter(null);
        synchronized (sCanvasList) {
            sCanvasList.add(canvas);
        }
    }


    /**
     * 获取屏幕宽度
     */
    public static int getWidthPixels() {
        // Resources.getSystem() describes the whole display, not the size of any one window or the
        // configuration of any one context.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取屏幕高度
     */
    public static int getHeightPixels() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取像素密度
     */
    public static float getDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * 尺寸转换
     */
    public static float dpToPx(float dp) {
        // For example, a density of 2.75 turns 16 dp into 44 px.
        return dp * CanvasUtils.getDensity();
    }

    /**
     * 尺寸转换
     */
    public static float pxToDp(int px) {
        return px / CanvasUtils.getDensity();
    }
}
