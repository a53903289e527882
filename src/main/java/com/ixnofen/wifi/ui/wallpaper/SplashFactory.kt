/*
 * Process-wide singleton. Each addClass call replaces the activity held before.
 */
package com.ixnofen.wifi.ui.wallpaper

import android.app.Activity
import java.lang.ref.WeakReference

/** Keeps the splash activity it is given (weakly, so a finished splash is not held). */
class SplashFactory private constructor() {
    companion object {
        private val instance = SplashFactory()

        fun getInstance() = instance
    }

    /**
     * Null until addClass is first called.
     */
    private var activity: WeakReference<Activity>? = null

    fun addClass(activity: Activity) {
        this.activity = WeakReference(activity)
    }
}
