/*
 * Callbacks PermissionHelper uses to report outcomes; onNeedPermission fires once permissions are
 * held.
 */
package com.peldeto.hairsalonstyles.utils.permission

interface OnPermissionListener {
    fun onNeedPermission()
    fun onPermissionDenied()
    fun onNeverAskAgain()
    fun onShowRationales(request: PermissionRequest)
}
