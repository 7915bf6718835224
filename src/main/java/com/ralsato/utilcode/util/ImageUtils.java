/*
 * Wraps this package's ImageSource in an AlbumSource so that com.ralsato.utils.ImageUtils can read
 * it through its own album ImageSource interface, and returns that class's results unchanged. Each
 * public method builds a new wrapper per call, or passes its stream straight on, and no state is
 * kept between calls.
 */
package com.ralsato.utilcode.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

/**
 * Decoding for this package's ImageSource; the work is done by com.ralsato.utils.ImageUtils,
 * which reads the source through the album ImageSource view below.
 */
public final class ImageUtils {
    /**
     * Copied once when this class is initialised, so later assignments to either this field or the
     * source field do not reach the other.
     */
    public static int maxSize = com.ralsato.utils.ImageUtils.maxSize;

    private ImageUtils() {
    }

    public static Bitmap decodeWithSizeLimit(ImageSource imageSource, int maxSize) {
        // The one limit is passed as both size arguments, so the same bound applies in each
        // dimension.
        return com.ralsato.utils.ImageUtils.decodeWithSizeLimit(new AlbumSource(imageSource), maxSize, maxSize);
    }

    public static int getOrientation(InputStream stream) {
        return com.ralsato.utils.ImageUtils.getOrientation(stream);
    }

    public static Bitmap rotateResult(ImageSource imageSource, BitmapFactory.Options options) {
        return com.ralsato.utils.ImageUtils.rotateResult(new AlbumSource(imageSource), options);
    }

    /**
     * Every method forwards to the wrapped source with the same arguments and returns its result
     * as is. The wrapper holds only that reference.
     */
    private static final class AlbumSource implements com.ralsato.utils.album.source.ImageSource {
        private final ImageSource source;

        AlbumSource(ImageSource source) {
            this.source = source;
        }

        @Override
        public String getPath() {
            return source.getPath();
        }

        @Override
        public Uri getUri() {
            return source.getUri();
        }

        @Override
        public InputStream getInputStream() {
            return source.getInputStream();
        }

        @Override
        public Bitmap decode(BitmapFactory.Options options) {
            return source.decode(options);
        }

        @Override
        public int getOrientation() {
            return source.getOrientation();
        }

        @Override
        public Bitmap decode() {
            return source.decode();
        }

        @Override
        public Bitmap decode(int maxSize) {
            return source.decode(maxSize);
        }

        @Override
        public Bitmap decodeAndRotate(BitmapFactory.Options options) {
            return source.decodeAndRotate(options);
        }
    }
}
