package com.peldeto.hairsalonstyles.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.IOException;

/**
 * Shows the camera's frames, scaled to cover the view like a camera preview (mirrored for the
 * front camera), and tells the overlay the frame size and facing so graphics line up with it.
 */
public class CameraSourcePreview extends FrameLayout {
    private final ImageView surfaceView;
    private CameraSource cameraSource;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new ImageView(context);
        surfaceView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void start(CameraSource cameraSource, GraphicOverlay overlay) throws IOException {
        if (cameraSource == null) {
            stop();
        }
        this.cameraSource = cameraSource;
        if (cameraSource != null) {
            cameraSource.start(surfaceView);
            int facing = cameraSource.getCameraFacing();
            surfaceView.setScaleX(facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? -1f : 1f);
            if (overlay != null) {
                overlay.setCameraInfo(cameraSource.getPreviewWidth(), cameraSource.getPreviewHeight(), facing);
                overlay.clear();
            }
        }
    }

    public void stop() {
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }
}
