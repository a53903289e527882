/*
 * Binds the news fragment's single container, newsLayout, found by id when the binding is built.
 */
package com.ixnofen.wifi.databinding

import android.view.View
import android.widget.RelativeLayout
import com.ixnofen.wifi.R

/** Hand-written binding of layout fragment_news (no data-binding compiler in this build). */
class FragmentNewsBinding(root: View) : BaseBinding(root) {
    val newsLayout: RelativeLayout = root.findViewById(R.id.newsLayout)
}
