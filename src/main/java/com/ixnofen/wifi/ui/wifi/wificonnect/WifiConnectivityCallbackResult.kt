/*
 * One no-argument callback for connection status changes, so it passes no connection state to the
 * implementer.
 */
package com.ixnofen.wifi.ui.wifi.wificonnect

interface WifiConnectivityCallbackResult {
    fun wifiConnectionStatusChangedResult()
}
