/*
 * Stores one value under a key, picking the editor method by the value's runtime type.
 */
package com.ixnofen.common.util

import android.content.Context
import android.preference.PreferenceManager

/**
 * Writes to the app's default preferences, which Utils reads.
 */
object SharePreferenceUtil {
    fun put(context: Context, key: String, value: Any) {
        val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
        // Anything else, a Float for instance, is stored as its toString text and must be read
        // back with getString.
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }
}
