package com.ixnofen.common.util

import android.os.Build

object DeviceUtil {
    /**
     * Makers whose systems hold starting screens from the background as a permission of its own.
     */
    fun isOpsManufacturer(): Boolean =
        Build.MANUFACTURER.lowercase() in listOf("xiaomi", "redmi", "vivo")
}
