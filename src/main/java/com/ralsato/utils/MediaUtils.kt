package com.ralsato.utils

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/**
 * Media-store look-ups between files, content Uris and paths.
 */
object MediaUtils {

    /**
     * The media-store image Uri whose DATA column is this file's path, or null when it has no row.
     */
    fun getUriByFile(file: File): Uri? {
        BaseApp.getContext().contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media._ID),
            MediaStore.Images.Media.DATA + "=?", arrayOf(file.absolutePath), null
        )?.use {
            if (it.moveToFirst()) {
                return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, it.getLong(0))
            }
        }
        return null
    }

    /** Path of a document, content or file Uri (KitKat and later), or null. */
    fun getPathByUri4kitkat(context: Context, uri: Uri): String? =
        com.peldeto.phoneshirtlibrary.utility.MediaUtils.getPathByUri4kitkat(context, uri)

    /** Path of a plain content or file Uri, as read before KitKat, or null. */
    fun getPathByUri4kitkatBelow(context: Context, uri: Uri): String? = when {
        "content".equals(uri.scheme, true) ->
            com.peldeto.phoneshirtlibrary.utility.MediaUtils.getDataColumn(context, uri, null, null)
        "file".equals(uri.scheme, true) -> uri.path
        else -> null
    }
}
