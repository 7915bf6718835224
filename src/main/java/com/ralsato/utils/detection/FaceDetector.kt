/*
 * Process-wide singleton that forwards detection calls to a replaceable FaceDetectorProxy
 * delegate; both calls return null until a delegate is set.
 */
package com.ralsato.utils.detection

import android.graphics.Bitmap

class FaceDetector private constructor(private var delegate: FaceDetectorProxy? = null) : FaceDetectorProxy {

    companion object {

        /**
         * Volatile so the unsynchronized first check sees a fully published instance.
         */
        @Volatile
        private var instance: FaceDetector? = null

        @JvmStatic
        fun newInstance(): FaceDetector {
            return instance ?: synchronized(this) {
                instance ?: FaceDetector().also {
                    instance = it
                }
            }
        }

        /**
         * Also swaps the delegate on an existing instance, which affects every holder of the
         * singleton.
         */
        @JvmStatic
        fun newInstance(delegate: FaceDetectorProxy): FaceDetector {
            return instance?.apply {
                setDelegate(delegate)
            } ?: synchronized(this) {
                // The return exits newInstance directly; the re-check avoids creating a second
                // instance after losing the race.
                return instance?.apply { setDelegate(delegate) } ?: FaceDetector(delegate).also {
                    instance = it
                }
            }
        }

    }

    internal fun setDelegate(delegate: FaceDetectorProxy) {
        this.delegate = delegate
    }

    override fun detectorOneMaxFace(bitmap: Bitmap?): FaceBean? {
        return delegate?.detectorOneMaxFace(bitmap)
    }

    override fun detector(bitmap: Bitmap?): List<FaceBean?>? {
        return delegate?.detector(bitmap)
    }

}
