/*
 * Singleton that returns a new WallpaperMgrImpl, bound to MainApplication's instance, on every
 * getImplClass call; callers cast the result.
 */
package com.ixnofen.wifi.ui.wallpaper

import com.ixnofen.wifi.MainApplication

class WallpaperFactory private constructor() {
    companion object {
        private val instance = WallpaperFactory()

        fun getInstance() = instance
    }

    /** The app's implementation of [type]. */
    fun getImplClass(type: Class<IWallpaperMgr>): Any = WallpaperMgrImpl(MainApplication.getInstance()!!)
}
