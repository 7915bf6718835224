// Stands in for ML Kit's InputImage (com.google.mlkit:vision-common): holds the image size and rotation.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;
import android.media.Image;

import java.nio.ByteBuffer;

public class InputImage {
    public static final int IMAGE_FORMAT_NV21 = 17;

    private final int width;
    private final int height;
    private final int rotationDegrees;

    private InputImage(int width, int height, int rotationDegrees) {
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
    }

    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return new InputImage(bitmap.getWidth(), bitmap.getHeight(), rotationDegrees);
    }

    /**
     * Ignores the buffer and format and checks nothing, whereas ML Kit rejects formats other than
     * NV21 and YV12.
     */
    public static InputImage fromByteBuffer(ByteBuffer byteBuffer, int width, int height, int rotationDegrees, int format) {
        return new InputImage(width, height, rotationDegrees);
    }

    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        return new InputImage(image.getWidth(), image.getHeight(), rotationDegrees);
    }

    /** Width of the upright image. */
    public int getWidth() {
        return rotationDegrees % 180 == 0 ? width : height;
    }

    /** Height of the upright image. */
    public int getHeight() {
        return rotationDegrees % 180 == 0 ? height : width;
    }
}
