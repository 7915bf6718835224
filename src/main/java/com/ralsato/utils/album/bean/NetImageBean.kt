/*
 * Holds one network image's URI parts, its save directory and its pay flag, and resolves the
 * image's local file from saveDir and bigName.
 */
package com.ralsato.utils.album.bean

import java.io.File

data class NetImageBean(
    var baseUri: String, var smallJoin: String = "", var smallName: String = "",
    var bigJoin: String = "", var bigName: String = "",
    //文件保存目录
    var saveDir: String = "",
    //是否是会员图片
    var isPay: Boolean = false
) {

    /**
     * Built anew on each read, so it follows later changes to saveDir or bigName.
     */
    public val file: File
        get() {
            return File(saveDir, bigName)
        }

    var nameClass: String? = null

}
