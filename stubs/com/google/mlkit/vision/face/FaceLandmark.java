// Stands in for ML Kit's FaceLandmark (com.google.mlkit:face-detection).
package com.google.mlkit.vision.face;

import android.graphics.PointF;

/**
 * Lacks ML Kit's mouth, nose and ear landmark types.
 */
public class FaceLandmark {
    public static final int LEFT_CHEEK = 1;
    public static final int LEFT_EYE = 4;
    public static final int RIGHT_CHEEK = 7;
    public static final int RIGHT_EYE = 10;

    private final int type;
    private final PointF position;

    FaceLandmark(int type, PointF position) {
        this.type = type;
        this.position = position;
    }

    public int getLandmarkType() {
        return type;
    }

    public PointF getPosition() {
        return position;
    }
}
