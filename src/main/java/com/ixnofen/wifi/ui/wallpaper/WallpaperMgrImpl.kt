/*
 * Splits the wallpaper work. The drawing settings are persisted through SharePreferenceUtil under
 * the shared keys for LiveWallpaperService to read. The chooser is launched on the caller's
 * activity. The current wallpaper is checked by package name. The settings should be saved before
 * the chooser opens, because the service reads them when its surface changes.
 */
package com.ixnofen.wifi.ui.wallpaper

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixnofen.common.util.SharePreferenceUtil

/**
 * The app's IWallpaperMgr. The bitmap and window size go to the default preferences, where
 * [LiveWallpaperService] reads them.
 */
class WallpaperMgrImpl(private val context: Context) : IWallpaperMgr {
    companion object {
        const val KEY_BITMAP_RES = "WALLPAPER_BITMAP_RES"
        const val KEY_WIDTH = "WALLPAPER_WIDTH"
        const val KEY_HEIGHT = "WALLPAPER_HEIGHT"
        /**
         * The caller's onActivityResult matches this code to recognise the chooser's result.
         */
        const val REQUEST_CODE = 9898
    }

    private var intentActivity: Class<*>? = null
    private var intentExtras: Bundle? = null

    /**
     * wallpaperInfo is null for a static image wallpaper, which therefore compares false.
     */
    override fun checkWallpaperPackageName(): Boolean =
        WallpaperManager.getInstance(context).wallpaperInfo?.packageName == context.packageName

    override fun setWindowParams(width: Int, height: Int) {
        SharePreferenceUtil.put(context, KEY_WIDTH, width)
        SharePreferenceUtil.put(context, KEY_HEIGHT, height)
    }

    override fun setBitmapRes(resId: Int) {
        SharePreferenceUtil.put(context, KEY_BITMAP_RES, resId)
    }

    override fun setIntentActivity(activityClass: Class<*>, extras: Bundle?) {
        intentActivity = activityClass
        intentExtras = extras
    }

    override fun setWallpaperService(activity: Activity) {
        activity.startActivityForResult(
            Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).putExtra(
                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                ComponentName(activity, LiveWallpaperService::class.java)
            ), REQUEST_CODE
        )
    }
}
