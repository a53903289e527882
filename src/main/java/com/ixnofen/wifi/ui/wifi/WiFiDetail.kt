/*
 * Serializable so it can travel as an intent extra to WifiInfoActivity. EMPTY keeps every default:
 * no SSID and zero readings.
 */
package com.ixnofen.wifi.ui.wifi

import java.io.Serializable

/**
 * The connected Wi-Fi as the scanner read it: signal level in dBm, frequency in MHz, link speed in
 * Mbps.
 */
data class WiFiDetail(
    val wiFiIdentifier: WiFiIdentifier,
    val bssid: String = "",
    val level: Int = 0,
    val frequency: Int = 0,
    val linkSpeed: Int = 0,
    val ipAddress: String = ""
) : Serializable {
    companion object {
        val EMPTY = WiFiDetail(WiFiIdentifier.EMPTY)
    }
}
