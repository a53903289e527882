/*
 * Gate for features that need the location, phone-state and storage permissions. checkPermission
 * answers from AndPermission's check. When anything is missing, it starts an XXPermissions request
 * whose callbacks do nothing, so after granting, the user has to repeat the action that called it.
 */
package com.ixnofen.wifi.ui.utils

import android.app.Activity
import android.content.Context
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.yanzhenjie.permission.AndPermission

object PermissionUtils {
    /** The runtime permissions that start-up (SplashActivity) asks for. */
    private val PERMISSIONS = arrayOf(
        Permission.ACCESS_FINE_LOCATION,
        Permission.ACCESS_COARSE_LOCATION,
        Permission.READ_PHONE_STATE,
        *Permission.Group.STORAGE
    )

    /**
     * True when they are all held; otherwise asks for them and returns false, so the tap that
     * called it goes no further.
     */
    fun checkPermission(context: Context): Boolean {
        if (AndPermission.hasPermissions(context, *PERMISSIONS)) {
            return true
        }
        // The context is cast to Activity, so callers must pass one. The outcome of the request
        // arrives later and is not used here.
        XXPermissions.with(context as Activity).permission(PERMISSIONS).request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {}

            override fun onDenied(permissions: MutableList<String>, never: Boolean) {}
        })
        return false
    }
}
