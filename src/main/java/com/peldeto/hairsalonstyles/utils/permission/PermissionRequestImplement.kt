/*
 * Resumes or abandons a PermissionHelper request after a rationale is shown. proceed asks the
 * system again with the helper's permissions and request code, and cancel reports a denial. Both
 * do nothing once the activity is gone.
 */
package com.peldeto.hairsalonstyles.utils.permission

import androidx.core.app.ActivityCompat

class PermissionRequestImplement(private val helper: PermissionHelper): PermissionRequest {
    override fun proceed() {
        val activity = helper.weakTarget.get()
        activity?.let {
            ActivityCompat.requestPermissions(activity, helper.permissions, PermissionHelper.PERMISSION_REQUEST_CODE)
        }
    }

    override fun cancel() {
        val activity = helper.weakTarget.get()
        activity?.let {
            helper.onPermissionListener?.onPermissionDenied()
        }
    }
}
