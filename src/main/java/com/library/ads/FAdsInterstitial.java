/*
 * A thin wrapper over ATInterstitial. load only warms the SDK for a placement. show builds a new
 * instance and attaches its listener before deciding between showing now and requesting. Load
 * failures and closes are forwarded to the optional caller listener.
 */
package com.library.ads;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;

/**
 * Interstitial ads through ATInterstitial; the SDK keeps loaded ads per placement id.
 */
public class FAdsInterstitial {

    public static void load(Activity activity, String placementId) {
        new ATInterstitial(activity, placementId).load();
    }

    /** Shows a ready ad, else loads one and shows it when it arrives. */
    public static void show(Activity activity, String placementId, FAdsInterstitialListener listener) {
        ATInterstitial ad = new ATInterstitial(activity, placementId);
        // The listener is attached before load, so the loaded callback is in place whenever the
        // request completes.
        ad.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                ad.show(activity);
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                // listener may be null; then failures and closes go unreported.
                if (listener != null) {
                    listener.onInterstitialAdShowFailed(adError.getFullErrorInfo());
                }
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                if (listener != null) {
                    listener.onInterstitialAdClosed();
                }
            }
        });
        if (ad.isAdReady()) {
            ad.show(activity);
        } else {
            ad.load();
        }
    }
}
