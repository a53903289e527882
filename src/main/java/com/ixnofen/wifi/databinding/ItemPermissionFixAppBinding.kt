/*
 * Binds one row of the permission-fix list. Setting viewState marks the binding dirty and
 * schedules a rebind, whose bindVariables copies the entity's icon, title, content and action text
 * into the row.
 */
package com.ixnofen.wifi.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ixnofen.wifi.R
import com.ixnofen.wifi.ui.entity.SecurityEntryItemEntity

/** Hand-written binding of layout item_permission_fix_app (no data-binding compiler in this build). */
class ItemPermissionFixAppBinding(root: View) : BaseBinding(root) {
    val parentLayout: View = root.findViewById(R.id.parentLayout)
    val ivIcon: ImageView = root.findViewById(R.id.ivIcon)
    val tvTitle: TextView = root.findViewById(R.id.tvTitle)
    val tvContent: TextView = root.findViewById(R.id.tvContent)
    val tvItemFix: TextView = root.findViewById(R.id.tvItemFix)
    var viewState: SecurityEntryItemEntity? = null
        set(value) { field = value; invalidateAll() }

    override fun bindVariables() {
        // A null state changes nothing, so the row keeps whatever the last entity put there.
        viewState?.let {
            ivIcon.setImageDrawable(it.securityImageRes)
            tvTitle.text = it.securityTitle
            tvContent.text = it.securityContent
            tvItemFix.text = it.securityActionText
        }
    }
}
