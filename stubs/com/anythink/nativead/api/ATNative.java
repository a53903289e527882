package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATSDK;

/**
 * Stand-in for AnyThink's native ad loader (native and draw formats). No ad server here:
 * makeAdRequest answers onNativeAdLoadFail (ATSDK.noFill) and there is never a NativeAd to get.
 */
public class ATNative {
    private final String placementId;
    private final ATNativeNetworkListener listener;

    /**
     * The context goes unused here, while the SDK's loader requests ads with it.
     */
    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void makeAdRequest() {
        ATSDK.noFill(placementId, listener::onNativeAdLoadFail);
    }

    public NativeAd getNativeAd() {
        return null;
    }
}
