/*
 * Binds the three shortcut texts of the clean row, whose layout ids use underscores; for example,
 * item_tv_deep_clean becomes itemTvDeepClean.
 */
package com.ixnofen.wifi.databinding

import android.view.View
import android.widget.TextView
import com.ixnofen.wifi.R

/** Hand-written binding of layout item_wifi_clean (no data-binding compiler in this build). */
class ItemWifiCleanBinding(root: View) : BaseBinding(root) {
    val itemTvDeepClean: TextView = root.findViewById(R.id.item_tv_deep_clean)
    val itemTvBoost: TextView = root.findViewById(R.id.item_tv_boost)
    val itemTvCool: TextView = root.findViewById(R.id.item_tv_cool)
}
