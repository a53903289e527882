/*
 * A pair of callbacks for scan outcomes, in which success and failure each receive a ScanResult
 * list.
 */
package com.ixnofen.wifi.ui.wifi.wificonnect

import android.net.wifi.ScanResult

interface WifiScanCallbackResult {
    fun wifiSuccessResult(results: List<ScanResult>)

    fun wifiFailureResult(results: List<ScanResult>)
}
