/*
 * These plain Int constants are passed to AlbumChoiceWrapper, and the annotation is kept only in
 * source.
 */
package com.ralsato.utils.album

import kotlin.annotation.AnnotationRetention

//决定相册最终跳转
@Retention(AnnotationRetention.SOURCE)
annotation class AlbumEnterMode {
	companion object {
		const val CUTOUT = 0
		const val CAMERA = 1
	}
}
