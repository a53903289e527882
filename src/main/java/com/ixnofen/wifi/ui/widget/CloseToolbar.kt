/*
 * A LinearLayout built in code. The close icon and the title are added once in init, so they
 * always stay the first and second children.
 */
package com.ixnofen.wifi.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Title bar of the animation and result screens: a close icon followed by the title.
 */
class CloseToolbar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val close = ImageView(context).apply { setImageResource(android.R.drawable.ic_menu_close_clear_cancel) }
    private val title = TextView(context).apply { textSize = 18f }

    init {
        gravity = Gravity.CENTER_VERTICAL
        addView(close)
        addView(title)
    }

    fun setTitle(text: String) {
        title.text = text
    }

    /**
     * Only the icon gets the listener; taps on the title do nothing.
     */
    fun setOnClickCloseListener(listener: OnClickListener) {
        close.setOnClickListener(listener)
    }
}
