/*
 * Builds the ML Kit face detector options from the app's default shared preferences.
 * getModeTypePreferenceValue reads each mode as a string and parses it to an int, converting the
 * given default to a string first when the key is absent. Face tracking is a boolean defaulting to
 * false, and minimum face size is a string parsed to float with default "0.1".
 */
package com.peldeto.hairsalonstyles.camera;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.mlkit.vision.face.FaceDetectorOptions;
import com.peldeto.hairsalonstyles.R;

/** Utility class to retrieve shared preferences. */
public class PreferenceUtils {

 private static final int POSE_DETECTOR_PERFORMANCE_MODE_FAST = 1;

 public static FaceDetectorOptions getFaceDetectorOptions(Context context) {
  // All four modes are read from the same key, pref_key_live_preview_face. A stored value
  // therefore sets all four alike, and only when the key is absent do the defaults 2, 2, 1 and 1
  // differ.
  int landmarkMode = getModeTypePreferenceValue(context, R.string.pref_key_live_preview_face,2);
  int contourMode = getModeTypePreferenceValue(context, R.string.pref_key_live_preview_face,2);
  int classificationMode =
          getModeTypePreferenceValue( context, R.string.pref_key_live_preview_face,1);
  int performanceMode =
          getModeTypePreferenceValue( context, R.string.pref_key_live_preview_face,1);

  SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
  boolean enableFaceTracking =
          preferences.getBoolean(
                  context.getString(R.string.pref_key_live_preview_face_detection_face_tracking),
                  false);
  // A stored string that is not a number makes Float.parseFloat throw NumberFormatException, which
  // is not caught here and reaches the caller.
  float minFaceSize =
          Float.parseFloat(
                  preferences.getString(
                          context.getString(R.string.pref_key_live_preview_face_detection_min_face_size),
                          "0.1"));

  FaceDetectorOptions.Builder optionsBuilder =
          new FaceDetectorOptions.Builder()
                  .setLandmarkMode(landmarkMode)
                  .setContourMode(contourMode)
                  .setClassificationMode(classificationMode)
                  .setPerformanceMode(performanceMode)
                  .setMinFaceSize(minFaceSize);
  // Tracking is switched on only when the preference is true; otherwise the builder keeps its own
  // setting.
  if (enableFaceTracking) {
   optionsBuilder.enableTracking();
  }

  return optionsBuilder.build();
 }


 /**
  * The default is turned into a string so stored and missing values both go through
  * Integer.parseInt. For example, a default of 2 becomes "2" and parses back to 2, while a
  * non-numeric stored value throws NumberFormatException.
  */
 private static int getModeTypePreferenceValue(
         Context context, int preferenceKeyId, int defaultMode) {
  SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
  String modeTypeString =
          preferences.getString(context.getString(preferenceKeyId), String.valueOf(defaultMode));
  return Integer.parseInt(modeTypeString);
 }

 /**
  * Private so the class is only used through its static method.
  */
 private PreferenceUtils() {}
}
