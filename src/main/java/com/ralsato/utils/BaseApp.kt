/*
 * Keeps the application's base context for static access; init must run before getContext, which
 * otherwise throws on the null.
 */
package com.ralsato.utils

import android.app.Application
import android.content.Context
import com.ralsato.utils.cc.IComponentApplication

class BaseApp : IComponentApplication {
    override fun init(application: Application) {
        context = application.baseContext
    }

    companion object {
        private var context: Context? = null

        @JvmStatic
        fun getContext(): Context = context!!
    }
}
