/*
 * Requests one native ad per show call. On load, it sizes and fills the caller's container, then
 * tells the listener the ad is ready. Failures go straight to the listener. The ATNative is kept
 * in a field because the load callback reads the ad back from it.
 */
package com.library.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeNetworkListener;

/**
 * A native ad through ATNative, rendered into the caller's container, which gets the height of
 * the size's aspect ratio at the screen width.
 */
public class FAdsNative {
    private ATNative mATNative;

    public void show(Activity activity, String placementId, FAdsNativeSize size, ViewGroup container,
                     FAdsNativeListener listener, String scenarioId) {
        mATNative = new ATNative(activity, placementId, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                // The container must already have layout params. The height is the screen width ×
                // size.height / size.width in integer math, with the multiply done first to keep
                // precision; for example, a 1080-pixel width and a 16×9 size give 607.
                container.getLayoutParams().height = FAdsPxUtil.width(activity) * size.height / size.width;
                container.removeAllViews();
                mATNative.getNativeAd().renderAdContainer(container, null);
                listener.onAdReady();
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                listener.onAdFailed(adError.getFullErrorInfo());
            }
        });
        mATNative.makeAdRequest();
    }
}
