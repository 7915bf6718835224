/*
 * Subclasses FileProvider unchanged, sharing files through content URIs under its own class name.
 */
package com.ralsato.utils

import androidx.core.content.FileProvider

class UtilFileProvider : FileProvider()
