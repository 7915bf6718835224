/*
 * Asks for permissions through the RequestMultiplePermissions contract and answers with a single
 * Boolean. A constructor registers the launcher on an activity or a fragment. requestPermissions
 * stores the callback and launches the request. processCallback passes true only if every entry
 * was granted, then clears the callback so it runs once. requestPermissionsAndCheck skips the
 * system dialog when all the permissions are already held.
 */
package com.peldeto.hairsalonstyles.utils.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment

class PermissionsHelper {
    private var permissionsLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Only one callback can be pending, so a second request made before the answer arrives
     * replaces the first.
     */
    private var permissionsCallback: Consumer<Boolean>? = null

    /**
     * Build the helper before its owner reaches STARTED, because registerForActivityResult throws
     * after that point.
     */
    constructor(componentActivity: ComponentActivity) {
        permissionsLauncher = componentActivity.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result: Map<String, Boolean>? ->
            processCallback(
                result
            )
        }
    }

    constructor(fragment: Fragment) {
        permissionsLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result: Map<String, Boolean>? ->
            processCallback(
                result
            )
        }
    }

    /**
     * A null result counts as refused, and so does an empty map, which a dismissed or interrupted
     * request gives.
     */
    private fun processCallback(result: Map<String, Boolean>?) {
        permissionsCallback?.let { callback: Consumer<Boolean> ->
            if (result == null || result.isEmpty()) {
                callback.accept(false)
            } else {
                // For example, {A=true, B=false} clears the flag at B, and the callback gets
                // false.
                var allResult = true
                for ((_, value) in result) {
                    if (!value) {
                        allResult = false
                    }
                }
                callback.accept(allResult)
            }
            // Clearing the callback means a later stray result is ignored.
            permissionsCallback = null
        }
    }

    fun requestPermissions(callback: Consumer<Boolean>, vararg permissions: String) {
        permissionsCallback = callback
        permissionsLauncher.launch(permissions as Array<String>)
    }

    fun requestPermissionsAndCheck(
        context: Context,
        callback: Consumer<Boolean>,
        vararg permissions: String
    ) {
        if (checkSelfPermission(context, *permissions)) {
            callback.accept(true)
        } else {
            requestPermissions(callback, *permissions)
        }
    }

    /**
     * With no permissions, the loop never runs and the method returns true, so the callback gets
     * true without any request.
     */
    private fun checkSelfPermission(context: Context, vararg permissions: String): Boolean {
        val numberOfPermissions = permissions.size
        var index = 0
        while (index < numberOfPermissions) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    permissions[index]
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
            index++
        }
        return true
    }
}
