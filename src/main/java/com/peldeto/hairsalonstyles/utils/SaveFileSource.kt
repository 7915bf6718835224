package com.peldeto.hairsalonstyles.utils

import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream

/**
 * Streams come from the file at path. A missing file throws FileNotFoundException.
 */
internal open class SaveFileSource(val path: String) : InputSource {

    @Throws(FileNotFoundException::class)
    override fun getInputStream(): InputStream? = FileInputStream(path)

}
