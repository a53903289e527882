/*
 * Binds the Wi-Fi fragment's SmartRefreshLayout, its menu and permission icons, the subtitle text
 * and the RecyclerView. There are no variables to bind, so all values are set directly on these
 * views.
 */
package com.ixnofen.wifi.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixnofen.wifi.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/** Hand-written binding of layout fragment_wifi (no data-binding compiler in this build). */
class FragmentWifiBinding(root: View) : BaseBinding(root) {
    val smartLayout: SmartRefreshLayout = root.findViewById(R.id.smartLayout)
    val ivMenu: ImageView = root.findViewById(R.id.ivMenu)
    val ivPermission: ImageView = root.findViewById(R.id.ivPermission)
    val recycleView: RecyclerView = root.findViewById(R.id.recycleView)
    val tvSubTitle: TextView = root.findViewById(R.id.tvSubTitle)
}
