/*
 * Lets a rationale handler continue the permission request or abandon it.
 */
package com.peldeto.hairsalonstyles.utils.permission

interface PermissionRequest {
    fun proceed()
    fun cancel()
}
