/*
 * Lets a component run its own setup with the host Application.
 */
package com.ralsato.utils.cc

import android.app.Application

interface IComponentApplication {
    fun init(application: Application)
}
