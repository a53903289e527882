package com.ixnofen.wifi.databinding

import android.view.View

/** Hand-written binding of layout activity_splash (no data-binding compiler in this build). */
class ActivitySplashBinding(root: View) : BaseBinding(root)
