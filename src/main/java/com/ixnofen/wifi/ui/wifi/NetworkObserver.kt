/*
 * Turns each connectivity broadcast into one of four listener calls. It asks NetworkUtils for the
 * current network type instead of reading the intent. The receiver is registered in the
 * constructor, so each instance needs exactly one stop, because unregistering a receiver that is
 * not registered throws.
 */
package com.ixnofen.wifi.ui.wifi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

/**
 * Listens for connectivity changes from construction until [stop] and calls the one callback that
 * matches the active network.
 */
class NetworkObserver(private val context: Context, private val listener: INetworkListener) {

    interface INetworkListener {
        fun onNetworkConnected(aContext: Context?)
        fun onNetworkUnConnected(aContext: Context?)
        fun onMobileConnected(context: Context?)
        fun onWifiConnected(context: Context?)
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // NETWORK_4G and NETWORK_MOBILE share onMobileConnected, so listeners cannot tell LTE
            // apart from other cellular networks.
            when (NetworkUtils.getNetworkType(context)) {
                NetworkUtils.NetworkType.NETWORK_WIFI -> listener.onWifiConnected(context)
                NetworkUtils.NetworkType.NETWORK_4G,
                NetworkUtils.NetworkType.NETWORK_MOBILE -> listener.onMobileConnected(context)
                NetworkUtils.NetworkType.NETWORK_OTHER -> listener.onNetworkConnected(context)
                NetworkUtils.NetworkType.NETWORK_NO -> listener.onNetworkUnConnected(context)
            }
        }
    }

    init {
        context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    fun stop() {
        context.unregisterReceiver(receiver)
    }
}
