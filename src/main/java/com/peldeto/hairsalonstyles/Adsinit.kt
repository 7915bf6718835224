package com.peldeto.hairsalonstyles

import android.app.Application
import com.belroro.ads.googleads.GoogleAdsUtil

/** Starts the app's ads platform (Google). */
object Adsinit {
    fun adsInit(application: Application) {
        GoogleAdsUtil().init(application)
    }
}
