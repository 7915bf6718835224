// Stands in for ML Kit's FaceDetector (com.google.mlkit:face-detection): no model on the host, so it
// reports one face placed by fixed proportions of the image (box, eyes and cheeks), through a gms Task.
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

public class FaceDetector implements Closeable {
    private final FaceDetectorOptions options;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    public Task<List<Face>> process(Bitmap bitmap, int rotationDegrees) {
        return process(InputImage.fromBitmap(bitmap, rotationDegrees));
    }

    public Task<List<Face>> process(InputImage image) {
        int w = image.getWidth(), h = image.getHeight();
        List<Face> faces = new ArrayList<>();
        Rect box = new Rect(Math.round(w * 0.25f), Math.round(h * 0.2f), Math.round(w * 0.75f), Math.round(h * 0.75f));
        if (w > 0 && h > 0 && box.width() >= options.minFaceSize * w) {
            Face face = new Face(box, options.trackingEnabled ? 0 : null);
            if (options.landmarkMode == FaceDetectorOptions.LANDMARK_MODE_ALL) {
                // The subject's left eye is on the image's right side.
                face.addLandmark(new FaceLandmark(FaceLandmark.LEFT_EYE, new PointF(w * 0.625f, h * 0.42f)));
                face.addLandmark(new FaceLandmark(FaceLandmark.RIGHT_EYE, new PointF(w * 0.375f, h * 0.42f)));
                face.addLandmark(new FaceLandmark(FaceLandmark.LEFT_CHEEK, new PointF(w * 0.66f, h * 0.56f)));
                face.addLandmark(new FaceLandmark(FaceLandmark.RIGHT_CHEEK, new PointF(w * 0.34f, h * 0.56f)));
            }
            faces.add(face);
        }
        return Tasks.forResult(faces);
    }

    @Override
    public void close() {
    }
}
