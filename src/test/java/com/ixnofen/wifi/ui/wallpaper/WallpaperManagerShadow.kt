/*
 * Replaces WallpaperManager.getWallpaperInfo so that the current live wallpaper is whatever a test
 * stores in current.
 */
package com.ixnofen.wifi.ui.wallpaper

import android.app.WallpaperInfo
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.service.wallpaper.WallpaperService
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Robolectric 4.18.1's own WallpaperManager shadow names an SDK 36 class (WallpaperDescription) and
 * cannot load under SDK 35; this one answers the current live wallpaper from [current].
 */
@Implements(WallpaperManager::class)
class WallpaperManagerShadow {
    companion object {
        /**
         * Shared by all WallpaperManager instances; null makes getWallpaperInfo return null, as
         * with no live wallpaper. Tests reset it.
         */
        var current: ComponentName? = null
    }

    @Implementation
    fun getWallpaperInfo() = current?.let {
        val app = RuntimeEnvironment.getApplication()
        // Resolved with meta-data because WallpaperInfo reads the wallpaper description from the
        // service's meta-data.
        val service = Intent(WallpaperService.SERVICE_INTERFACE).setComponent(it)
        WallpaperInfo(app, app.packageManager.resolveService(service, PackageManager.GET_META_DATA))
    }
}
