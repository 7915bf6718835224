/*
 * Holds one detected face's id, size, optional border, optional eyes and optional view size, and
 * derives eye geometry from them. Points and rect are mutable: scale and translate change them in
 * place, while the copy constructors and copy() duplicate each one first so edits stay local.
 * Center, distance and angle use the eyes only when both exist. Parcelling writes and reads fields
 * in one fixed order.
 */
package com.ralsato.utils.detection

import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable

import com.blankj.utilcode.util.LogUtils

data class FaceBean(
    var faceId: Int,
    var faceSize: PointF,
    var border: Rect?,
    var leftEye: PointF? = null,
    var rightEye: PointF? = null,
    var viewWH: Point? = null
) : Parcelable {

    constructor() : this(0, PointF(), null)

    constructor(faceBean: FaceBean) : this(
        faceBean.faceId,
        faceBean.faceSize.copy(),
        faceBean.border?.copy(),
        faceBean.leftEye?.copy(),
        faceBean.rightEye?.copy(),
        faceBean.viewWH?.copy()
    )

    /**
     * Scales the deep copy, so the source bean keeps its coordinates; e.g. zoom 2, 0.5 turns an
     * eye at (10,40) into (20,20).
     */
    constructor(faceBean: FaceBean, zoomX: Float, zoomY: Float) : this(faceBean) {
        scale(zoomX, zoomY)
    }

    private var centerPoint: PointF? = null

    /**
     * Multiplies size, eyes and border in place; viewWH and the cached center are not scaled.
     */
    fun scale(sx: Float, sy: Float) {
        scale(faceSize, sx, sy)
        scale(leftEye, sx, sy)
        scale(rightEye, sx, sy)
        scale(border, sx, sy)
    }

    /**
     * Shifts only the eyes; faceSize, border and viewWH are left as they are.
     */
    fun translate(tx: Number, ty: Number) {
        translate(leftEye, tx.toFloat(), ty.toFloat())
        translate(rightEye, tx.toFloat(), ty.toFloat())
    }

    fun translate(pointF: PointF?, tx: Float, ty: Float) {
        pointF?.let {
            pointF.set(it.x + tx, it.y + ty)
        }
    }

    /**
     * Creates and stores a (0,0) point when absent, so setLeftEye writes into the stored eye; such
     * a point still counts as empty in isEmpty.
     */
    fun getLeftEyeNotNull(): PointF = leftEye.let {
        it ?: PointF().apply {
            leftEye = this
        }
    }

    fun getRightEyeNotNull(): PointF = rightEye.let {
        it ?: PointF().apply {
            rightEye = this
        }
    }

    private fun scale(pointF: PointF?, sx: Float, sy: Float) {
        pointF?.let {
            pointF.set(it.x * sx, it.y * sy)
        }
    }

    /**
     * Each edge is truncated toward zero by toInt, e.g. left 15 with sx 0.5 gives 7.
     */
    private fun scale(rect: Rect?, sx: Float, sy: Float) {
        rect?.let {
            rect.left = (rect.left * sx).toInt()
            rect.top = (rect.top * sy).toInt()
            rect.right = (rect.right * sx).toInt()
            rect.bottom = (rect.bottom * sy).toInt()
        }
    }

    /**
     * Returns one cached object, updated to the eyes' midpoint when both exist, e.g. (10,20) and
     * (30,40) give (20,30); with an eye missing it keeps its last value, which is (0,0) at first.
     */
    fun getCenterPoint(): PointF {
        return (centerPoint ?: PointF().apply {
            centerPoint = this
        }).apply {
            ifResultNotNull { leftEye, rightEye ->
                x = (leftEye.x + rightEye.x) / 2
                y = (leftEye.y + rightEye.y) / 2
            }
        }
    }

    /**
     * Logs both eyes, then returns their distance truncated to Int, or 0 if either eye is null.
     */
    fun getEyeInstance(): Int {
        LogUtils.e("test_eye", leftEye, rightEye)
        return ifResultNotNull { leftEye, rightEye ->
            PointUtil.distance(leftEye, rightEye).toInt()
        } ?: 0
    }

    fun getEyeDegrees(): Int {
        return ifResultNotNull { leftEye, rightEye ->
            PointUtil.pointToDegrees(leftEye, rightEye)
        } ?: 0
    }

    /**
     * True when either eye is missing or sits exactly at (0,0).
     */
    fun isEmpty(): Boolean {
        return isEmptyOrNull(leftEye) || isEmptyOrNull(rightEye)
    }

    fun setLeftEye(x: Float, y: Float) {
        getLeftEyeNotNull().set(x, y)
    }

    fun setRightEye(x: Float, y: Float) {
        getRightEyeNotNull().set(x, y)
    }

    private fun isEmptyOrNull(pointF: PointF?): Boolean {
        return pointF == null || pointF.x == 0f && pointF.y == 0f
    }

    private inline fun <T> ifResultNotNull(callback: (leftEye: PointF, rightEye: PointF) -> T): T? {
        return leftEye?.let { leftEye ->
            rightEye?.let { rightEye ->
                callback(leftEye, rightEye)
            }
        }
    }

    /**
     * Deep copy: every point and rect is new, and centerPoint starts empty.
     */
    fun copy(): FaceBean {
        return FaceBean(
            faceId,
            faceSize.copy(),
            border?.copy(),
            leftEye?.copy(),
            rightEye?.copy(),
            viewWH?.copy()
        )
    }

    override fun toString(): String {
        return "FaceBean(faceId=$faceId, faceSize=$faceSize, leftEye=$leftEye, rightEye=$rightEye, centerPoint=$centerPoint)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order must match createFromParcel. Border goes as a 1/0 presence flag plus its fields; the
     * cached center is not written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(faceId)
        parcel.writeParcelable(faceSize, flags)
        parcel.run {
            border?.let {
                writeInt(1)
                it.writeToParcel(this, 0)
            } ?: writeInt(0)
        }
        parcel.writeParcelable(leftEye, flags)
        parcel.writeParcelable(rightEye, flags)
        parcel.writeParcelable(viewWH, flags)
    }

    companion object CREATOR : Parcelable.Creator<FaceBean> {
        override fun createFromParcel(parcel: Parcel): FaceBean {
            // The !! on faceSize holds for parcels from writeToParcel, since faceSize is never
            // null.
            return FaceBean(
                parcel.readInt(),
                parcel.readParcelable(FaceBean::class.java.classLoader)!!,
                parcel.run { if (readInt() != 0) Rect.CREATOR.createFromParcel(parcel) else null },
                parcel.readParcelable(FaceBean::class.java.classLoader),
                parcel.readParcelable(FaceBean::class.java.classLoader),
                parcel.readParcelable(FaceBean::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<FaceBean?> {
            return arrayOfNulls(size)
        }
    }

}
