// Stands in for the native ZPHOTO photo engine (skin smoothing): surface blur, high pass and layer
// blending done in Java on the bitmaps in place.
package ZPHOTO;

import android.graphics.Bitmap;

public class PhotoEngine {

    /**
     * Edge-preserving surface blur: each channel becomes the mean of its neighbours within radius,
     * weighted by 1 - |difference| / (2.5 * threshold), so edges stronger than that stay sharp.
     * Large radii sample the neighbourhood on a grid of at most 9 x 9 points.
     */
    public static void native_ZPHOTO_SurfaceBlur(Bitmap bitmap, int radius, int threshold) {
        if (radius <= 0) return;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] src = new int[w * h];
        bitmap.getPixels(src, 0, w, 0, 0, w, h);
        int[] out = new int[w * h];
        int step = Math.max(1, radius / 4);
        float limit = 2.5f * Math.max(1, threshold);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = src[y * w + x];
                int res = c & 0xff000000;
                for (int shift = 0; shift <= 16; shift += 8) {
                    int v = c >> shift & 0xff;
                    float sum = v, weight = 1;
                    for (int dy = -radius; dy <= radius; dy += step) {
                        int yy = Math.min(h - 1, Math.max(0, y + dy));
                        for (int dx = -radius; dx <= radius; dx += step) {
                            int xx = Math.min(w - 1, Math.max(0, x + dx));
                            int n = src[yy * w + xx] >> shift & 0xff;
                            float k = 1 - Math.abs(n - v) / limit;
                            if (k > 0) {
                                sum += k * n;
                                weight += k;
                            }
                        }
                    }
                    res |= Math.round(sum / weight) << shift;
                }
                out[y * w + x] = res;
            }
        }
        bitmap.setPixels(out, 0, w, 0, 0, w, h);
    }

    /** High pass: the detail left after a box blur of the radius, around mid grey (128). */
    public static void native_ZPHOTO_HighPass(Bitmap bitmap, float radius) {
        int w = bitmap.getWidth(), h = bitmap.getHeight(), r = Math.max(1, Math.round(radius));
        int[] src = new int[w * h];
        bitmap.getPixels(src, 0, w, 0, 0, w, h);
        int[] out = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = src[y * w + x];
                int res = c & 0xff000000;
                for (int shift = 0; shift <= 16; shift += 8) {
                    int sum = 0, n = 0;
                    for (int dy = -r; dy <= r; dy++) {
                        int yy = Math.min(h - 1, Math.max(0, y + dy));
                        for (int dx = -r; dx <= r; dx++) {
                            sum += src[yy * w + Math.min(w - 1, Math.max(0, x + dx))] >> shift & 0xff;
                            n++;
                        }
                    }
                    res |= clamp((c >> shift & 0xff) - sum / n + 128) << shift;
                }
                out[y * w + x] = res;
            }
        }
        bitmap.setPixels(out, 0, w, 0, 0, w, h);
    }

    /** Blends layer onto base, into base. Mode 13 is linear light (base + 2 * layer - 255); other modes lay the layer over. */
    public static void native_ZPHOTO_ImageBlendEffect(Bitmap base, Bitmap layer, int mode) {
        int w = Math.min(base.getWidth(), layer.getWidth()), h = Math.min(base.getHeight(), layer.getHeight());
        int[] b = new int[w * h];
        int[] l = new int[w * h];
        base.getPixels(b, 0, w, 0, 0, w, h);
        layer.getPixels(l, 0, w, 0, 0, w, h);
        for (int i = 0; i < b.length; i++) {
            int res = b[i] & 0xff000000;
            for (int shift = 0; shift <= 16; shift += 8) {
                int bv = b[i] >> shift & 0xff, lv = l[i] >> shift & 0xff;
                res |= (mode == 13 ? clamp(bv + 2 * lv - 255) : lv) << shift;
            }
            b[i] = res;
        }
        base.setPixels(b, 0, w, 0, 0, w, h);
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : Math.min(255, v);
    }
}
