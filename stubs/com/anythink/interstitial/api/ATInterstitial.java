package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATSDK;

/**
 * Stand-in for AnyThink's interstitial ad. No ad server here: load answers
 * onInterstitialAdLoadFail (ATSDK.noFill); no ad is ever ready.
 */
public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;

    /**
     * The context goes unused here, while the SDK's interstitial loads and shows with it.
     */
    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        ATSDK.noFill(placementId, error -> {
            if (listener != null) {
                listener.onInterstitialAdLoadFail(error);
            }
        });
    }

    public boolean isAdReady() {
        return false;
    }

    public void show(Activity activity) {
        // never ready, so there is nothing to show
    }
}
