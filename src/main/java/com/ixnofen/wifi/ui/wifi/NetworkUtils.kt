/*
 * Classifies the active network from ConnectivityManager's NetworkInfo. isConnectedToInternet and
 * isConnectingToWifi are thin checks over the same lookup.
 */
package com.ixnofen.wifi.ui.wifi

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager

object NetworkUtils {
    /** NETWORK_MOBILE is any cellular network but LTE; NETWORK_OTHER e.g. Ethernet. */
    enum class NetworkType { NETWORK_WIFI, NETWORK_4G, NETWORK_MOBILE, NETWORK_OTHER, NETWORK_NO }

    private fun activeNetwork(context: Context): NetworkInfo? =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo

    fun isConnectedToInternet(context: Context): Boolean = activeNetwork(context)?.isConnected == true

    fun isConnectingToWifi(context: Context): Boolean = getNetworkType(context) == NetworkType.NETWORK_WIFI

    fun getNetworkType(context: Context): NetworkType {
        val info = activeNetwork(context)
        // Order matters. A missing or disconnected network is checked first, then Wi-Fi, then any
        // other non-cellular type, and only cellular reaches the LTE subtype test. For example,
        // connected cellular with subtype LTE gives NETWORK_4G, connected Ethernet gives
        // NETWORK_OTHER, and no active network gives NETWORK_NO.
        return when {
            info == null || !info.isConnected -> NetworkType.NETWORK_NO
            info.type == ConnectivityManager.TYPE_WIFI -> NetworkType.NETWORK_WIFI
            info.type != ConnectivityManager.TYPE_MOBILE -> NetworkType.NETWORK_OTHER
            info.subtype == TelephonyManager.NETWORK_TYPE_LTE -> NetworkType.NETWORK_4G
            else -> NetworkType.NETWORK_MOBILE
        }
    }
}
