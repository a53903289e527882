/*
 * Binds the main screen's drawer, tab view and pager. The included left drawer is wrapped in a
 * nested LayoutDrawerLeftBinding, which also tags that drawer root with its own binding.
 */
package com.ixnofen.wifi.databinding

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager
import com.ixnofen.wifi.R
import com.ixnofen.wifi.ui.widget.MainTabView

/** Hand-written binding of layout activity_main (no data-binding compiler in this build). */
class ActivityMainBinding(root: View) : BaseBinding(root) {
    val drawableLayout: DrawerLayout = root.findViewById(R.id.drawableLayout)
    val tabLayout: MainTabView = root.findViewById(R.id.tabLayout)
    val viewPager: ViewPager = root.findViewById(R.id.viewPager)
    val drawerLeft = LayoutDrawerLeftBinding(root.findViewById(R.id.drawerLeft))
}
