/*
 * Holds the options for one save; isPng and isJpg always hold opposite values.
 */
package com.ralsato.utils.save

class SaveInfoBean {
    var isCutting: Boolean = false
    var saveName: String? = null
    var bgColor: Int = 0
    var isHighResolution: Boolean = false
    var isPng = true
        set(value) {
            // This check stops the mutual update: setting isJpg to true sets isPng to false, which
            // sets isJpg to true again, finds it unchanged and stops.
            if (value != field) {
                field = value
                isJpg = !value
            }
        }

    var isSendBroadCast: Boolean = true
    var isJpg = false
        set(value) {
            if (value != field) {
                field = value
                isPng = !value
            }
        }
    var isSaveAlbum: Boolean = true

}
