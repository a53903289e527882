/*
 * Preloads one native ad per instance. load starts the request, the success callback keeps the ad,
 * and onDestroy releases it. A failure is only logged, which leaves the field null.
 */
package com.library.ads;

import android.app.Activity;
import android.util.Log;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;

/**
 * Loads a native ad and keeps it until onDestroy.
 */
public class FAdsNative3 {
    private ATNative mATNative;
    private NativeAd mNativeAd;

    public void load(Activity activity, String placementId) {
        mATNative = new ATNative(activity, placementId, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                // Kept only on success; until then, onDestroy has nothing to release.
                mNativeAd = mATNative.getNativeAd();
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                Log.e("FAdsNative3", adError.getFullErrorInfo());
            }
        });
        mATNative.makeAdRequest();
    }

    public void onDestroy() {
        if (mNativeAd != null) {
            mNativeAd.destory();
            // Cleared so a second onDestroy does nothing.
            mNativeAd = null;
        }
    }
}
