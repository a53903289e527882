/*
 * Binds the video fragment's no-Wi-Fi view and its ContentLoadingProgressBar, both found by id at
 * construction.
 */
package com.ixnofen.wifi.databinding

import android.view.View
import androidx.core.widget.ContentLoadingProgressBar
import com.ixnofen.wifi.R

/** Hand-written binding of layout fragment_video (no data-binding compiler in this build). */
class FragmentVideoBinding(root: View) : BaseBinding(root) {
    val noWifi: View = root.findViewById(R.id.noWifi)
    val fmAvi: ContentLoadingProgressBar = root.findViewById(R.id.fmAvi)
}
