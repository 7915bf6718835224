/*
 * Runs a runtime permission check for an activity and reports the outcome through
 * OnPermissionListener. initPermissionCheck takes one of three paths: it reports permissions
 * already held, hands a PermissionRequestImplement to onShowRationales, or asks the system using
 * PERMISSION_REQUEST_CODE. The activity must pass the system's answer to
 * onRequestPermissionsResult, which turns the grant results into a granted, never-ask-again or
 * denied callback.
 */
package com.peldeto.hairsalonstyles.utils.permission

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference

class PermissionHelper(activity: AppCompatActivity, var onPermissionListener: OnPermissionListener?, vararg permissions: String?) {
    var permissions: Array<out String?>
    /**
     * Held weakly so the helper alone does not keep the activity alive; every method quietly does
     * nothing once the activity is cleared.
     */
    val weakTarget: WeakReference<AppCompatActivity>
    /**
     * Xử lý cấp quyền
     */
    fun initPermissionCheck() {
        val target = weakTarget.get()
        target?.let {
            if (PermissionUtils.hasSelfPermissions(target, *permissions)) {
                if (onPermissionListener != null) onPermissionListener!!.onNeedPermission()
            } else {
                if (PermissionUtils.shouldShowRequestPermissionRationale(target, *permissions)) {
                    if (onPermissionListener != null) onPermissionListener!!.onShowRationales(PermissionRequestImplement(this))
                } else {
                    // Using the shared request code is what lets onRequestPermissionsResult
                    // recognise this answer.
                    ActivityCompat.requestPermissions(target, permissions, PERMISSION_REQUEST_CODE)
                }
            }
        }
    }

    /**
     * Xử lý khi request permission
     * @param requestCode RequestCode
     */
    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray): Boolean {
        var result = false
        val target = weakTarget.get()
        target?.let {
            if (requestCode == PERMISSION_REQUEST_CODE) {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    if (onPermissionListener != null) onPermissionListener!!.onNeedPermission()
                } else {
                    // After a refusal, having no rationale to show is treated as the user choosing
                    // never ask again.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, *permissions)) {
                        if (onPermissionListener != null) onPermissionListener!!.onNeverAskAgain()
                    } else {
                        if (onPermissionListener != null) onPermissionListener!!.onPermissionDenied()
                    }
                }
                // Set only when the activity still exists and the code matches, so the caller can
                // tell that this helper handled the result.
                result = true
            }
        }
        return result
    }

    companion object {
        const val PERMISSION_REQUEST_CODE = 0x2C00
    }

    init {
        this.permissions = permissions
        weakTarget = WeakReference(activity)
    }
}
