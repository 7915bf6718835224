/*
 * Immutable frame description that is only made through the nested Builder: each setter stores one
 * value and returns the builder for chaining, and build copies the four values into a new instance
 * with final fields.
 */
package com.peldeto.hairsalonstyles.camera;

/**
 * Describes one camera frame: its size, its rotation in quarter turns and the facing of the camera
 * that took it.
 */
public class FrameMetadata {

    private final int width;
    private final int height;
    private final int rotation;
    private final int cameraFacing;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getRotation() {
        return rotation;
    }

    public int getCameraFacing() {
        return cameraFacing;
    }

    private FrameMetadata(int width, int height, int rotation, int facing) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        cameraFacing = facing;
    }

    /** Builder of {@link FrameMetadata}. */
    public static class Builder {

        /**
         * Fields that are never set stay 0, so a builder without setRotation gives rotation 0.
         */
        private int width;
        private int height;
        private int rotation;
        private int cameraFacing;

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setRotation(int rotation) {
            this.rotation = rotation;
            return this;
        }

        public Builder setCameraFacing(int facing) {
            cameraFacing = facing;
            return this;
        }

        /**
         * Each build makes a fresh instance from the current values, so one builder can be changed
         * and built again without affecting earlier results.
         */
        public FrameMetadata build() {
            return new FrameMetadata(width, height, rotation, cameraFacing);
        }
    }
}
