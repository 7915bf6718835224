/*
 * Declares a source that can hand out an input stream to read from.
 */
package com.peldeto.hairsalonstyles.utils

import java.io.FileNotFoundException
import java.io.InputStream

internal interface InputSource : Source {

    @Throws(FileNotFoundException::class)
    fun getInputStream(): InputStream?

}
