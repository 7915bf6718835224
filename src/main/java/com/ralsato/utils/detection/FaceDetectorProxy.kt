package com.ralsato.utils.detection

import android.graphics.Bitmap

/**
 * Detection backend that FaceDetector forwards to. Null results mean nothing detected or no
 * backend.
 */
interface FaceDetectorProxy {
    /**
     * 对传入的bitmap进行人脸检测
     * @param bitmap 要进行检测的bitmap
     * @return 检测到的所有的人脸的信息
     */
    fun detector(bitmap: Bitmap?): List<FaceBean?>?

    /**
     * 检测人脸
     * 检测并只保留面积最大的人脸的检测框
     */
    fun detectorOneMaxFace(bitmap: Bitmap?): FaceBean?
}
