/*
 * Binds the ad row's single FrameLayout, itemFlAd, found by id at construction.
 */
package com.ixnofen.wifi.databinding

import android.view.View
import android.widget.FrameLayout
import com.ixnofen.wifi.R

/** Hand-written binding of layout item_wifi_ad (no data-binding compiler in this build). */
class ItemWifiAdBinding(root: View) : BaseBinding(root) {
    val itemFlAd: FrameLayout = root.findViewById(R.id.itemFlAd)
}
