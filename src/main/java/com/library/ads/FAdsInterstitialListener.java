/*
 * FAdsInterstitial.show's callbacks: a load failure with the SDK's error text, or the ad closed.
 */
package com.library.ads;

public interface FAdsInterstitialListener {
    void onInterstitialAdShowFailed(String msg);

    void onInterstitialAdClosed();
}
