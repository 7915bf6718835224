/*
 * Names the channel strings that AppConfig compares with FLAVOR_channel; SOURCE retention drops
 * the annotation after compiling, leaving only these constants.
 */
package com.ralsato.utils

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class ChannelType {

    companion object {
        const val HUAWEI = "huawei"
        const val FLYME = "flyme"
        const val VIVO = "vivo"
        const val GOOGLE = "google"
    }

}
