// Robolectric shadow standing in for the OpenGL ES rendering of jp.co.cyberagent.android.gpuimage.GPUImage
// (gpuimage-library 1.4.0; the host has no GL). The constructor no longer asks for GLES 2, and
// getBitmapWithFilterApplied computes the filter on the CPU, with each filter's shader formula and
// its own parameters (read from the filter's fields), for the colour transforms: Brightness, Contrast,
// Saturation, Exposure, Gamma, Grayscale, Monochrome, ColorInvert, Hue, RGB, Opacity, WhiteBalance,
// ColorMatrix (and so Sepia), Posterize, FalseColor, and Vignette. Every other filter (blurs, edges,
// blends without their second image, distortions, tone curves...) returns a copy of the image unchanged.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;

@Implements(GPUImage.class)
public class ShadowGPUImage {
    private static final float[] W = {0.2125f, 0.7154f, 0.0721f};
    private Bitmap image;
    /**
     * Null until setFilter, where GPUImage starts with a plain GPUImageFilter; either way the
     * image comes back unchanged.
     */
    private GPUImageFilter filter;

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    @Implementation
    protected void setImage(Bitmap bitmap) {
        image = bitmap;
    }

    @Implementation
    protected void deleteImage() {
        image = null;
    }

    @Implementation
    protected Bitmap getBitmapWithFilterApplied() {
        return getBitmapWithFilterApplied(image);
    }

    @Implementation
    protected Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        Bitmap out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (filter == null || !isColourTransform(filter)) {
            return out;
        }
        int w = out.getWidth(), h = out.getHeight();
        int[] px = new int[w * h];
        out.getPixels(px, 0, w, 0, 0, w, h);
        float[] c = new float[4];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = px[y * w + x];
                c[0] = ((p >> 16) & 0xFF) / 255f;
                c[1] = ((p >> 8) & 0xFF) / 255f;
                c[2] = (p & 0xFF) / 255f;
                c[3] = (p >>> 24) / 255f;
                apply(filter, c, (x + 0.5f) / w, (y + 0.5f) / h);
                px[y * w + x] = (channel(c[3]) << 24) | (channel(c[0]) << 16) | (channel(c[1]) << 8) | channel(c[2]);
            }
        }
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    private static int channel(float v) {
        return Math.round(Math.max(0, Math.min(1, v)) * 255);
    }

    private static boolean isColourTransform(GPUImageFilter f) {
        return f instanceof GPUImageBrightnessFilter || f instanceof GPUImageContrastFilter
                || f instanceof GPUImageSaturationFilter || f instanceof GPUImageExposureFilter
                || f instanceof GPUImageGammaFilter || f instanceof GPUImageGrayscaleFilter
                || f instanceof GPUImageMonochromeFilter || f instanceof GPUImageColorInvertFilter
                || f instanceof GPUImageHueFilter || f instanceof GPUImageRGBFilter
                || f instanceof GPUImageOpacityFilter || f instanceof GPUImageWhiteBalanceFilter
                || f instanceof GPUImageColorMatrixFilter || f instanceof GPUImagePosterizeFilter
                || f instanceof GPUImageFalseColorFilter || f instanceof GPUImageVignetteFilter;
    }

    private static Object field(Object o, Class<?> owner, String name) {
        try {
            Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            // A field name the filter class lacks ends in an IllegalStateException here, where
            // GPUImage itself would still render the frame.
            throw new IllegalStateException(e);
        }
    }

    private static float f(Object o, Class<?> owner, String name) {
        return ((Number) field(o, owner, name)).floatValue();
    }

    private static float lum(float[] c) {
        return c[0] * W[0] + c[1] * W[1] + c[2] * W[2];
    }

    private static float overlay(float base, float blend) {
        return base < 0.5f ? 2 * base * blend : 1 - 2 * (1 - base) * (1 - blend);
    }

    private static float mix(float a, float b, float t) {
        return a + (b - a) * t;
    }

    /** One fragment of the filter's shader on the colour c (r, g, b, a in 0..1) at texture point (u, v). */
    private static void apply(GPUImageFilter f, float[] c, float u, float v) {
        if (f instanceof GPUImageBrightnessFilter) {
            float b = f(f, GPUImageBrightnessFilter.class, "mBrightness");
            for (int i = 0; i < 3; i++) c[i] += b;
        } else if (f instanceof GPUImageContrastFilter) {
            float k = f(f, GPUImageContrastFilter.class, "mContrast");
            for (int i = 0; i < 3; i++) c[i] = (c[i] - 0.5f) * k + 0.5f;
        } else if (f instanceof GPUImageSaturationFilter) {
            float s = f(f, GPUImageSaturationFilter.class, "mSaturation"), l = lum(c);
            for (int i = 0; i < 3; i++) c[i] = mix(l, c[i], s);
        } else if (f instanceof GPUImageExposureFilter) {
            float e = (float) Math.pow(2, f(f, GPUImageExposureFilter.class, "mExposure"));
            for (int i = 0; i < 3; i++) c[i] *= e;
        } else if (f instanceof GPUImageGammaFilter) {
            float g = f(f, GPUImageGammaFilter.class, "mGamma");
            for (int i = 0; i < 3; i++) c[i] = (float) Math.pow(c[i], g);
        } else if (f instanceof GPUImageGrayscaleFilter) {
            float l = lum(c);
            c[0] = c[1] = c[2] = l;
        } else if (f instanceof GPUImageMonochromeFilter) {
            float k = f(f, GPUImageMonochromeFilter.class, "mIntensity"), l = lum(c);
            float[] color = (float[]) field(f, GPUImageMonochromeFilter.class, "mColor");
            for (int i = 0; i < 3; i++) c[i] = mix(c[i], overlay(l, color[i]), k);
        } else if (f instanceof GPUImageColorInvertFilter) {
            for (int i = 0; i < 3; i++) c[i] = 1 - c[i];
        } else if (f instanceof GPUImageHueFilter) {
            double hue = (f(f, GPUImageHueFilter.class, "mHue") % 360f) * (float) Math.PI / 180f;
            double y = 0.299 * c[0] + 0.587 * c[1] + 0.114 * c[2];
            double i = 0.595716 * c[0] - 0.274453 * c[1] - 0.321263 * c[2];
            double q = 0.211456 * c[0] - 0.522591 * c[1] + 0.31135 * c[2];
            double h = Math.atan2(q, i) - hue, chroma = Math.hypot(i, q);
            q = chroma * Math.sin(h);
            i = chroma * Math.cos(h);
            c[0] = (float) (y + 0.9563 * i + 0.6210 * q);
            c[1] = (float) (y - 0.2721 * i - 0.6474 * q);
            c[2] = (float) (y - 1.1070 * i + 1.7046 * q);
        } else if (f instanceof GPUImageRGBFilter) {
            c[0] *= f(f, GPUImageRGBFilter.class, "mRed");
            c[1] *= f(f, GPUImageRGBFilter.class, "mGreen");
            c[2] *= f(f, GPUImageRGBFilter.class, "mBlue");
            c[3] = 1;
        } else if (f instanceof GPUImageOpacityFilter) {
            c[3] *= f(f, GPUImageOpacityFilter.class, "mOpacity");
        } else if (f instanceof GPUImageWhiteBalanceFilter) {
            float t = f(f, GPUImageWhiteBalanceFilter.class, "mTemperature");
            float temperature = t < 5000 ? (float) (0.0004 * (t - 5000.0)) : (float) (0.00006 * (t - 5000.0));
            float tint = (float) (f(f, GPUImageWhiteBalanceFilter.class, "mTint") / 100.0);
            // The shader's mat3 constants are column-major.
            float y = 0.299f * c[0] + 0.596f * c[1] + 0.212f * c[2];
            float i = 0.587f * c[0] - 0.274f * c[1] - 0.523f * c[2];
            float q = 0.114f * c[0] - 0.322f * c[1] + 0.311f * c[2];
            q = Math.max(-0.5226f, Math.min(0.5226f, q + tint * 0.5226f * 0.1f));
            float[] rgb = {y + i + q, 0.956f * y - 0.272f * i - 1.105f * q, 0.621f * y - 0.647f * i + 1.702f * q};
            float[] warm = {0.93f, 0.54f, 0f};
            for (int k = 0; k < 3; k++) c[k] = mix(rgb[k], overlay(rgb[k], warm[k]), temperature);
        } else if (f instanceof GPUImageColorMatrixFilter) {
            float k = f(f, GPUImageColorMatrixFilter.class, "mIntensity");
            float[] m = (float[]) field(f, GPUImageColorMatrixFilter.class, "mColorMatrix");
            float[] in = c.clone();
            for (int j = 0; j < 4; j++) {
                float o = in[0] * m[4 * j] + in[1] * m[4 * j + 1] + in[2] * m[4 * j + 2] + in[3] * m[4 * j + 3];
                c[j] = k * o + (1 - k) * in[j];
            }
        } else if (f instanceof GPUImagePosterizeFilter) {
            float levels = f(f, GPUImagePosterizeFilter.class, "mColorLevels");
            for (int i = 0; i < 4; i++) c[i] = (float) Math.floor(c[i] * levels + 0.5f) / levels;
        } else if (f instanceof GPUImageFalseColorFilter) {
            float[] first = (float[]) field(f, GPUImageFalseColorFilter.class, "mFirstColor");
            float[] second = (float[]) field(f, GPUImageFalseColorFilter.class, "mSecondColor");
            float l = lum(c);
            for (int i = 0; i < 3; i++) c[i] = mix(first[i], second[i], l);
        } else if (f instanceof GPUImageVignetteFilter) {
            PointF centre = (PointF) field(f, GPUImageVignetteFilter.class, "mVignetteCenter");
            float[] color = (float[]) field(f, GPUImageVignetteFilter.class, "mVignetteColor");
            float start = f(f, GPUImageVignetteFilter.class, "mVignetteStart");
            float end = f(f, GPUImageVignetteFilter.class, "mVignetteEnd");
            float d = (float) Math.hypot(u - centre.x, v - centre.y);
            float t = Math.max(0, Math.min(1, (d - start) / (end - start)));
            float percent = t * t * (3 - 2 * t);
            for (int i = 0; i < 3; i++) c[i] = mix(c[i], color[i], percent);
            c[3] = 1;
        }
    }
}
