/*
 * Builds the tabs in code from an array and gives each an equal share of the width (zero width,
 * weight 1). Taps go to the context rather than to a set listener, so a host that does not
 * implement OnTabItemSelectListener hears nothing. setSelect marks the current tab by index.
 */
package com.ixnofen.wifi.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ixnofen.wifi.ui.entity.TabEntity

/**
 * MainActivity's tab bar: one tab per TabEntity, its icon and, unless null, its name. A tap is
 * reported to the hosting context when that is an [OnTabItemSelectListener].
 */
class MainTabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnTabItemSelectListener {
        fun onTabItemSelectListener(id: Int, position: Int)
    }

    fun init(data: Array<TabEntity>) {
        // Clearing first makes a repeated init replace the tabs instead of appending to them.
        removeAllViews()
        // 28 dp converted to pixels; for example, density 3 gives 84-pixel square icons.
        val iconSize = (28 * resources.displayMetrics.density).toInt()
        data.forEachIndexed { position, entity ->
            val tab = LinearLayout(context)
            tab.orientation = VERTICAL
            tab.gravity = Gravity.CENTER
            tab.addView(ImageView(context).apply { setImageResource(entity.drawableId) }, iconSize, iconSize)
            entity.name?.let { tab.addView(TextView(context).apply { setText(it); gravity = Gravity.CENTER }) }
            tab.setOnClickListener {
                (context as? OnTabItemSelectListener)?.onTabItemSelectListener(entity.drawableId, position)
            }
            addView(tab, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
    }

    /** Marks the tab at [position] selected; the others are dimmed. */
    fun setSelect(position: Int) {
        for (i in 0 until childCount) {
            getChildAt(i).isSelected = i == position
            // The selected tab is fully opaque and the others are at 0.4. A position outside the
            // range dims every tab.
            getChildAt(i).alpha = if (i == position) 1f else 0.4f
        }
    }
}
