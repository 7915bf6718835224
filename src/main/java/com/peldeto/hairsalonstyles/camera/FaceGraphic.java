/*
 * Draws one detected face on the overlay as colored dots at its eyes and cheeks, and on every draw
 * publishes the on-screen eye positions as a ChoiceEvent with code 1034. Each new instance
 * advances a static color index shared by all instances, so successive faces cycle through seven
 * colors. updateFace swaps in a new face and facing value and requests a redraw. draw checks a
 * local copy of the face for null before building the eye event and drawing the landmarks.
 */
package com.peldeto.hairsalonstyles.camera;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.blankj.utilcode.util.LogUtils;
import com.ralsato.utils.detection.FaceBean;
import com.google.mlkit.vision.face.FaceLandmark;
import com.peldeto.hairsalonstyles.event.ChoiceEvent;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;

/** Graphic instance for rendering face landmarks within the associated graphic overlay view. */
public class FaceGraphic extends GraphicOverlay.Graphic {

 private static final float FACE_POSITION_RADIUS = 10.0f;
 private static final float ID_TEXT_SIZE = 40.0f;
 private static final float ID_Y_OFFSET = 50.0f;
 private static final float ID_X_OFFSET = -50.0f;
 private static final float BOX_STROKE_WIDTH = 5.0f;

 private static final int[] COLOR_CHOICES = {
         Color.BLUE,
         Color.CYAN,
         Color.GREEN,
         Color.MAGENTA,
         Color.RED,
         Color.WHITE,
         Color.YELLOW
 };
 /**
  * Shared by every FaceGraphic and only advanced in the constructor, so the color depends on how
  * many graphics were created before, not on which face this is.
  */
 private static int currentColorIndex = 0;

 private final Paint facePositionPaint;
 private final Paint idPaint;
 private final Paint boxPaint;

 /**
  * Volatile so a face set by updateFace on one thread is seen by draw on the drawing thread.
  */
 private volatile FirebaseVisionFace face;
 private int facing;

 public FaceGraphic(GraphicOverlay overlay, FirebaseVisionFace face) {
  super(overlay);

  // Advance before picking: starting from 0 the first graphic gets index 1 (CYAN), and the seventh
  // wraps to index 0 (BLUE).
  currentColorIndex = (currentColorIndex + 1) % COLOR_CHOICES.length;
  final int selectedColor = COLOR_CHOICES[currentColorIndex];

  this.face = face;

  facePositionPaint = new Paint();
  facePositionPaint.setColor(selectedColor);

  idPaint = new Paint();
  idPaint.setColor(selectedColor);
  idPaint.setTextSize(ID_TEXT_SIZE);

  boxPaint = new Paint();
  boxPaint.setColor(selectedColor);
  boxPaint.setStyle(Paint.Style.STROKE);
  boxPaint.setStrokeWidth(BOX_STROKE_WIDTH);
 }

 public void updateFace(FirebaseVisionFace face, int facing) {
  // Logs the face being replaced, before the assignment below.
  LogUtils.e("test_face",this.face);
  this.face = face;
  this.facing = facing;
  postInvalidate();
 }

 /** Draws the face landmarks on the supplied canvas and posts the eye positions. */
 @Override
 public void draw(Canvas canvas) {
  // The null check uses this local copy, so a face set to null by another thread between the check
  // and the reads below can't fail the eye lookups.
  FirebaseVisionFace face = this.face;
  if (face == null) {
   return;
  }


    LogUtils.e("这里一定运行");
    FaceLandmark leftEye = face.getLandmark(FaceLandmark.LEFT_EYE);
    FaceLandmark rightEye = face.getLandmark(FaceLandmark.RIGHT_EYE);
  // The eye event is posted only when both eye landmarks were found; drawing below still runs
  // either way.
  if(leftEye!=null &&rightEye!=null){
   FaceBean  faceBean = new FaceBean();

   // Both branches put the landmark with the larger image x into the bean's left eye. For example,
   // LEFT_EYE x=80 and RIGHT_EYE x=120 take this branch and store the RIGHT_EYE point as left.
   // With LEFT_EYE x=120 and RIGHT_EYE x=80, the else branch keeps them as they are.
   if (leftEye.getPosition().x<rightEye.getPosition().x){
    faceBean.setLeftEye(translateX(rightEye.getPosition().x),translateY(  rightEye.getPosition().y));
    faceBean.setRightEye(translateX( leftEye.getPosition().x),translateY( leftEye.getPosition().y));
   }else{
    faceBean.setLeftEye(translateX( leftEye.getPosition().x),translateY( leftEye.getPosition().y));
    faceBean.setRightEye(translateX(rightEye.getPosition().x),translateY(  rightEye.getPosition().y));
   }
   LogUtils.e( "test_CameraMan","-----CameraMan:  "+faceBean);
   // Posted from draw, so listeners get a new event with code 1034 each time the overlay redraws
   // this face.
   EventBusUtils.post(new ChoiceEvent(1034,faceBean));
  }




  // A landmark the detector did not return is skipped inside drawFaceLandmark rather than drawn.
  drawFaceLandmark(canvas, FaceLandmark.LEFT_EYE);
  drawFaceLandmark(canvas, FaceLandmark.RIGHT_EYE);
  drawFaceLandmark(canvas, FaceLandmark.LEFT_CHEEK);
  drawFaceLandmark(canvas, FaceLandmark.RIGHT_CHEEK);
 }

 /**
  * Reads the face field again rather than draw's local copy.
  */
 private void drawFaceLandmark(Canvas canvas, int landmarkId) {
  FaceLandmark faceLandmark = face.getLandmark(landmarkId);
  if (faceLandmark != null) {
   // Uses the same translateX/translateY mapping as the eye coordinates in the event, so the dots
   // and the posted positions agree.
   float px = translateX(faceLandmark.getPosition().x);
   float py = translateY(faceLandmark.getPosition().y);
   canvas.drawCircle(px, py, FACE_POSITION_RADIUS, facePositionPaint);
  }
 }
}
