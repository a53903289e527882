/*
 * Binds the web screen's WebView and its included toolbar, which is wrapped in a
 * LayoutToolbarBinding found through the include's id.
 */
package com.ixnofen.wifi.databinding

import android.view.View
import android.webkit.WebView
import com.ixnofen.wifi.R

/** Hand-written binding of layout activity_web (no data-binding compiler in this build). */
class ActivityWebBinding(root: View) : BaseBinding(root) {
    val toolbarLayout = LayoutToolbarBinding(root.findViewById(R.id.toolbarLayout))
    val webView: WebView = root.findViewById(R.id.webView)
}
