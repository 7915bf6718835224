// Stands in for the native library biggerlens-jni behind jni.JNIHairProcess: a Robolectric shadow
// doing the hair colouring in Java on the host (luminance = 0.299 R + 0.587 G + 0.114 B).
package com.peldeto.hairsalonstyles.shadows;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.peldeto.hairsalonstyles.jni.JNIHairProcess;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(JNIHairProcess.class)
public class ShadowJNIHairProcess {

    /** The host has no biggerlens-jni to load. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    /** Tints inBitmap with the colour into outBitmap, keeping its alpha and its light and shade. */
    @Implementation
    protected static boolean convertBmp(Bitmap inBitmap, Bitmap outBitmap, int color) {
        int w = Math.min(inBitmap.getWidth(), outBitmap.getWidth());
        int h = Math.min(inBitmap.getHeight(), outBitmap.getHeight());
        int[] px = pixels(inBitmap, w, h);
        int avg = average(px);
        for (int i = 0; i < px.length; i++) {
            px[i] = shade(color, px[i], avg, Color.alpha(px[i]));
        }
        outBitmap.setPixels(px, 0, w, 0, 0, w, h);
        return true;
    }

    /**
     * Writes into out the hair src with the painted areas of mask recoloured by the mask's colour,
     * blended by the mask's alpha, keeping the hair's light and shade. depth (0..1, 0.5 neutral)
     * strengthens the colour, brightness (0..1, 0.5 neutral) lightens it. average is the hair's
     * mean luminance (0 = not known yet: measured here).
     */
    @Implementation
    protected static boolean colorProcess(int average, float depth, float brightness, Bitmap src, Bitmap mask, Bitmap out) {
        int w = Math.min(Math.min(src.getWidth(), mask.getWidth()), out.getWidth());
        int h = Math.min(Math.min(src.getHeight(), mask.getHeight()), out.getHeight());
        int[] s = pixels(src, w, h);
        int[] m = pixels(mask, w, h);
        int avg = average > 0 ? average : average(s);
        int lift = Math.round((brightness - 0.5f) * 128);
        for (int i = 0; i < s.length; i++) {
            float k = Math.min(1f, Color.alpha(m[i]) / 255f * (0.5f + depth));
            if (k <= 0) continue;
            int c = shade(m[i], s[i], avg - lift, 255);
            s[i] = Color.argb(Color.alpha(s[i]),
                    mix(Color.red(s[i]), Color.red(c), k),
                    mix(Color.green(s[i]), Color.green(c), k),
                    mix(Color.blue(s[i]), Color.blue(c), k));
        }
        out.setPixels(s, 0, w, 0, 0, w, h);
        return true;
    }

    /** Writes into dst the hair coloured pixel by pixel from gradient, shaded by the hair's luminance against average, with the hair's alpha. */
    @Implementation
    protected static boolean gradientBmp(int average, Bitmap hair, Bitmap gradient, Bitmap dst) {
        int w = Math.min(Math.min(hair.getWidth(), gradient.getWidth()), dst.getWidth());
        int h = Math.min(Math.min(hair.getHeight(), gradient.getHeight()), dst.getHeight());
        int[] px = pixels(hair, w, h);
        int[] g = pixels(gradient, w, h);
        for (int i = 0; i < px.length; i++) {
            px[i] = shade(g[i], px[i], average, Color.alpha(px[i]));
        }
        dst.setPixels(px, 0, w, 0, 0, w, h);
        return true;
    }

    /** Mean luminance (0..255) of the bitmap's non-transparent pixels. */
    @Implementation
    protected static int imgAverage(Bitmap bitmap) {
        return average(pixels(bitmap, bitmap.getWidth(), bitmap.getHeight()));
    }

    private static int[] pixels(Bitmap b, int w, int h) {
        int[] px = new int[w * h];
        b.getPixels(px, 0, w, 0, 0, w, h);
        return px;
    }

    private static int luminance(int c) {
        return Math.round(0.299f * Color.red(c) + 0.587f * Color.green(c) + 0.114f * Color.blue(c));
    }

    private static int average(int[] px) {
        long sum = 0;
        int n = 0;
        for (int c : px) {
            if (Color.alpha(c) != 0) {
                sum += luminance(c);
                n++;
            }
        }
        return n == 0 ? 0 : (int) (sum / n);
    }

    /** The colour moved by how much lighter or darker than average the shading pixel is. */
    private static int shade(int color, int shading, int average, int alpha) {
        int d = luminance(shading) - average;
        return Color.argb(alpha, clamp(Color.red(color) + d), clamp(Color.green(color) + d), clamp(Color.blue(color) + d));
    }

    private static int mix(int a, int b, float k) {
        return Math.round(a + (b - a) * k);
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : Math.min(255, v);
    }
}
