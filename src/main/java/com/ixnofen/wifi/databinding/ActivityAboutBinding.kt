/*
 * All views are found once, when the binding is built. The included toolbar is found by the
 * include's id, toolbarLayout, and wrapped in its own LayoutToolbarBinding.
 */
package com.ixnofen.wifi.databinding

import android.view.View
import android.widget.TextView
import com.ixnofen.wifi.R

/** Hand-written binding of layout activity_about (no data-binding compiler in this build). */
class ActivityAboutBinding(root: View) : BaseBinding(root) {
    val toolbarLayout = LayoutToolbarBinding(root.findViewById(R.id.toolbarLayout))
    val tvAppVersion: TextView = root.findViewById(R.id.tvAppVersion)
    val svUserAgreement: View = root.findViewById(R.id.sv_user_agreement)
    val svPrivacy: View = root.findViewById(R.id.sv_privacy)
}
