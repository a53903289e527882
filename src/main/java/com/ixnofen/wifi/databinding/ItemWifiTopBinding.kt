/*
 * Binds the status card of the Wi-Fi list. Seven of the ids are typed only as View, so only View
 * members can reach them without a cast.
 */
package com.ixnofen.wifi.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.ixnofen.wifi.R
import com.ixnofen.wifi.ui.wifi.WiFiDetail

/**
 * Hand-written binding of layout item_wifi_top (no data-binding compiler in this build). The holder
 * fills the views itself; viewDetail keeps the shown detail for the tap on the name.
 */
class ItemWifiTopBinding(root: View) : BaseBinding(root) {
    val itemLinWifiName: View = root.findViewById(R.id.item_lin_wifi_name)
    val itemTopWifiLevel: View = root.findViewById(R.id.item_top_wifi_level)
    val tvWifiBoost: View = root.findViewById(R.id.tv_wifi_boost)
    val itemTopTestSpeed: View = root.findViewById(R.id.item_top_test_speed)
    val itemTopNetSafe: View = root.findViewById(R.id.item_top_net_safe)
    val itemLinLevel: View = root.findViewById(R.id.itemLinLevel)
    val itemRelBoost: View = root.findViewById(R.id.itemRelBoost)
    /**
     * The Lottie view is typed exactly, so it can be passed straight to AnimUtils.stopLottieAnim.
     */
    val lottieView: LottieAnimationView = root.findViewById(R.id.lottieView)
    val itemTvWifiTip: TextView = root.findViewById(R.id.itemTvWifiTip)
    val itemTvWifiState: TextView = root.findViewById(R.id.itemTvWifiState)
    val itemTopTvNetSafe: TextView = root.findViewById(R.id.itemTopTvNetSafe)
    val itemTvWifiName: TextView = root.findViewById(R.id.itemTvWifiName)
    val itemIvWifiState: ImageView = root.findViewById(R.id.itemIvWifiState)
    /**
     * The setter still calls invalidateAll, which schedules executeBindings. This class does not
     * override bindVariables, so that pass changes no view, and storing a detail never updates the
     * card by itself.
     */
    var viewDetail: WiFiDetail? = null
        set(value) { field = value; invalidateAll() }
}
