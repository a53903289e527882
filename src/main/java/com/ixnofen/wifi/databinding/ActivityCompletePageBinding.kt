/*
 * Holds the result page's close toolbar and result text, looked up once when the binding is built;
 * CompletePageActivity sets both in initialise.
 */
package com.ixnofen.wifi.databinding

import android.view.View
import android.widget.TextView
import com.ixnofen.wifi.R
import com.ixnofen.wifi.ui.widget.CloseToolbar

/** Hand-written binding of layout activity_complete_page (no data-binding compiler in this build). */
class ActivityCompletePageBinding(root: View) : BaseBinding(root) {
    val myToolbar: CloseToolbar = root.findViewById(R.id.myToolbar)
    val tvResult: TextView = root.findViewById(R.id.tvResult)
}
