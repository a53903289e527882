/*
 * The subscriber interface that ScannerService calls with each fresh read.
 */
package com.ixnofen.wifi.ui.wifi

/**
 * Told by the scanner service what it read of the current Wi-Fi connection.
 */
interface UpdateNotifier {
    fun update(wiFiDetail: WiFiDetail)
}
