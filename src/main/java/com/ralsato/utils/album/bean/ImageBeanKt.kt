/*
 * Extension helpers build NetImageBean URIs and turn an ImageBean into an ImageSource or an
 * ImageParcelable, choosing the branch by the bean's type. JvmName fixes the Java class name to
 * ImageBeanKt.
 */
@file:JvmName("ImageBeanKt")

package com.ralsato.utils.album.bean

import android.text.TextUtils
import com.ralsato.utils.album.ImageType
import com.ralsato.utils.album.source.ImageParcelable
import com.ralsato.utils.album.source.ImageSource

inline val NetImageBean.smallUri: String
	inline get() {
		// Joins the base URI, the join text and the small file name in that order.
		return TextUtils.concat(this.baseUri, this.smallJoin, this.smallName).toString()
	}

inline val NetImageBean.bigUri: String
	inline get() {
		return TextUtils.concat(this.baseUri, this.bigJoin, this.bigName).toString()
	}

inline val ImageBean.isEmpty: Boolean
	inline get() {
		return this.type == ImageType.EMPTY
	}

/**
 * Returns null for EMPTY and RES, and also when the SD or NET payload is null.
 */
internal inline fun ImageBean.toImageSource(): ImageSource? {
	return when (this.type) {
		ImageType.SD -> {
			mediaBean?.run {
				// Prefers the content uri; without it the path is used, and the !! throws if
				// absolutePath is also null.
				uri?.let { ImageSource.Builder.create(it) } ?: ImageSource.Builder.create(absolutePath!!)
			}
		}
		ImageType.NET -> {
			netImageBean?.run {
				ImageSource.Builder.create(file)
			}
		}
		ImageType.EMPTY, ImageType.RES -> {
			null
		}
	}
}

internal inline fun ImageBean.toImageParcelable(): ImageParcelable? {
	return when (this.type) {
		ImageType.SD -> {
			mediaBean?.run {
				// Passes both uri and path on, either of which may be null.
				ImageParcelable(uri = uri, path = absolutePath)
			}
		}
		ImageType.NET -> {
			netImageBean?.run {
				ImageParcelable(path = file.absolutePath)
			}
		}
		ImageType.RES -> {
			// A resource id wins over a colour; with neither set, the result is null.
			resId?.run {
				ImageParcelable(resId = this)
			} ?: run { color?.run { ImageParcelable(color = this) } }
		}
		ImageType.EMPTY -> {
			null
		}
	}
}
