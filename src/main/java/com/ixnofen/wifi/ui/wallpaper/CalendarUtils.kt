/*
 * A day-keyed, once-a-day gate whose state lives in shared preferences.
 */
package com.ixnofen.wifi.ui.wallpaper

import android.content.Context
import android.preference.PreferenceManager
import com.ixnofen.common.util.SharePreferenceUtil
import java.util.Calendar

object CalendarUtils {
    private const val KEY_DAY = "WALLPAPER_CHECK_DAY"

    /**
     * True at most once per calendar day: stores the day it last answered true.
     */
    fun checkCalendar(context: Context): Boolean {
        val calendar = Calendar.getInstance()
        // The key is year × 1000 + day of year. The day of year is at most 366, so two different
        // days never share a value, and the default 0 never matches a real day.
        val today = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR)
        if (PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_DAY, 0) == today) {
            return false
        }
        SharePreferenceUtil.put(context, KEY_DAY, today)
        return true
    }
}
