/*
 * Holds the one animation helper the app uses, which stops a Lottie view's playback.
 */
package com.ixnofen.uicomponents.extension

import com.airbnb.lottie.LottieAnimationView

object AnimUtils {
    /** Cancels playback; a cancel does not count as the animation's end. */
    fun stopLottieAnim(view: LottieAnimationView) {
        view.cancelAnimation()
    }
}
