/*
 * One gallery item; its type decides which optional field (mediaBean, netImageBean, resId or
 * color) is read.
 */
package com.ralsato.utils.album.bean

import com.ralsato.utils.album.ImageType

data class ImageBean(var type: ImageType,
					 var mediaBean: MediaFile? = null,
					 var netImageBean: NetImageBean? = null,
					 var needVip: Boolean = false,
					 var check: Boolean = false,
					 var resId: Int? = null,
					 var color: Int? = null) {

	/**
	 * Leaves out color and passes null, so the colour branch in toImageParcelable stays unused for
	 * these items.
	 */
	constructor(type: ImageType,
				mediaBean: MediaFile? = null,
				netImageBean: NetImageBean? = null,
				needVip: Boolean = false,
				check: Boolean = false,
				resId: Int? = null) : this(type, mediaBean, netImageBean, needVip, check, resId, null)
}
