// Stands in for ML Kit's FaceDetectorOptions (com.google.mlkit:face-detection).
package com.google.mlkit.vision.face;

public class FaceDetectorOptions {
    public static final int LANDMARK_MODE_NONE = 1;
    public static final int LANDMARK_MODE_ALL = 2;
    public static final int CLASSIFICATION_MODE_NONE = 1;
    public static final int CLASSIFICATION_MODE_ALL = 2;

    final int landmarkMode;
    final float minFaceSize;
    final boolean trackingEnabled;

    private FaceDetectorOptions(Builder b) {
        landmarkMode = b.landmarkMode;
        minFaceSize = b.minFaceSize;
        trackingEnabled = b.trackingEnabled;
    }

    public static class Builder {
        private int landmarkMode = LANDMARK_MODE_NONE;
        private float minFaceSize = 0.1f;
        private boolean trackingEnabled;

        public Builder setLandmarkMode(int landmarkMode) {
            this.landmarkMode = landmarkMode;
            return this;
        }

        /**
         * Contour, classification and performance settings are dropped here, while ML Kit's
         * detector honours them.
         */
        public Builder setContourMode(int contourMode) {
            return this;
        }

        public Builder setClassificationMode(int classificationMode) {
            return this;
        }

        public Builder setPerformanceMode(int performanceMode) {
            return this;
        }

        public Builder setMinFaceSize(float minFaceSize) {
            this.minFaceSize = minFaceSize;
            return this;
        }

        public Builder enableTracking() {
            trackingEnabled = true;
            return this;
        }

        public FaceDetectorOptions build() {
            return new FaceDetectorOptions(this);
        }
    }
}
