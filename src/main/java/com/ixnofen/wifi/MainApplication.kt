/*
 * Keeps the running Application in a static field for getInstance and readies FAdsPreference at
 * start. Analytics, the ad SDKs and the ad controller start only when their init methods are
 * called, each taking the debug flag or listener from the caller.
 */
package com.ixnofen.wifi

import android.app.Application
import com.anythink.core.api.ATSDK
import com.library.ads.FAdsKsVideo
import com.library.bi.Bi
import com.library.utils.FAdsPreference
import com.mcd.component.ad.core.SdkInitListener
import com.mcd.component.ad.`in`.manager.ModuleManager

class MainApplication : Application() {

    companion object {
        /**
         * Null until onCreate runs.
         */
        private var instance: MainApplication? = null

        fun getInstance(): MainApplication? = instance
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        FAdsPreference.init(this)
    }

    /**
     * Sets analytics up; debug logs each event at debug level instead of info.
     */
    fun initBi(debug: Boolean) {
        Bi.init(debug)
    }

    fun initAds(debug: Boolean) {
        ATSDK.init(this, "YOUR_AT_APP_ID", "YOUR_AT_APP_KEY")
        // Network logging follows the same debug flag that is passed to the KS init.
        ATSDK.setNetworkLogDebug(debug)
        FAdsKsVideo.initKs(this, "YOUR_KS_APP_ID", debug)
    }

    /**
     * Starts the ad controller, which reports back on the main thread.
     */
    fun initCore(listener: SdkInitListener) {
        ModuleManager.init(this, listener)
    }
}
