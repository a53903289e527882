/*
 * Requests a native ad and, on load, wraps it in a new AdFragment handed to the listener, which
 * decides where the fragment goes. The host forwards its lifecycle through onPause, onResume and
 * onDestroy. These pass on to the loaded ad and do nothing before one arrives.
 */
package com.library.ads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;

/**
 * A full-screen draw (video) native ad through ATNative, handed over as a Fragment.
 */
public class FAdsNativeDraw {
    /**
     * Kept in a field because the load callback reads the ad back from it.
     */
    private ATNative mATNative;
    private NativeAd mNativeAd;

    public void show(FragmentActivity activity, String posId, FAdsNativeDrawListener listener) {
        mATNative = new ATNative(activity, posId, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                mNativeAd = mATNative.getNativeAd();
                AdFragment fragment = new AdFragment();
                // Set on the field before the fragment is attached, so onCreateView finds the ad.
                fragment.mNativeAd = mNativeAd;
                listener.onAdReady(fragment);
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                listener.onAdFailed(adError.getFullErrorInfo());
            }
        });
        mATNative.makeAdRequest();
    }

    public void onPause() {
        if (mNativeAd != null) {
            mNativeAd.onPause();
        }
    }

    public void onResume() {
        if (mNativeAd != null) {
            mNativeAd.onResume();
        }
    }

    public void onDestroy() {
        if (mNativeAd != null) {
            mNativeAd.destory();
            // Cleared so that later pause, resume or destroy calls do nothing.
            mNativeAd = null;
        }
    }

    /** Shows the ad; one restored without its ad stays empty. */
    public static class AdFragment extends Fragment {
        NativeAd mNativeAd;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Each view creation renders the ad again into a new container.
            FrameLayout view = new FrameLayout(inflater.getContext());
            if (mNativeAd != null) {
                mNativeAd.renderAdContainer(view, null);
            }
            return view;
        }
    }
}
