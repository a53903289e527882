/*
 * Compares Build.MANUFACTURER with one maker's name, ignoring case; no other device property is
 * read.
 */
package com.ixnofen.common.util

import android.os.Build

object DeviceUtil {
    /**
     * The maker whose system holds starting screens from the background as a permission of its own.
     */
    fun isOpsManufacturer(): Boolean = Build.MANUFACTURER.equals("xiaomi", ignoreCase = true)
}
