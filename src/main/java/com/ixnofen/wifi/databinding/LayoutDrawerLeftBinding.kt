/*
 * Binds the left drawer's three texts for terms of service, privacy and contact;
 * ActivityMainBinding builds it over the included drawer root.
 */
package com.ixnofen.wifi.databinding

import android.view.View
import android.widget.TextView
import com.ixnofen.wifi.R

/** Hand-written binding of layout layout_drawer_left (no data-binding compiler in this build). */
class LayoutDrawerLeftBinding(root: View) : BaseBinding(root) {
    val tvTermOfService: TextView = root.findViewById(R.id.tv_term_of_service)
    val tvPrivacy: TextView = root.findViewById(R.id.tv_privacy)
    val tvContactUs: TextView = root.findViewById(R.id.tv_contact_us)
}
