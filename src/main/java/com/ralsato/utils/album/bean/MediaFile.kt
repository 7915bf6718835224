/*
 * Parcelable record of one media item plus its selection state in a list. Sorting puts the newest
 * addDate first. equals and hashCode use the uri when both sides have one and fall back to
 * identity otherwise. The Parcel constructor must read fields in exactly the order writeToParcel
 * writes them, so the two change together.
 */
package com.ralsato.utils.album.bean

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import kotlin.annotation.AnnotationRetention

class MediaFile() : Comparable<MediaFile>, Parcelable {

	/**
	 * Private, so it leaves an instance only through the parcel.
	 */
	private var rowId: Long = 0
	var uri: Uri? = null
	var absolutePath: String? = null
	var bucketName: String? = null
	var mimeType: String? = null
	var addDate: Long = 0
	var dateModified: Long = 0
	var orientation: Int = 0
	var size: Long = 0
	var mediaType: Int = 0
	var duration: Long = 0

	/**
	 * 是否被选中
	 */
	var isChecked: Boolean = false

	/**
	 * 是不可选中
	 */
	var isDisable: Boolean = false

	/**
	 * 在列表中的位置
	 */
	var position: Int = 0

	/**
	 * 被选中的时候，选中的顺序
	 */
	var selectPosition: Int = 0

	override fun compareTo(other: MediaFile): Int {
		// Example: this.addDate 100 and other.addDate 250 give 150, so the newer item sorts first.
		val l = other.addDate - this.addDate
		// Clamps the Long difference into Int range; the lower bound is -MAX_VALUE, not MIN_VALUE.
		if (l > Integer.MAX_VALUE) {
			return Integer.MAX_VALUE
		}
		return if (l < -Integer.MAX_VALUE) {
			-Integer.MAX_VALUE
		} else l.toInt()
	}

	constructor(absolutePath: String) : this() {
		this.absolutePath = absolutePath
	}

	override fun equals(other: Any?): Boolean {
		return if (other != null && other is MediaFile) {
			val uri1 = other.uri
			var uri2 = this.uri
			// Uris are compared only when both are non-null; otherwise identity equality applies.
			if (uri2 != null && uri1 != null) uri2 == uri1 else super.equals(other)
		} else super.equals(other)
	}

	override fun hashCode(): Int {
		// Agrees with equals: equal uris hash alike, and items without a uri hash by identity.
		return uri?.hashCode() ?: super.hashCode()
	}

	@Retention(AnnotationRetention.SOURCE)
	annotation class MediaType {
		companion object {
			const val TYPE_IMAGE = 1
			const val TYPE_VIDEO = 2
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeLong(this.rowId)
		dest.writeParcelable(this.uri, flags)
		dest.writeString(this.absolutePath)
		dest.writeString(this.bucketName)
		dest.writeString(this.mimeType)
		dest.writeLong(this.addDate)
		dest.writeLong(this.dateModified)
		dest.writeInt(this.orientation)
		dest.writeLong(this.size)
		dest.writeInt(this.mediaType)
		dest.writeLong(this.duration)
		// Each Boolean travels as one byte and is read back as true when non-zero.
		dest.writeByte((if (this.isChecked) 1 else 0).toByte())
		dest.writeByte((if (this.isDisable) 1 else 0).toByte())
		dest.writeInt(this.position)
		dest.writeInt(this.selectPosition)
	}

	constructor(`in`: Parcel) : this() {
		this.rowId = `in`.readLong()
		// The Uri class loader is needed to unmarshal the nested Parcelable.
		this.uri = `in`.readParcelable<Uri>(Uri::class.java.classLoader)
		this.absolutePath = `in`.readString()
		this.bucketName = `in`.readString()
		this.mimeType = `in`.readString()
		this.addDate = `in`.readLong()
		this.dateModified = `in`.readLong()
		this.orientation = `in`.readInt()
		this.size = `in`.readLong()
		this.mediaType = `in`.readInt()
		this.duration = `in`.readLong()
		this.isChecked = `in`.readByte().toInt() != 0
		this.isDisable = `in`.readByte().toInt() != 0
		this.position = `in`.readInt()
		this.selectPosition = `in`.readInt()
	}

	/**
	 * The name CREATOR gives the static field that Android looks up to rebuild instances.
	 */
	companion object CREATOR : Parcelable.Creator<MediaFile> {
		override fun createFromParcel(source: Parcel): MediaFile {
			return MediaFile(source)
		}

		override fun newArray(size: Int): kotlin.Array<MediaFile?> {
			return kotlin.arrayOfNulls(size)
		}
	}
}
