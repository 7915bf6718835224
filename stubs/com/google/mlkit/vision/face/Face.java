// Stands in for ML Kit's Face (com.google.mlkit:face-detection): box, tracking id and landmarks.
package com.google.mlkit.vision.face;

import android.graphics.Rect;
import android.util.SparseArray;

/**
 * Has no head angles, contours or classification probabilities, all of which ML Kit's Face offers.
 */
public class Face {
    private final Rect boundingBox;
    private final Integer trackingId;
    private final SparseArray<FaceLandmark> landmarks = new SparseArray<>();

    Face(Rect boundingBox, Integer trackingId) {
        this.boundingBox = boundingBox;
        this.trackingId = trackingId;
    }

    void addLandmark(FaceLandmark landmark) {
        landmarks.put(landmark.getLandmarkType(), landmark);
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public Integer getTrackingId() {
        return trackingId;
    }

    public FaceLandmark getLandmark(int landmarkType) {
        return landmarks.get(landmarkType);
    }
}
