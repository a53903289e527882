/*
 * Renders the top row of a list either as a connected-network card or as a Wi-Fi-off card, and
 * handles taps on its five clickable views. The caller picks the state by calling `update` or
 * `displayUnConnectedView`. `update` binds a `WiFiDetail` and reveals four sections, while
 * `displayUnConnectedView` hides those same four sections, so the row can switch states in either
 * order. Taps pass the same permission gate before dispatch. Tapping the name or the signal level
 * runs a TCP reachability probe on a worker thread and posts the outcome back to the view's
 * thread.
 */
package com.ixnofen.wifi.ui.adapter.holder

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixnofen.common.util.SharePreferenceUtil
import com.ixnofen.wifi.R
import com.ixnofen.wifi.bi.track.page.PageTrackUtils
import com.ixnofen.wifi.databinding.ItemWifiTopBinding
import com.ixnofen.wifi.ui.anim.CourseAnimActivity
import com.ixnofen.wifi.ui.utils.PermissionUtils
import com.ixnofen.wifi.ui.wifi.MainContext
import com.ixnofen.wifi.ui.wifi.NetworkUtils
import com.ixnofen.wifi.ui.wifi.WiFiDetail
import com.ixnofen.wifi.ui.wifi.WiFiIdentifier
import com.ixnofen.wifi.ui.wifi.WifiInfoActivity
import com.ixnofen.wifi.ui.wifi.measurespeed.SpeedTestActivity
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.Executors

class WifiConnectionView(val binding: ItemWifiTopBinding) : RecyclerView.ViewHolder(binding.root)
    , View.OnClickListener {

    init {
        binding.itemLinWifiName.setOnClickListener(this)
        binding.itemTopWifiLevel.setOnClickListener(this)
        binding.tvWifiBoost.setOnClickListener(this)
        binding.itemTopTestSpeed.setOnClickListener(this)
        binding.itemTopNetSafe.setOnClickListener(this)
    }

    override fun onClick(v: View?) {

        // Taps are ignored unless the permission check passes, so none of the actions below can
        // start without it.
        if (!PermissionUtils.checkPermission(binding.root.context)) {
            return
        }

        when (v?.id) {
            // Name and signal level share one action, the network probe, whose result decides what
            // opens.
            R.id.item_lin_wifi_name,
            R.id.item_top_wifi_level -> {
                checkInternetConnection(binding.root.context)
            }
            R.id.tv_wifi_boost -> {
                // The code passed to `CourseAnimActivity` depends on whether the device is on
                // Wi-Fi at tap time, not at the time of the last `update`.
                if (NetworkUtils.isConnectingToWifi(binding.root.context)) {
                    // Wi-Fi class speed up
                    CourseAnimActivity.start(binding.root.context, 11, "main")
                } else {
                    // signal class speed up
                    CourseAnimActivity.start(binding.root.context, 15, "main")
                }
            }
            R.id.item_top_net_safe -> {
                CourseAnimActivity.start(binding.root.context, 14, "main")
            }
            R.id.item_top_test_speed -> {
                SpeedTestActivity.start(binding.root.context)
            }
        }
    }

    fun update(wiFiDetail: WiFiDetail) {

        Log.e("Mira", "binding obj " + (binding.viewDetail?.hashCode() ?: 0))
        binding.viewDetail = wiFiDetail


        // Each of the four sections that `displayUnConnectedView` hides is made visible again; the
        // `GONE` checks only skip redundant writes.
        if (binding.itemLinLevel.visibility == View.GONE) {
            binding.itemLinLevel.visibility = View.VISIBLE
        }

        if (binding.itemRelBoost.visibility == View.GONE) {
            binding.itemRelBoost.visibility = View.VISIBLE
        }

        if (binding.lottieView.visibility == View.GONE) {
            binding.lottieView.visibility = View.VISIBLE
        }

        if (binding.itemTvWifiTip.visibility == View.GONE) {
            binding.itemTvWifiTip.visibility = View.VISIBLE
        }


        // Connected over Wi-Fi to a known hotspot
        if (NetworkUtils.getNetworkType(binding.root.context) == NetworkUtils.NetworkType.NETWORK_WIFI
                && wiFiDetail.wiFiIdentifier != WiFiIdentifier.EMPTY) {

            Log.e("Mira", "已连接到热点 ： " + wiFiDetail.wiFiIdentifier.ssid)
            // This holder writes `SP_WIFI_NAME` only in the connected branch, so the stored SSID
            // is not cleared by the other states.
            SharePreferenceUtil.put(binding.root.context, "SP_WIFI_NAME", wiFiDetail.wiFiIdentifier.ssid)

            binding.itemTvWifiState.text = "已连接"
            binding.itemTopTvNetSafe.text = "防蹭网"
            binding.itemTvWifiName.text = wiFiDetail.wiFiIdentifier.ssid
            binding.itemIvWifiState.setImageDrawable(ResourcesCompat.getDrawable(itemView.resources,
                    R.drawable.icon_wifi_connect,
                    null)
            )
        } else {
            // Covers both a non-Wi-Fi network and Wi-Fi with an `EMPTY` identifier. Every call
            // through this branch records a page-track event, so repeated updates record it
            // repeatedly.
            PageTrackUtils.trackPage(binding.root.context, "首页有WiFi未连接页面")
            Log.e("Mira", "已开Wi-Fi但未自动连接热点")

            binding.itemTvWifiState.text = "网络已连接"
            binding.itemTvWifiName.text = checkNetworkType() + " 信号加速中"
            binding.itemTopTvNetSafe.text = "安全检测"
            binding.itemIvWifiState.setImageDrawable(ResourcesCompat.getDrawable(itemView.resources,
                    R.drawable.ic_wifi_disconnected,
                    null)
            )
        }
        // Flushes the `viewDetail` assignment into the bound views immediately rather than on the
        // next frame.
        binding.executePendingBindings()
    }

    private fun checkNetworkType(): String {
        // Any network type other than `NETWORK_4G`, including Wi-Fi or no network, yields the "3G"
        // label.
        return if (NetworkUtils.getNetworkType(binding.root.context) == NetworkUtils.NetworkType.NETWORK_4G) {
            "4G"
        } else {
            "3G"
        }
    }

    /**
     * Hides exactly the four sections that `update` reveals and overwrites the state text, name
     * and icon. `viewDetail` keeps its previous value, so a later probe success still passes the
     * old detail.
     */
    fun displayUnConnectedView() {
        Log.e("Mira", "网络不可用")

        if (binding.itemLinLevel.visibility == View.VISIBLE) {
            binding.itemLinLevel.visibility = View.GONE
        }

        if(binding.itemRelBoost.visibility == View.VISIBLE){
            binding.itemRelBoost.visibility = View.GONE
        }

        if(binding.lottieView.visibility == View.VISIBLE){
            binding.lottieView.visibility = View.GONE
        }

        if(binding.itemTvWifiTip.visibility == View.VISIBLE){
            binding.itemTvWifiTip.visibility = View.GONE
        }

        binding.itemTvWifiState.text = "WiFi已关闭"
        binding.itemTvWifiName.text = "请打开WiFi开关，获取更多免费WiFi"
        binding.itemIvWifiState.setImageDrawable(ResourcesCompat.getDrawable(itemView.resources,
                R.drawable.icon_wifi_lost,
                null)
        )
    }

    private fun checkInternetConnection(context: Context) {
        // The probe runs off the main thread because `Socket.connect` blocks for up to the
        // timeout. A fresh pool is created on each tap, and only one task is submitted to it.
        val pool = Executors.newFixedThreadPool(4)
        pool.execute(object : Runnable {
            override fun run() {
                try {
                    val socket = Socket()
                    socket.connect(InetSocketAddress(System.getProperty("wifi.probe.host", "8.8.8.8"), Integer.getInteger("wifi.probe.port", 53)), 1500)
                    socket.close()

                    // UI work is posted to the view because this code runs on the pool thread.
                    // Wi-Fi is checked again when the post runs, and the info screen opens only if
                    // the device is still on Wi-Fi.
                    binding.root.post(
                            object : Runnable {
                                override fun run() {
                                    if (NetworkUtils.isConnectingToWifi(binding.root.context)) {
                                        WifiInfoActivity.start(binding.root.context, true, binding.viewDetail)
                                    }
                                }
                            })

                } catch (e: Exception) {
                    // Any failure of the connect, including a timeout, is treated as no
                    // connectivity and leads to a request to enable Wi-Fi on the main thread.
                    binding.root.post(object : Runnable {
                        override fun run() {
                            MainContext.wiFiManagerWrapper.enableWiFi()
                        }
                    })
                }

            }
        })
        // The pool's thread ends once the probe has run.
        pool.shutdown()
    }

    companion object {
        fun create(parent: ViewGroup): WifiConnectionView {

            // The view is inflated without attaching it to the parent, because RecyclerView adds
            // item views itself.
            val binding = DataBindingUtil.inflate<ItemWifiTopBinding>(
                    LayoutInflater.from(parent.context)
                    , R.layout.item_wifi_top
                    , parent,
                    false)
            return WifiConnectionView(binding)
        }
    }

}
