/*
 * Carries build values into AppConfig.init; AppConfig later reads DEBUG for logging and isDebug,
 * and compares FLAVOR_channel with the ChannelType names. The other fields are only held here.
 */
package com.ralsato.utils

data class AppBuildConfig(val DEBUG: Boolean,
                          val APPLICATION_ID: String,
                          val BUILD_TYPE: String,
                          val FLAVOR: String,
                          val VERSION_CODE: Int,
                          val VERSION_NAME: String,
                          /**支付渠道*/
                          val FLAVOR_payment: String,
                          /**地区*/
                          val FLAVOR_region: String,
                          /**应用渠道*/
                          val FLAVOR_channel: String) {

}
