/*
 * Binds the junk screen's close toolbar, the RecyclerView for junk rows and the clean button; the
 * views are found once, when the binding is built.
 */
package com.ixnofen.wifi.databinding

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.ixnofen.wifi.R
import com.ixnofen.wifi.ui.widget.CloseToolbar

/** Hand-written binding of layout activity_rubbish (no data-binding compiler in this build). */
class ActivityRubbishBinding(root: View) : BaseBinding(root) {
    val myToolbar: CloseToolbar = root.findViewById(R.id.myToolbar)
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    val btClean: Button = root.findViewById(R.id.btClean)
}
