/*
 * Decodes images from an ImageSource with a bounds-only pass first, then picks an inSampleSize and
 * decodes for real. On OutOfMemoryError the decode retries with a doubled sample size, up to 8.
 * rotateResult reads the EXIF orientation, decodes, and redraws the bitmap through a Matrix onto a
 * new bitmap whose sides are multiples of 4. shrinkImage, bmpToByteArray and the size helpers work
 * on Bitmaps the caller already holds. Drawing uses a Canvas taken from CanvasUtils.getCanvas and
 * handed back with putCanvas.
 */
package com.ralsato.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import com.ralsato.utils.album.source.ImageSource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {

    /**
     * Evaluates to 3584. It is public and non-final, so any code can change it.
     */
    public static int maxSize = 1024 * 3 + 512;

    /**
     * Used both as a size threshold and as a mask for the low two bits.
     */
    private static final int ETC1_SIZE_LIMIT = 3;

    public static Bitmap decode(ImageSource imageSource) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight, which are needed to choose
        // inSampleSize.
        options.inJustDecodeBounds = true;

        imageSource.decode(options);

        options.inJustDecodeBounds = false;
        options.inMutable = true;

        // Example: a 9000x6000 source decodes at sample size 2, giving 4500x3000, while 8000x8000
        // decodes at full size.
        if (options.outWidth > 8000 || options.outHeight > 8000) {
            options.inSampleSize = 2;
        } else {
            options.inSampleSize = 1;
        }

        Bitmap bitmap = null;

        do {
            try {
                bitmap = imageSource.decodeAndRotate(options);
                if (bitmap == null) {
                    return null;
                }
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                // Sample sizes go 2, 4, 8, then 16, which exceeds 8. The loop only repeats while
                // bitmap is null, so that final step returns null.
                options.inSampleSize *= 2;
                if (options.inSampleSize > 8) {
                    return bitmap;
                }
                bitmap = imageSource.decodeAndRotate(options);
            }
        } while (bitmap == null);

        return bitmap;
    }

    /**
     * If the bounds decode finds no valid size, options becomes null and rotateResult returns
     * null. Sources wider or taller than oldSize are sampled by computeSize, and smaller ones
     * decode at full size.
     */
    public static Bitmap decodeWithSizeLimit(ImageSource imageSource, int oldSize, int imageSize) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        options.inJustDecodeBounds = true;
        imageSource.decode(options);

        options.inMutable = true;

        if (options.outWidth <= 0 || options.outHeight <= 0) {
            options = null;
        } else {
            options.inJustDecodeBounds = false;
            if (options.outWidth > oldSize || options.outHeight > oldSize) {
                options.inSampleSize = computeSize(options.outWidth, options.outHeight);
            } else {
                return rotateResult(imageSource, options);
            }
        }

        return rotateResult(imageSource, options);
    }

    public static Bitmap rotateResult(ImageSource imageSource, BitmapFactory.Options options) {

        Bitmap bmp;
        bmp = null;

        // The orientation is read from a separate stream, before decoding, so the decode below
        // starts from the source's own data.
        int orientation = getOrientation(imageSource.getInputStream());
        if (options == null) {
            options = new BitmapFactory.Options();
        }

        // Covers both a failed bounds decode and the fresh Options created just above, so both
        // cases return null.
        if (options.outWidth == 0 || options.outHeight == 0) {
            return null;
        }

        do {
            try {
                bmp = imageSource.decode(options);
                if (bmp == null) {
                    break;
                }
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                options.inSampleSize *= 2;
                if (options.inSampleSize > 8) {
                    break;
                }
                bmp = imageSource.decode(options);
            }
        } while (bmp == null);

        if (bmp == null) {
            return null;
        } else {
            Matrix matrix = new Matrix();
            // Moving the centre to the origin first lets each rotate or flip happen about the
            // image centre.
            matrix.postTranslate(-bmp.getWidth() / 2f, -bmp.getHeight() / 2f);

            //旋转角度
            switch (orientation) {
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    matrix.postScale(-1, 1);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.postRotate(180);
                    break;
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    matrix.postScale(1, -1);
                    break;
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    matrix.postRotate(90);
                    matrix.postScale(-1, 1);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.postRotate(90);
                    break;
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    matrix.postRotate(270);
                    matrix.postScale(-1, 1);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.postRotate(270);
                    break;

            }

            int bmpW;
            int bmpH;

            // EXIF orientations 5 to 8 (transpose, rotate 90, transverse, rotate 270) swap width
            // and height. Orientations 1 to 4 keep them.
            if (orientation < 5) {
                bmpW = bmp.getWidth();
                bmpH = bmp.getHeight();
            } else {
                bmpW = bmp.getHeight();
                bmpH = bmp.getWidth();
            }

            // Moves the transformed image so its top-left corner lands at the origin of the
            // output, which has the swapped size where needed.
            matrix.postTranslate(bmpW / 2f, bmpH / 2f);

            // Clearing the low two bits rounds each side of 4 or more down to a multiple of 4,
            // e.g. 1023 becomes 1020.
            bmpW = bmpW > ETC1_SIZE_LIMIT ? bmpW & ~ETC1_SIZE_LIMIT : bmpW;
            bmpH = bmpH > ETC1_SIZE_LIMIT ? bmpH & ~ETC1_SIZE_LIMIT : bmpH;

            try {
                Bitmap resultB = Bitmap.createBitmap(bmpW, bmpH, Bitmap.Config.ARGB_8888);
                Canvas canvas = CanvasUtils.getCanvas();
                canvas.setBitmap(resultB);
                canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                canvas.drawBitmap(bmp, matrix, null);
                // The decoded source is recycled once drawn, so only resultB stays usable.
                bmp.recycle();
                CanvasUtils.putCanvas(canvas);
                return resultB;
            } catch (OutOfMemoryError e) {
                // If the output bitmap cannot be allocated, the decoded bitmap is returned without
                // any rotation.
                return bmp;
            }
        }
    }

    public static boolean isNotEmptyBmp(ImageSource imageSource) {
        if (imageSource == null) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        options.inJustDecodeBounds = true;
        imageSource.decode(options);

        // A source that cannot be decoded leaves outWidth and outHeight at or below 0, so it
        // counts as empty.
        return options.outWidth > 0 && options.outHeight > 0;
    }

    public static Bitmap shrinkImage(Bitmap bitmap, int imageWidth, int imageHeight, ScaleLogic scaleLogic) {


        if (bitmap == null || bitmap.isRecycled()) {
            // A null or recycled input yields a blank ARGB_8888 bitmap of the requested size
            // instead of null.
            return Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
        }

        if (bitmap.getWidth() > imageWidth || bitmap.getHeight() > imageHeight) {


            // scaleLogic picks the output size from the target size and the source size. The
            // bitmap is then stretched into exactly that rectangle.
            Point point = scaleLogic.getOutputSize(new Point(imageWidth, imageHeight), new Point(bitmap.getWidth(), bitmap.getHeight()));

            Bitmap bitmapFit = Bitmap.createBitmap(point.x, point.y, Bitmap.Config.ARGB_8888);


            Canvas canvas = CanvasUtils.getCanvas();
            canvas.setBitmap(bitmapFit);
            canvas.drawBitmap(bitmap, null, new Rect(0, 0, point.x, point.y), null);

            CanvasUtils.putCanvas(canvas);
            return bitmapFit;


        }
        // A bitmap that already fits is returned as the same object, not a copy.
        return bitmap;
    }

    public static int getOrientation(InputStream stream) {
        if (stream == null)
            return 1;
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(stream);
            return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            e.printStackTrace();
            return 1;
        } finally {
            // Every caller hands in a freshly opened stream, which is closed here.
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static int computeSize(int w, int h) {
        // Odd sides are rounded up to even before the ratio is taken. For example, 3001x2000
        // becomes 3002x2000.
        if (w % 2 == 1) {
            w += 1;
        }
        if (h % 2 == 1) {
            h += 1;
        }

        Log.i("test_", " ------- w: " + w + "     h: " + h);

        double ratio;
        int longSide = (int) Math.max(w, h);
        int shortSide = (int) Math.min(w, h);
        Log.i("test_", " ------- longSide: " + longSide + "     shortSide: " + shortSide);
        float scale = ((float) shortSide / longSide);
        Log.i("test_", " ------- scale: " + scale);

        // Near-square images use fixed steps. For example, 3000x2000 has scale 0.667 and a long
        // side in the range from 1664 up to 4990, so the ratio is 2.
        if (scale <= 1 && scale > 0.5625) {
            if (longSide < 1664) {
                ratio = 1;
            } else if (longSide >= 1664 && longSide < 4990) {
                ratio = 2;
            } else if (longSide > 4990 && longSide < 10240) {
                ratio = 4;
            } else {
                ratio = longSide / 1920;
                ratio = ratio == 0 ? 1 : ratio;
            }
        } else if (scale <= 0.5625 && scale > 0.5) {
            // Integer division, so 4000x2200 (scale 0.55) gives 4000/1920 = 2. Results of 0 are
            // raised to 1.
            ratio = longSide / 1920;
            ratio = ratio == 0 ? 1 : ratio;
        } else {
            // For narrow images, such as 4000x1000 at scale 0.25, this is ceil(4000 / 7680) = 1.
            ratio = Math.ceil(longSide / (1920.0F / scale));
        }
        return (int) ratio;
    }

    private static int calculateSampleSize(final int width, final int maxPrefferedBound, final int minDesiredSize) {
        // Halves the bound while it exceeds maxPrefferedBound, but stops before a halving would
        // drop below minDesiredSize. Example: width 4000, max 1000, min 600 gives 4. With min 1500
        // it gives 2.
        int retSize = 1;
        int refBound = width;
        while (refBound > maxPrefferedBound) {
            refBound /= 2;

            if (refBound < minDesiredSize) {
                break;
            }
            retSize *= 2;
        }

        return retSize;
    }

    /*
     * BMP转Byte[]
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Always writes lossless PNG, whatever the source format.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // Recycling happens after compress, so the pixels are already written to the stream.
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
