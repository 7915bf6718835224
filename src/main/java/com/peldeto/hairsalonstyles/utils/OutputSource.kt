/*
 * Declares a source that can hand out an output stream to write to.
 */
package com.peldeto.hairsalonstyles.utils

import java.io.FileNotFoundException
import java.io.OutputStream

internal interface OutputSource : Source {

    @Throws(FileNotFoundException::class)
    fun getOutputStream(): OutputStream?

}
