/*
 * Shows one WiFiDetail as text. Setting viewDetail marks the binding dirty and schedules a rebind,
 * and bindVariables then writes the detail into tvDetail.
 */
package com.ixnofen.wifi.databinding

import android.view.View
import android.widget.TextView
import com.ixnofen.wifi.R
import com.ixnofen.wifi.ui.widget.CloseToolbar
import com.ixnofen.wifi.ui.wifi.WiFiDetail

/** Hand-written binding of layout activity_wifi_info (no data-binding compiler in this build). */
class ActivityWifiInfoBinding(root: View) : BaseBinding(root) {
    val myToolbar: CloseToolbar = root.findViewById(R.id.myToolbar)
    val tvDetail: TextView = root.findViewById(R.id.tvDetail)
    var viewDetail: WiFiDetail? = null
        set(value) { field = value; invalidateAll() }

    override fun bindVariables() {
        // A null detail leaves the previous text. Otherwise six lines hold the SSID, BSSID, level
        // in dBm, frequency in MHz, link speed in Mbps and IP address.
        viewDetail?.run {
            tvDetail.text = "名称：${wiFiIdentifier.ssid}\nBSSID：$bssid\n信号强度：$level dBm\n" +
                "频率：$frequency MHz\n连接速度：$linkSpeed Mbps\nIP地址：$ipAddress"
        }
    }
}
