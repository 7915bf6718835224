/*
 * Runs ML Kit face detection on camera frames and turns each result list into overlay graphics.
 * The base class passes each frame's InputImage to detectInImage, which hands it to a detector
 * built from the stored preferences and wraps the returned task in Taskchange. onSuccess then
 * redraws the overlay with one FaceGraphic per face, and onFailure only logs. stop runs the base
 * stop first and then closes the detector.
 */
package com.peldeto.hairsalonstyles.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.peldeto.hairsalonstyles.R;

import java.util.List;

/** Face detector processor. */
public class FaceDetectionProcessor extends VisionProcessorBase<List<FirebaseVisionFace>> {

 private static final String TAG = "FaceDetectionProcessor";
 private Bitmap bitmap;
 private final FaceDetector detector;


 public FaceDetectionProcessor(Context context) {
  super(context);
  // The options are read from preferences once, here, so later preference changes only take effect
  // in a new processor instance.
  detector =
          FaceDetection.getClient(PreferenceUtils.getFaceDetectorOptions(context));
 }

 @Override
 public void stop() {
  super.stop();
  detector.close();
 }

 /**
  * Decodes the drawable on the first call and caches it in the field, so later calls return the
  * same Bitmap.
  */
 private Bitmap getBitmap(){
  if(bitmap==null){
   bitmap = ImageUtils.getBitmap(R.drawable.style_icn10);
  }
  LogUtils.e( "test_bitmap",bitmap);
  return bitmap;
 }

 @Override
 protected Task<List<FirebaseVisionFace>> detectInImage(InputImage image) {
  // The detector's task is wrapped in Taskchange so that the method returns the
  // Task<List<FirebaseVisionFace>> the base class expects.
  return    new Taskchange(  detector.process(image));
 }

 @Override
 protected void onSuccess(List<FirebaseVisionFace> faces, FrameMetadata frameMetadata,
                          GraphicOverlay graphicOverlay) {
  // Clearing first keeps faces from earlier frames off the overlay; with an empty result list the
  // overlay ends up empty.
  graphicOverlay.clear();
  for (int i = 0; i < faces.size(); ++i) {
   FirebaseVisionFace face = faces.get(i);
   FaceGraphic faceGraphic = new FaceGraphic(graphicOverlay, face);
   graphicOverlay.add(faceGraphic);
   // Runs after add so the graphic already on the overlay gets the camera facing and posts its own
   // redraw.
   faceGraphic.updateFace(face, frameMetadata.getCameraFacing());
  }
 }

 @Override
 protected void onFailure(Exception e) {

  Log.e(TAG, "Face detection failed " + e);
 }


}
