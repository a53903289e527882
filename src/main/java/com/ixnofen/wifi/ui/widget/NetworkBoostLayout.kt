/*
 * A vertical LinearLayout whose first two children are the header views. Every addItem appends
 * below them, and nothing here removes rows, so each step should be added only once.
 */
package com.ixnofen.wifi.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.ixnofen.wifi.ui.entity.NetworkItem

/**
 * The list of boost steps under the animation: a title, the network name when one is set, then one
 * row (icon, title, subtitle) per added item.
 */
class NetworkBoostLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val title = TextView(context).apply { textSize = 16f }
    /**
     * Stays hidden, taking no space, until setWifiName is called.
     */
    private val wifiName = TextView(context).apply { visibility = GONE }

    init {
        orientation = VERTICAL
        addView(title)
        addView(wifiName)
    }

    fun setTitle(text: String) {
        title.text = text
    }

    fun setWifiName(name: String) {
        wifiName.text = name
        wifiName.visibility = VISIBLE
    }

    fun addItem(item: NetworkItem) {
        addView(TextView(context).apply {
            text = "${item.title}\n${item.subTitle}"
            // The icon is drawn at its intrinsic size to the left of the two text lines.
            setCompoundDrawablesWithIntrinsicBounds(item.iconRes, 0, 0, 0)
        })
    }
}
