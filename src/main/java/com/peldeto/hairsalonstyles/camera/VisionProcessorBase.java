package com.peldeto.hairsalonstyles.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.Image;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Abstract base class for vision frame processors. Subclasses need to implement {@link
 * #onSuccess(Object, FrameMetadata, GraphicOverlay)} to define what they want to with the detection
 * results and {@link #detectInImage(InputImage)} for specifying the detector object.
 *
 * @param <T> The type of the detected feature.
 */
public abstract class VisionProcessorBase<T> implements VisionImageProcessor {

 // Whether process() should skip frames while a detection is still running.
 private final AtomicBoolean shouldThrottle = new AtomicBoolean(false);

 /**
  * The context is accepted but not kept.
  */
 public VisionProcessorBase(Context context) {}

 @Override
 // Bitmap version
 public void process(Bitmap bitmap, final GraphicOverlay graphicOverlay) {
  // Drops this frame while an earlier detection has not finished yet.
  if (shouldThrottle.get()) {
   return;
  }
  // Bitmaps are taken as upright (rotation 0). No metadata is passed, so onSuccess receives null
  // frame metadata.
  final InputImage image = InputImage.fromBitmap(bitmap, 0);
  detectInVisionImage(image, null , graphicOverlay);
 }

 @Override
 // ByteBuffer version
 public void process(
         ByteBuffer data, final FrameMetadata frameMetadata, final GraphicOverlay graphicOverlay) {
  if (shouldThrottle.get()) {
   return;
  }
  // Frame rotation is in quarter turns, and times 90 gives degrees, e.g. 1 becomes 90. The buffer
  // must hold NV21 bytes.
  final InputImage image=
   InputImage.fromByteBuffer(
           data,
           frameMetadata.getWidth(),
           frameMetadata.getHeight(),
           frameMetadata.getRotation() * 90,
           InputImage.IMAGE_FORMAT_NV21);

  detectInVisionImage(
          image,frameMetadata,graphicOverlay
      );
 }

 @Override
 // Image version
 public void process(Image image, int rotation, GraphicOverlay graphicOverlay) {
  if (shouldThrottle.get()) {
   return;
  }
  // This metadata carries only the width and height; no camera facing is set.
  FrameMetadata frameMetadata = new FrameMetadata.Builder().setWidth(image.getWidth()).setHeight(image.getHeight()).build();
  // Rotation is passed through unchanged, so it must already be in degrees: 0, 90, 180 or 270.
  final InputImage image1 = InputImage.fromMediaImage(image, rotation);
  detectInVisionImage(image1,frameMetadata,graphicOverlay);
 }

 @Override
 public void stop() {

 }

 /**
  * Starts detection and routes the result to onSuccess or onFailure.
  */
 private void detectInVisionImage(InputImage image, final FrameMetadata metadata, final GraphicOverlay graphicOverlay ) {
   detectInImage(image).addOnSuccessListener(
            new OnSuccessListener<T>() {
             @Override
             public void onSuccess(T results) {

              // Cleared on success and on failure alike, so a failed frame does not block every
              // later frame.
              shouldThrottle.set(false);

              VisionProcessorBase.this.onSuccess(results, metadata, graphicOverlay);

             }
            })
        .addOnFailureListener(
            new OnFailureListener() {
             @Override
             public void onFailure(Exception e) {
                 LogUtils.e("test_fail",e);
              shouldThrottle.set(false);
              VisionProcessorBase.this.onFailure(e);
             }
            });

  // Marks a detection as pending until one of the listeners above clears it.
  shouldThrottle.set(true);
 }

 protected abstract Task<T> detectInImage(InputImage image);

 /** Callback that executes with a successful detection result. */
 protected abstract void onSuccess(
         T results, FrameMetadata frameMetadata, GraphicOverlay graphicOverlay);

 protected abstract void onFailure(Exception e);
}
