/*
 * The SDK's listener has more callbacks than these three, among them ones for show, click and
 * video events.
 */
package com.anythink.interstitial.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

/** Stand-in for AnyThink's interstitial ad callbacks. */
public interface ATInterstitialListener {
    void onInterstitialAdLoaded();

    void onInterstitialAdLoadFail(AdError adError);

    void onInterstitialAdClose(ATAdInfo entity);
}
