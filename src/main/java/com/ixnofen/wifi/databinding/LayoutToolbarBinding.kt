/*
 * Binds the shared toolbar layout, whose root must itself be a Toolbar or the cast throws
 * ClassCastException. The back arrow and the title are found inside that root.
 */
package com.ixnofen.wifi.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.ixnofen.wifi.R

/** Hand-written binding of layout layout_toolbar (no data-binding compiler in this build). */
class LayoutToolbarBinding(root: View) : BaseBinding(root) {
    /** The layout's root; an including layout's id replaces its own. */
    val toolbar = root as Toolbar
    val toolbarArrowBack: ImageView = root.findViewById(R.id.toolbarArrowBack)
    val toolbarTitle: TextView = root.findViewById(R.id.toolbarTitle)
}
