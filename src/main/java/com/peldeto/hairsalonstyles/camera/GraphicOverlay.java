package com.peldeto.hairsalonstyles.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A view drawn over the camera preview. Its graphics are given in frame pixels and are mapped the
 * way the preview shows the frame: scaled to cover the view, centred, mirrored for the front
 * camera.
 */
public class GraphicOverlay extends View {
    private final Object lock = new Object();
    private int previewWidth;
    private int previewHeight;
    private int facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    private final List<Graphic> graphics = new ArrayList<>();

    /**
     * Something drawn on the overlay; subclasses draw in view pixels through translateX/Y.
     */
    public abstract static class Graphic {
        private GraphicOverlay overlay;

        public Graphic(GraphicOverlay overlay) {
            this.overlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        /** Maps an x in frame pixels to the overlay. */
        public float translateX(float x) {
            float viewX = x * overlay.scale() + overlay.offsetX();
            if (overlay.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return overlay.getWidth() - viewX;
            }
            return viewX;
        }

        /** Maps a y in frame pixels to the overlay. */
        public float translateY(float y) {
            return y * overlay.scale() + overlay.offsetY();
        }

        public void postInvalidate() {
            overlay.postInvalidate();
        }
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clear() {
        synchronized (lock) {
            graphics.clear();
        }
        postInvalidate();
    }

    public void add(Graphic graphic) {
        synchronized (lock) {
            graphics.add(graphic);
        }
        postInvalidate();
    }

    /** The size of the frames in pixels and the facing of the camera that gives them. */
    public void setCameraInfo(int previewWidth, int previewHeight, int facing) {
        synchronized (lock) {
            this.previewWidth = previewWidth;
            this.previewHeight = previewHeight;
            this.facing = facing;
        }
        postInvalidate();
    }

    private float scale() {
        if (previewWidth == 0 || previewHeight == 0) {
            return 1f;
        }
        return Math.max(getWidth() * 1f / previewWidth, getHeight() * 1f / previewHeight);
    }

    private float offsetX() {
        return (getWidth() - previewWidth * scale()) / 2;
    }

    private float offsetY() {
        return (getHeight() - previewHeight * scale()) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<Graphic> toDraw;
        synchronized (lock) {
            toDraw = new ArrayList<>(graphics);
        }
        for (Graphic graphic : toDraw) {
            graphic.draw(canvas);
        }
    }
}
