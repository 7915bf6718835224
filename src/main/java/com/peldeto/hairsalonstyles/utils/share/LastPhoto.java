/*
 * Persists the most recently used photo path and, for each photo, a face detection result
 * serialized to JSON with Gson, all in one private preferences file. The path lives under the
 * fixed key "path", while each face result is keyed by its photo's path. The bundled asset image
 * is the default path when none was saved. That image gets a fixed detection result instead of a
 * stored one, so callers that fall back to it still receive face data.
 */
package com.peldeto.hairsalonstyles.utils.share;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.ralsato.utils.detection.FaceBean;
import com.google.gson.Gson;

public class LastPhoto {

    public static void setLastPhotoPath(Context context, String imgPath) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("biggerlensPhotoPath", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("path", imgPath);
        edit.commit();
    }

    /**
     * The photo path itself is the key, so each photo keeps its own result, and saving again for
     * the same path replaces the earlier JSON.
     */
    public static void setLastPhotoFaceBean(Context context, String photoPath, FaceBean faceBean) {
        SharedPreferences sp = context.getSharedPreferences("biggerlensPhotoPath", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        Gson gson = new Gson();
        edit.putString(photoPath, gson.toJson(faceBean));
        edit.commit();
    }

    public static String getLastPhotoPath(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("biggerlensPhotoPath", Context.MODE_PRIVATE);
        // If no path was ever saved, the bundled asset image path is returned, which
        // getLastPhotoFaceBean recognises and answers with its built-in result.
        String path = sharedPreferences.getString("path", "file:///android_asset/wall_model.jpg");
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile reads only the image header into opt and
        // allocates no pixels. The path is returned as stored either way.
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opt);
        return path;
    }

    public static FaceBean getLastPhotoFaceBean(Context context, String photoPath) {
        SharedPreferences sp = context.getSharedPreferences("biggerlensPhotoPath", Context.MODE_PRIVATE);
        // The bundled default image has no stored detection result, so a fixed result for it is
        // built from the literal below (its eyes and border under FaceBean's field names).
        if (TextUtils.equals("file:///android_asset/wall_model.jpg", photoPath)) {
            String s = "{\"haveDetectionResult\":true,\"id\":0,\"leftEye\":{\"x\":89,\"y\":140},\"leftEyePointX\":0,\"leftEyePointY\":0,\"mCenterPoint\":{\"x\":123,\"y\":140},\"mEyeDegress\":0,\"mEyeInstance\":68,\"border\":{\"bottom\":253,\"left\":44,\"right\":202,\"top\":72},\"rightEye\":{\"x\":157,\"y\":140},\"rightEyePointX\":0,\"rightEyePointY\":0,\"sex\":0}";
            return new Gson().fromJson(s, FaceBean.class);
        } else {
            // A photo never passed to setLastPhotoFaceBean has no entry, so value is null and the
            // method falls through to return null.
            String value = sp.getString(photoPath, null);
            if (value != null) {
                FaceBean faceBean = new Gson().fromJson(value, FaceBean.class);
                // A parsed result that is null or reports isEmpty is treated the same as a missing
                // one, so the caller only ever gets null or a usable result.
                if (faceBean != null && !faceBean.isEmpty()) {
                    return faceBean;
                }
            }
        }

        return null;
    }
}
