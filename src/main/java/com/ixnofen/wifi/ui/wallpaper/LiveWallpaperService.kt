/*
 * Draws one static frame each time the wallpaper surface changes. Nothing is redrawn on visibility
 * or offset changes, because only onSurfaceChanged is overridden.
 */
package com.ixnofen.wifi.ui.wallpaper

import android.graphics.BitmapFactory
import android.graphics.Rect
import android.preference.PreferenceManager
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder

/** The app's live wallpaper: the bitmap resource WallpaperMgrImpl stored, drawn at the stored window size. */
class LiveWallpaperService : WallpaperService() {
    override fun onCreateEngine(): Engine = object : Engine() {
        override fun onSurfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            super.onSurfaceChanged(holder, format, width, height)
            val prefs = PreferenceManager.getDefaultSharedPreferences(this@LiveWallpaperService)
            // If decoding gives null, the frame is skipped and the canvas is never locked.
            val bitmap = BitmapFactory.decodeResource(resources, prefs.getInt(WallpaperMgrImpl.KEY_BITMAP_RES, 0)) ?: return
            val canvas = holder.lockCanvas() ?: return
            // A stored size takes precedence over the surface's own size; the surface size is only
            // the fallback. For example, a stored 1080×2400 on a 1440×3200 surface scales the
            // bitmap into the top-left 1080×2400 area.
            val size = Rect(0, 0, prefs.getInt(WallpaperMgrImpl.KEY_WIDTH, width), prefs.getInt(WallpaperMgrImpl.KEY_HEIGHT, height))
            canvas.drawBitmap(bitmap, null, size, null)
            holder.unlockCanvasAndPost(canvas)
        }
    }
}
