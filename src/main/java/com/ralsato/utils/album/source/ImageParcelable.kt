/*
 * Describes an image source as a resource id, a content Uri, a file path or a colour, and passes
 * it between Android components as a Parcelable. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them: resId, uri, path, color. Changing one side alone
 * misaligns every later read.
 */
package com.ralsato.utils.album.source

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class ImageParcelable constructor(
    /**
     * Drawable/ResourceId
     */
    val resId: Int? = null,

    /**
     * Uri (内容Uri)
     */
    val uri: Uri? = null,
    /**
     * Path (路径)
     */
    val path: String? = null,

    /**
     * ColorInt (颜色)
     */
    val color: Int? = null,
): Parcelable {
    // Nullable ints are written as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readParcelable(ImageParcelable::class.java.classLoader),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null) {
    }

    fun fromFileSystem(): Boolean = uri != null || path != null

    /**
     * Empty when no Uri or path is set, resId is null or 0, and color is null. For example,
     * ImageParcelable(resId = 0) is empty.
     */
    fun isEmpty(): Boolean = !fromFileSystem() && (resId ?: 0) == 0 && color == null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        resId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?:run{
            parcel.writeInt(0)
        }
        parcel.writeParcelable(uri, flags)
        parcel.writeString(path)
        color?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?:run{
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ImageParcelable> {
        override fun createFromParcel(parcel: Parcel): ImageParcelable {
            return ImageParcelable(parcel)
        }

        override fun newArray(size: Int): Array<ImageParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
