/*
 * Serializable because it travels inside WiFiDetail. Equality compares the SSID only.
 */
package com.ixnofen.wifi.ui.wifi

import java.io.Serializable

/**
 * Names a Wi-Fi network; [EMPTY] when no network is connected.
 */
data class WiFiIdentifier(val ssid: String) : Serializable {
    companion object {
        val EMPTY = WiFiIdentifier("")
    }
}
