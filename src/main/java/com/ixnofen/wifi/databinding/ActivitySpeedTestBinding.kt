/*
 * Binds the speed test screen's close toolbar and the text that shows the speed, both found by id
 * once at construction.
 */
package com.ixnofen.wifi.databinding

import android.view.View
import android.widget.TextView
import com.ixnofen.wifi.R
import com.ixnofen.wifi.ui.widget.CloseToolbar

/** Hand-written binding of layout activity_speed_test (no data-binding compiler in this build). */
class ActivitySpeedTestBinding(root: View) : BaseBinding(root) {
    val myToolbar: CloseToolbar = root.findViewById(R.id.myToolbar)
    val tvSpeed: TextView = root.findViewById(R.id.tvSpeed)
}
