package com.peldeto.hairsalonstyles.camera;

import android.graphics.Bitmap;
import android.media.Image;

import com.google.firebase.ml.common.FirebaseMLException;

import java.nio.ByteBuffer;

/** An interface to process the images with different vision detectors. */
public interface VisionImageProcessor{

 /** Processes a bitmap image. */
 void process(Bitmap bitmap, GraphicOverlay graphicOverlay);

 /** Processes ByteBuffer image data. */
 void process(ByteBuffer data, FrameMetadata frameMetadata, GraphicOverlay graphicOverlay)
         throws FirebaseMLException;

 /** Processes Image image data. */
 void process(Image image, int rotation, GraphicOverlay graphicOverlay);

 /** Stops the processor and releases resources. */
 void stop();
}
