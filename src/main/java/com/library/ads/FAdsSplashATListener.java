/*
 * Adapter that implements every ATSplashAdListener callback as a no-op, so a subclass overrides
 * only the events it handles and ignores the rest.
 */
package com.library.ads;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAdListener;

/**
 * ATSplashAdListener with empty callbacks, for FAdsSplash to override.
 */
public class FAdsSplashATListener implements ATSplashAdListener {
    @Override
    public void onAdLoaded() {
    }

    /**
     * A failed load ends here silently unless a subclass overrides it.
     */
    @Override
    public void onNoAdError(AdError adError) {
    }

    @Override
    public void onAdShow(ATAdInfo entity) {
    }

    @Override
    public void onAdClick(ATAdInfo entity) {
    }

    @Override
    public void onAdDismiss(ATAdInfo entity) {
    }
}
