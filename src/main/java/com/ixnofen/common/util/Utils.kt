/*
 * Reads two boolean flags from the default preferences. A missing key gives the default, so on a
 * fresh install checkFirst is true and checkAutoStart is false.
 */
package com.ixnofen.common.util

import android.content.Context
import android.preference.PreferenceManager

object Utils {
    /**
     * True until "FIRST" is stored as false.
     */
    fun checkFirst(context: Context): Boolean =
        PreferenceManager.getDefaultSharedPreferences(context).getBoolean("FIRST", true)

    /**
     * Android has no API for auto-start, so this is the flag the user confirms in PerEnsureDialog.
     */
    fun checkAutoStart(context: Context): Boolean =
        PreferenceManager.getDefaultSharedPreferences(context).getBoolean("AUTO_START", false)
}
