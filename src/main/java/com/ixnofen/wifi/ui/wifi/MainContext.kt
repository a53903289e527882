/*
 * Process-wide holder of the Wi-Fi helpers. initialize must run before getScannerService or
 * wiFiManagerWrapper is used, or the lateinit access throws. Calling initialize again replaces
 * both helpers. Both are built on the application context, so neither holds the calling activity.
 */
package com.ixnofen.wifi.ui.wifi

import android.content.Context
import android.net.wifi.WifiManager

/**
 * The Wi-Fi services of the app; MainActivity sets them up on creation.
 */
object MainContext {
    private lateinit var scannerService: ScannerService
    lateinit var wiFiManagerWrapper: WiFiManagerWrapper
    var largeScreen = false

    fun initialize(context: Context, largeScreen: Boolean) {
        val app = context.applicationContext
        this.largeScreen = largeScreen
        scannerService = ScannerService(app)
        wiFiManagerWrapper = WiFiManagerWrapper(app.getSystemService(Context.WIFI_SERVICE) as WifiManager)
    }

    fun getScannerService(): ScannerService = scannerService
}

class WiFiManagerWrapper(private val wifiManager: WifiManager) {
    /** From Android 10 the system refuses this for ordinary apps. */
    fun enableWiFi() {
        wifiManager.isWifiEnabled = true
    }
}
