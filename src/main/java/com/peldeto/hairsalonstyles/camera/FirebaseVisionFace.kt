/*
 * Wraps an ML Kit Face, copying its bounding box and tracking id (-1 when the face has none) and
 * forwarding landmark lookups.
 */
package com.peldeto.hairsalonstyles.camera

import android.graphics.Rect
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceLandmark

class FirebaseVisionFace(private val face: Face) {
    val boundingBox: Rect = face.boundingBox

    val trackingId: Int = face.trackingId ?: -1

    fun getLandmark(id: Int): FaceLandmark? {
        face.trackingId
        return face.getLandmark(id)
    }

}
