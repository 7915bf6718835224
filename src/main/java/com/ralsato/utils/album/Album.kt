/*
 * Each factory wraps the context in an AlbumChoiceWrapper, tagged with the mode that decides where
 * the album leads.
 */
package com.ralsato.utils.album

import android.content.Context
import com.ralsato.utils.album.wrapper.AlbumChoiceWrapper

object Album {

	@JvmStatic
	fun cutout(context: Context): AlbumChoiceWrapper {
		return AlbumChoiceWrapper(context, AlbumEnterMode.CUTOUT)
	}

	@JvmStatic
	fun camera(context: Context): AlbumChoiceWrapper {
		return AlbumChoiceWrapper(context, AlbumEnterMode.CAMERA)
	}
}
