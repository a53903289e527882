/*
 * Exposes the permission-fix screen's fix button, toolbar, two content texts, list and count text
 * as typed properties, each bound by id at construction. The binding holds no variables, so the
 * screen sets every value itself.
 */
package com.ixnofen.wifi.databinding

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.ixnofen.wifi.R

/** Hand-written binding of layout activity_fix_permission_app (no data-binding compiler in this build). */
class ActivityFixPermissionAppBinding(root: View) : BaseBinding(root) {
    val btFix: Button = root.findViewById(R.id.btFix)
    val toolBar: Toolbar = root.findViewById(R.id.toolBar)
    val tvContent1: TextView = root.findViewById(R.id.tvContent1)
    val tvContent2: TextView = root.findViewById(R.id.tvContent2)
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    val tvCount: TextView = root.findViewById(R.id.tvCount)
}
