/*
 * Contract for setting up and launching the app's live wallpaper. The setters record the drawing
 * settings, and setWallpaperService opens the system chooser.
 */
package com.ixnofen.wifi.ui.wallpaper

import android.app.Activity
import android.os.Bundle

interface IWallpaperMgr {
    /** True when the current live wallpaper is the app's own. */
    fun checkWallpaperPackageName(): Boolean

    fun setWindowParams(width: Int, height: Int)

    fun setBitmapRes(resId: Int)

    fun setIntentActivity(activityClass: Class<*>, extras: Bundle?)

    /** Opens the system chooser for the app's wallpaper; the result comes back to [activity]. */
    fun setWallpaperService(activity: Activity)
}
