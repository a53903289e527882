package com.anythink.splashad.api;

import android.app.Activity;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATMediationRequestInfo;
import com.anythink.core.api.ATSDK;

import java.util.Map;

/**
 * Stand-in for AnyThink's splash ad. No ad server here: loadAd answers onNoAdError (ATSDK.noFill),
 * so no ad is ever ready to show.
 */
public class ATSplashAd {
    private final String placementId;
    private ATSplashAdListener listener;
    private boolean loading;

    /**
     * The activity, request info and fetch timeout go unused, while the SDK loads with the
     * activity, falls back on the request info's network and stops waiting at the timeout.
     */
    public ATSplashAd(Activity activity, String placementId, ATMediationRequestInfo requestInfo,
                      ATSplashAdListener listener, int fetchAdTimeout) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public boolean isAdReady() {
        return false;
    }

    public void show(Activity activity, FrameLayout container) {
        // never ready, so there is nothing to put into the container
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loading, null);
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        // sizes for an ad that never comes
    }

    public void loadAd() {
        if (loading) {
            return;
        }
        loading = true;
        ATSDK.noFill(placementId, error -> {
            loading = false;
            if (listener != null) {
                listener.onNoAdError(error);
            }
        });
    }

    public void onDestory() {
        listener = null;
    }
}
