package com.peldeto.hairsalonstyles.utils.canvas;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.RecyclerView;

import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.utils.other.FileUtils;
import com.peldeto.hairsalonstyles.utils.constants.DirConstants;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Decoding, fitting, capturing and recolouring of bitmaps.
 */
public class BitmapUtils {

    /** Longest side of the small copy that faces are detected on. */
    private static final int SMALL_SIDE = 512;

    private static final String ASSET = "file:///android_asset/";

    private interface Source {
        InputStream open() throws IOException;
    }

    /**
     * A drawable at its own pixel size (no density scaling), so art keeps its designed size.
     */
    public static Bitmap bitmapByDrawableResId(int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        return BitmapFactory.decodeResource(InitApp.getContext().getResources(), resId, options);
    }

    public static Bitmap bitmapFilePath(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * The image at path at a quarter of its width and height.
     */
    public static Bitmap bitmapFilePath4(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 4;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * The image at path decoded at 1/sampleSize of its sides (rounded to a power of two), upright.
     */
    public static Bitmap compressImageToBitmap(String path, int sampleSize) {
        return upright(fileSource(path), decode(fileSource(path), sampleSize));
    }

    /**
     * The image at path, upright, reduced to at most the screen's pixel count.
     */
    public static Bitmap compressImageToBitmapAuto(String path) {
        DisplayMetrics dm = InitApp.getContext().getResources().getDisplayMetrics();
        return compressImageToBitmapAuto(path, dm.widthPixels * dm.heightPixels);
    }

    public static Bitmap compressImageToBitmapAuto(Uri uri) {
        DisplayMetrics dm = InitApp.getContext().getResources().getDisplayMetrics();
        Source source = () -> InitApp.getContext().getContentResolver().openInputStream(uri);
        return upright(source, fit(source, dm.widthPixels * dm.heightPixels));
    }

    /**
     * The image at path, upright, reduced to at most maxPixels pixels.
     */
    public static Bitmap compressImageToBitmapAuto(String path, int maxPixels) {
        return upright(fileSource(path), fit(fileSource(path), maxPixels));
    }

    /**
     * The image's width times height, read from its header (not decoded).
     */
    public static long pixelCount(String path) {
        BitmapFactory.Options bounds = bounds(fileSource(path));
        return bounds == null ? 0 : (long) bounds.outWidth * bounds.outHeight;
    }

    /**
     * {1: Integer factor n, 2: the bitmap reduced n times}; n is the smallest whole number that
     * brings the longest side to SMALL_SIDE or less, so small coordinates times n are source ones.
     */
    public static Map<Integer, Object> scaleBitmapMin(Bitmap bitmap) {
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        int factor = Math.max(1, (longest + SMALL_SIDE - 1) / SMALL_SIDE);
        Map<Integer, Object> map = new HashMap<>();
        map.put(1, factor);
        map.put(2, factor == 1 ? bitmap
                : Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / factor, bitmap.getHeight() / factor, true));
        return map;
    }

    /**
     * Fits a bw x bh bitmap inside a vw x vh canvas, centred. Returns [0] the Matrix, [1] the
     * Point where the fitted bitmap starts, [2] the Float scale, [3] the Point size it covers.
     * The matrix starts the bitmap at that whole-pixel Point and the size is rounded down, so a
     * crop by [1] and [3] lies inside the drawn bitmap.
     */
    public static List<Object> getMatrixByBitmapACanvas(int vw, int vh, int bw, int bh) {
        float scale = Math.min(vw * 1f / bw, vh * 1f / bh);
        int w = Math.min(vw, bw * vh / bh);
        int h = Math.min(vh, bh * vw / bw);
        Point offset = new Point((vw - w) / 2, (vh - h) / 2);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(offset.x, offset.y);
        List<Object> list = new ArrayList<>();
        list.add(matrix);
        list.add(offset);
        list.add(scale);
        list.add(new Point(w, h));
        return list;
    }

    /**
     * Matrix that scales a bw x bh bitmap to fit a vw x vh view and centres it.
     */
    public static Matrix center(int vw, int vh, int bw, int bh) {
        Matrix matrix = new Matrix();
        matrix.setRectToRect(new RectF(0, 0, bw, bh), new RectF(0, 0, vw, vh), Matrix.ScaleToFit.CENTER);
        return matrix;
    }

    /**
     * Mean brightness (0..255) of the pixels that are not fully transparent.
     */
    public static int imgAverage(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        long sum = 0;
        int count = 0;
        for (int p : pixels) {
            if (Color.alpha(p) == 0) continue;
            sum += luminance(p);
            count++;
        }
        return count == 0 ? 0 : (int) (sum / count);
    }

    /**
     * A new bitmap in the given colour, keeping each pixel's shading (its brightness against
     * average) and alpha; the colour's alpha sets how strongly it replaces the old colour.
     */
    public static Bitmap replaceColor(Bitmap bitmap, int color, int average) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        float mix = Color.alpha(color) / 255f;
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int shade = luminance(p) - average;
            pixels[i] = Color.argb(Color.alpha(p),
                    blend(Color.red(p), Color.red(color) + shade, mix),
                    blend(Color.green(p), Color.green(color) + shade, mix),
                    blend(Color.blue(p), Color.blue(color) + shade, mix));
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * Saves the bitmap as JPEG in the image cache folder (DirConstants.SAVE_IMG_CACHE) and
     * returns its path.
     */
    public static String viewForCache(Bitmap bitmap) {
        return saveCache(bitmap, Bitmap.CompressFormat.JPEG, ".jpg");
    }

    /**
     * As viewForCache, as PNG (keeps transparency).
     */
    public static String viewForCachePNG(Bitmap bitmap) {
        return saveCache(bitmap, Bitmap.CompressFormat.PNG, ".png");
    }

    public static Bitmap getBitmapFromView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The list as it is shown on screen.
     */
    public static Bitmap shotRecyclerView(RecyclerView recyclerView) {
        return getBitmapFromView(recyclerView);
    }

    /**
     * Draws the bitmap through the matrix onto a new transparent bitmap of the given size.
     */
    public static Bitmap editBitmapByMatrix(Bitmap bitmap, Matrix matrix, Point size) {
        Bitmap result = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(bitmap, matrix, new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    /**
     * A blurred copy: three box blurs of the given radius, close to a Gaussian blur.
     */
    public static Bitmap gaussianBlur(Bitmap bitmap, int radius) {
        if (bitmap == null) return null;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] buffer = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, w, h, radius, true);
            boxBlur(buffer, pixels, w, h, radius, false);
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w, len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            long a = 0, red = 0, g = 0, b = 0;
            int count = 0;
            for (int i = -r; i <= r; i++) {
                if (i < 0 || i >= len) continue;
                int p = in[index(line, i, w, horizontal)];
                a += p >>> 24; red += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
                count++;
            }
            for (int i = 0; i < len; i++) {
                out[index(line, i, w, horizontal)] = (int) (a / count) << 24 | (int) (red / count) << 16
                        | (int) (g / count) << 8 | (int) (b / count);
                int leave = i - r, enter = i + r + 1;
                if (leave >= 0) {
                    int p = in[index(line, leave, w, horizontal)];
                    a -= p >>> 24; red -= (p >> 16) & 0xff; g -= (p >> 8) & 0xff; b -= p & 0xff;
                    count--;
                }
                if (enter < len) {
                    int p = in[index(line, enter, w, horizontal)];
                    a += p >>> 24; red += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
                    count++;
                }
            }
        }
    }

    private static int index(int line, int i, int w, boolean horizontal) {
        return horizontal ? line * w + i : i * w + line;
    }

    private static int luminance(int p) {
        return (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000;
    }

    private static int blend(int from, int to, float mix) {
        return Math.max(0, Math.min(255, Math.round(from + (Math.max(0, Math.min(255, to)) - from) * mix)));
    }

    private static String saveCache(Bitmap bitmap, Bitmap.CompressFormat format, String suffix) {
        String dir = DirConstants.SAVE_IMG_CACHE;
        String name = System.currentTimeMillis() + suffix;
        FileUtils.saveImageToTargetDir(InitApp.getContext(), bitmap, dir, name, false, format);
        return dir + "/" + name;
    }

    /**
     * A file:///android_asset/ path (the bundled model) is read from the app's assets.
     */
    private static Source fileSource(String path) {
        if (path.startsWith(ASSET)) {
            return () -> InitApp.getContext().getAssets().open(path.substring(ASSET.length()));
        }
        return () -> new java.io.FileInputStream(path);
    }

    private static Bitmap decode(Source source, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        options.inMutable = true;
        try (InputStream in = source.open()) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Decodes at the largest power-of-two reduction that still holds maxPixels, then scales
     * down exactly to maxPixels.
     */
    private static Bitmap fit(Source source, int maxPixels) {
        BitmapFactory.Options bounds = bounds(source);
        if (bounds == null || bounds.outWidth <= 0 || bounds.outHeight <= 0) return null;
        int sample = 1;
        while ((long) (bounds.outWidth / (sample * 2)) * (bounds.outHeight / (sample * 2)) >= maxPixels) {
            sample *= 2;
        }
        Bitmap bitmap = decode(source, sample);
        if (bitmap == null) return null;
        double pixels = (double) bitmap.getWidth() * bitmap.getHeight();
        if (maxPixels > 0 && pixels > maxPixels) {
            double k = Math.sqrt(maxPixels / pixels);
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * k)),
                    Math.max(1, (int) (bitmap.getHeight() * k)), true);
        }
        return bitmap;
    }

    /**
     * The source's width and height, read from its header (not decoded); null if it cannot be read.
     */
    private static BitmapFactory.Options bounds(Source source) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = source.open()) {
            BitmapFactory.decodeStream(in, null, bounds);
            return bounds;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Turns the decoded bitmap as the source's EXIF orientation says.
     */
    private static Bitmap upright(Source source, Bitmap bitmap) {
        if (bitmap == null) return null;
        int orientation;
        try (InputStream in = source.open()) {
            orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90: matrix.postRotate(90); break;
            case ExifInterface.ORIENTATION_ROTATE_180: matrix.postRotate(180); break;
            case ExifInterface.ORIENTATION_ROTATE_270: matrix.postRotate(270); break;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL: matrix.postScale(-1, 1); break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL: matrix.postScale(1, -1); break;
            case ExifInterface.ORIENTATION_TRANSPOSE: matrix.postRotate(90); matrix.postScale(-1, 1); break;
            case ExifInterface.ORIENTATION_TRANSVERSE: matrix.postRotate(270); matrix.postScale(-1, 1); break;
            default: return bitmap;
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
