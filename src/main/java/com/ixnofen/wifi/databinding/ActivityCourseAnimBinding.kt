/*
 * Holds the course animation screen's toolbar, Lottie view, hint text and NetworkBoostLayout, each
 * looked up by id when the binding is constructed. A layout missing any of these ids makes
 * construction fail, because each property is declared non-null.
 */
package com.ixnofen.wifi.databinding

import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.ixnofen.wifi.R
import com.ixnofen.wifi.ui.widget.CloseToolbar
import com.ixnofen.wifi.ui.widget.NetworkBoostLayout

/** Hand-written binding of layout activity_course_anim (no data-binding compiler in this build). */
class ActivityCourseAnimBinding(root: View) : BaseBinding(root) {
    val myToolbar: CloseToolbar = root.findViewById(R.id.myToolbar)
    val lottieScan: LottieAnimationView = root.findViewById(R.id.lottieScan)
    val tvAnimHint: TextView = root.findViewById(R.id.tvAnimHint)
    val networkBoostLayout: NetworkBoostLayout = root.findViewById(R.id.networkBoostLayout)
}
