package com.peldeto.hairsalonstyles.utils.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionUtils {
    fun hasSelfPermissions(context: Context, vararg permissions: String?): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it!!) == PackageManager.PERMISSION_GRANTED }

    fun shouldShowRequestPermissionRationale(activity: Activity, vararg permissions: String?): Boolean =
        permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it!!) }

    fun verifyPermissions(vararg grantResults: Int): Boolean =
        grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
}
