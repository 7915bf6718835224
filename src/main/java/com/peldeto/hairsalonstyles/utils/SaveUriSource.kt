/*
 * Opens a new input or output stream on the Uri through the app-wide ContentResolver on every
 * call, so the caller owns and must close each stream. ContentResolver's FileNotFoundException
 * passes through.
 */
package com.peldeto.hairsalonstyles.utils

import android.annotation.SuppressLint
import android.net.Uri
import com.blankj.utilcode.util.Utils
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.OutputStream

@SuppressLint("Recycle")
internal open class SaveUriSource(val uri: Uri) : InputSource, OutputSource {

    @Throws(FileNotFoundException::class)
    override fun getInputStream(): InputStream? =
        Utils.getApp().contentResolver.openInputStream(uri)

    @Throws(FileNotFoundException::class)
    override fun getOutputStream(): OutputStream? =
        Utils.getApp().contentResolver.openOutputStream(uri)

}
