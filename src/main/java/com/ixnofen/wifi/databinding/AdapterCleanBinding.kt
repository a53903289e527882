/*
 * Binds one junk row. Setting viewState schedules a rebind, and bindVariables then shows the title
 * and the size as a readable file size.
 */
package com.ixnofen.wifi.databinding

import android.text.format.Formatter
import android.view.View
import android.widget.TextView
import com.ixnofen.wifi.R
import com.ixnofen.wifi.ui.adapter.state.RubbishViewState

/** Hand-written binding of layout adapter_clean (no data-binding compiler in this build). */
class AdapterCleanBinding(root: View) : BaseBinding(root) {
    val tvTitle: TextView = root.findViewById(R.id.tvTitle)
    val tvSize: TextView = root.findViewById(R.id.tvSize)
    var viewState: RubbishViewState? = null
        set(value) { field = value; invalidateAll() }

    override fun bindVariables() {
        viewState?.let {
            tvTitle.text = it.title
            // formatFileSize picks the unit from the byte count and uses the view's context for
            // the locale.
            tvSize.text = Formatter.formatFileSize(root.context, it.size)
        }
    }
}
