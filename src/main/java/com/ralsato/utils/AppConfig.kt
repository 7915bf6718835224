/*
 * Exposes app-wide flags derived from the build values and from the device. init must run first,
 * since it fills the lateinit buildConfig that isDebug and the channel checks read; each flag is
 * lazy, so its first value is cached for the life of the process.
 */
package com.ralsato.utils

import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import java.io.BufferedReader
import java.io.FileReader
import java.util.Locale

object AppConfig {

    @JvmStatic
    val isShowChinese by lazy {
        // Compares the language code only, so any Chinese locale counts, not just simplified
        // Chinese.
        Locale.getDefault().language == Locale.SIMPLIFIED_CHINESE.language
    }

    /**
     * Reading this before init throws, because buildConfig is lateinit.
     */
    @JvmStatic
    val isDebug by lazy { buildConfig.DEBUG }

    @JvmStatic
    fun init(buildConfig: AppBuildConfig) {
        this.buildConfig = buildConfig
        val instance = LogUtils.getConfig()
        instance.setLogSwitch(buildConfig.DEBUG)
    }

    /**
     * TextUtils.equals also treats two nulls as equal.
     */
    @JvmStatic
    fun compareChannel(channel: String): Boolean =
        TextUtils.equals(channel, buildConfig.FLAVOR_channel)

    @JvmStatic
    val isHuaweiChannel by lazy { compareChannel(ChannelType.HUAWEI) }

    @JvmStatic
    val isFlymeChannel by lazy { compareChannel(ChannelType.FLYME) }

    @JvmStatic
    val isVivoChannel by lazy { compareChannel(ChannelType.VIVO) }

    @JvmStatic
    val isGoogleChannel by lazy { compareChannel(ChannelType.GOOGLE) }

    @JvmStatic
    val isHighConfig by lazy { totalRam }

    /**
     * Takes the first line of /proc/meminfo, e.g. "MemTotal: 3800000 kB", keeps its second token
     * and rounds kB/1024² up: 3800000 → 3.62 → 4, so true. Any read or parse failure yields false.
     */
    private val totalRam: Boolean
        /**
         * 读取 /proc/meminfo 判断手机RAM运行内存是否不小于4G
         */
        get() {
            try {
                var str: String? = null
                try {
                    val frspd = FileReader("/proc/meminfo")
                    val brspd = BufferedReader(frspd, 8192)
                    str = brspd.readLine()
                    val arrayOfString = str!!.split("\\s+".toRegex()).toTypedArray()
                    str = arrayOfString[1]
                    brspd.close()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

                if (str != null) {
                    val findRam = Math.ceil(str.toFloat().toDouble() / (1024 * 1024)).toInt()
                    // 不小于4G返回true
                    return findRam >= 4
                }
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }

            return false
        }

    @JvmStatic
    lateinit var buildConfig: AppBuildConfig

}
