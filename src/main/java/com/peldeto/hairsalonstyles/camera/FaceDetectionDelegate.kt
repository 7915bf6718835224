/*
 * Runs ML Kit face detection on a bitmap synchronously for the FaceDetectorProxy interface. Each
 * call starts the shared detector and blocks the calling thread on a latch until the task
 * completes or 30 seconds pass. It then reads the task's result and turns each face, through
 * FirebaseVisionFace, into a FaceBean. Faces without both eye landmarks are dropped. Any exception
 * yields null, including one from reading a task that failed or has not finished.
 */
package com.peldeto.hairsalonstyles.camera

import android.graphics.Bitmap
import android.graphics.PointF
import com.ralsato.utils.detection.FaceBean
import com.ralsato.utils.detection.FaceDetectorProxy
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.google.mlkit.vision.face.FaceLandmark
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class FaceDetectionDelegate : FaceDetectorProxy {
    /**
     * Built on first use with landmark and classification modes on, then shared by both detection
     * methods.
     */
    private val detector: FaceDetector by lazy {
        val options = FaceDetectorOptions.Builder()
            .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
            .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
            .build()
        FaceDetection.getClient(options)
    }

    override fun detectorOneMaxFace(bitmap: Bitmap?): FaceBean? {
        return if (bitmap == null) null else try {
            val latch = CountDownLatch(1)
            val image = InputImage.fromBitmap(bitmap, 0)
            val detectResult = detector.process(image)
                .addOnCompleteListener { latch.countDown() }
            // The await result is ignored; if time ran out, reading result on the unfinished task
            // throws and the catch returns null.
            latch.await(30, TimeUnit.SECONDS)
            val results = detectResult.result
            var maxSize = -1
            var faceBean: FaceBean? = null
            results?.forEach { face ->
                face?.let { FirebaseVisionFace(it).toFaceBean() }?.let {
                    val faceSize = it.faceSize
                    val curArea = faceSize.x * faceSize.y
                    // Keeps the face with the largest bounding-box area: for example, 120x150
                    // (18000) beats 100x100 (10000). With no usable face, null is returned.
                    if (maxSize < curArea) {
                        faceBean = it
                        maxSize = curArea.toInt()
                    }
                }
            }
            faceBean
        } catch (e: Exception) {
            null
        }
    }

    override fun detector(bitmap: Bitmap?): List<FaceBean>? {
        return if (bitmap == null) null else try {

            val latch = CountDownLatch(1)
            val detectResult = detector.process(bitmap,0)
            detectResult.addOnCompleteListener { latch.countDown() }
            latch.await(30, TimeUnit.SECONDS)
            val origin = detectResult.result
            origin?.mapNotNull { face ->
                face?.let { FirebaseVisionFace(it).toFaceBean() }
            }
        } catch (ex: Exception) {
            null
        }
    }
}

/**
 * Builds a [FaceBean] only when both eye landmarks were detected. The bean's left eye is the one on
 * the image's left, as the rest of the app takes it (ML Kit's LEFT_EYE is the subject's, on the right).
 */
fun FirebaseVisionFace.toFaceBean(): FaceBean? {
    val (leftEye, rightEye) = listOf(getLandmark(FaceLandmark.LEFT_EYE) ?: return null,
        getLandmark(FaceLandmark.RIGHT_EYE) ?: return null).sortedBy { it.position.x }
    // Bounding-box width and height in pixels, which detectorOneMaxFace multiplies to rank faces.
    val faceSize = PointF(boundingBox.width().toFloat(), boundingBox.height().toFloat())
    val bean = FaceBean(trackingId, faceSize, boundingBox)
    bean.setRightEye(rightEye.position.x, rightEye.position.y)
    bean.setLeftEye(leftEye.position.x, leftEye.position.y)
    return bean
}
