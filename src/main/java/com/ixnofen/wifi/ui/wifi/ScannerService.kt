/*
 * Keeps a list of UpdateNotifier subscribers and pushes a freshly read WiFiDetail to all of them.
 * This happens once right away on resume, then on every Wi-Fi broadcast until pause. pause must
 * follow a resume, because unregistering a receiver that is not registered throws.
 */
package com.ixnofen.wifi.ui.wifi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.text.format.Formatter

/**
 * Reads the Wi-Fi connection through WifiManager and hands it to the registered notifiers on
 * [resume] and, while running, on every Wi-Fi state or connection change.
 */
class ScannerService(private val context: Context) {
    private val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
    /**
     * Called in registration order. A notifier added twice is told twice, and unregister removes
     * only one entry.
     */
    private val notifiers = ArrayList<UpdateNotifier>()
    private var running = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = update()
    }

    fun register(notifier: UpdateNotifier) {
        notifiers.add(notifier)
    }

    fun unregister(notifier: UpdateNotifier) {
        notifiers.remove(notifier)
    }

    fun running(): Boolean = running

    fun resume() {
        running = true
        val filter = IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION)
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        context.registerReceiver(receiver, filter)
        // Updating at once means notifiers don't wait for the next broadcast.
        update()
    }

    fun pause() {
        running = false
        context.unregisterReceiver(receiver)
    }

    private fun update() {
        val detail = read()
        notifiers.forEach { it.update(detail) }
    }

    private fun read(): WiFiDetail {
        val info = wifiManager.connectionInfo
        // Without a connection (or without the location permission) the SSID reads "<unknown ssid>".
        val ssid = info?.ssid?.removeSurrounding("\"")
        // Wi-Fi off, no connection and an unreadable SSID all give WiFiDetail.EMPTY, so notifiers
        // see a single form for all three.
        if (!wifiManager.isWifiEnabled || info == null || ssid.isNullOrEmpty() || ssid == "<unknown ssid>") {
            return WiFiDetail.EMPTY
        }
        // A missing BSSID becomes an empty string, and Formatter turns the integer IP into dotted
        // form.
        return WiFiDetail(WiFiIdentifier(ssid), info.bssid ?: "", info.rssi, info.frequency, info.linkSpeed,
            Formatter.formatIpAddress(info.ipAddress))
    }
}
