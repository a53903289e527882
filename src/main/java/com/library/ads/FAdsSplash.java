/*
 * Loads and shows an AnyThink splash ad in a caller-provided FrameLayout, reporting each stage to
 * analytics trackers and to an optional FAdsSplashListener. show first records a request. It then
 * stops with a failure if there is no network or the global ads switch preference is off.
 * Otherwise setAdListener sizes the container to the screen, builds an ATSplashAd, and either
 * shows it at once or loads it. The ad and an optional mediation request info are static, so one
 * splash is tracked at a time. A network-specific setter must be called before show for its info
 * to be used, and onDestroy clears both.
 */
package com.library.ads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATMediationRequestInfo;
import com.anythink.core.api.AdError;
import com.anythink.network.baidu.BaiduATRequestInfo;
import com.anythink.network.gdt.GDTATRequestInfo;
import com.anythink.network.ks.KSATRequestInfo;
import com.anythink.network.toutiao.TTATRequestInfo;
import com.anythink.splashad.api.ATSplashAd;
import com.library.bi.track.FAdsEventClick;
import com.library.bi.track.FAdsEventFail;
import com.library.bi.track.FAdsEventImpression;
import com.library.bi.track.FAdsEventInfo;
import com.library.bi.track.FAdsEventInfo1;
import com.library.bi.track.FAdsEventInventory;
import com.library.bi.track.FAdsEventRequest;
import com.library.utils.FAdsNetwork;
import com.library.utils.FAdsPreference;

import java.util.HashMap;
import java.util.Map;

public class FAdsSplash {
    public static boolean TURN_OFF = false;
    /**
     * Default load timeout in milliseconds, used by the shortest show overload; 6000 means six
     * seconds.
     */
    private static long TIME_OUT = 6000;
    private static ATSplashAd mATSplashAd;

    /**
     * Returns the network firm id of the top cached ad as text, or "" when there is no ad, no
     * status or no top ad info, or when an exception is thrown.
     */
    private static String getNetworkFirmId() {
        String adNetworkFirmId = "";
        try {
            if (mATSplashAd != null) {
                if (mATSplashAd.checkAdStatus() != null) {
                    if (mATSplashAd.checkAdStatus().getATTopAdInfo() != null) {
                        // Appending to "" turns the numeric id into its decimal text.
                        adNetworkFirmId += mATSplashAd.checkAdStatus().getATTopAdInfo().getNetworkFirmId();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adNetworkFirmId;

    }

    /**
     * Uses the same lookup as getNetworkFirmId but returns the top ad's publisher revenue, falling
     * back to 0.
     */
    private static double getPublisherRevenue() {
        double ecpm = 0;
        try {
            if (mATSplashAd != null) {
                if (mATSplashAd.checkAdStatus() != null) {
                    if (mATSplashAd.checkAdStatus().getATTopAdInfo() != null) {
                        ecpm = mATSplashAd.checkAdStatus().getATTopAdInfo().getPublisherRevenue();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ecpm;
    }

    /**
     * Sets the container's layout params to the full screen size in pixels. The container must
     * already have layout params, or getLayoutParams returns null and this throws. setAdListener
     * reads these sizes back and passes them as local extras.
     */
    private static void setOrientation(Activity activity, FrameLayout mSplashContainer) {
        ViewGroup.LayoutParams layoutParams = mSplashContainer.getLayoutParams();
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = activity.getResources().getDisplayMetrics().heightPixels;

    }

    /**
     * Shared by all splash requests; the last network-specific setter called wins, and the field
     * stays null until one is called.
     */
    private static ATMediationRequestInfo mATMediationRequestInfo;

    public static void setGDTATRequestInfo(String appId, String key, String placementId) {
        // Each setter pairs the network's app id and key with the placement id, which becomes the
        // ad source id.
        mATMediationRequestInfo = new GDTATRequestInfo(appId, key);
        mATMediationRequestInfo.setAdSourceId(placementId);
    }

    public static void setKSATRequestInfo(String appId, String key, String placementId) {
        mATMediationRequestInfo = new KSATRequestInfo(appId, key);
        mATMediationRequestInfo.setAdSourceId(placementId);
    }

    public static void setBaiduATRequestInfo(String appId, String key, String placementId) {
        mATMediationRequestInfo = new BaiduATRequestInfo(appId, key);
        mATMediationRequestInfo.setAdSourceId(placementId);
    }

    public static void setTTATRequestInfo(String appId, String key, boolean allowDownload, String placementId) {
        // The Toutiao variant also carries whether downloads are allowed.
        mATMediationRequestInfo = new TTATRequestInfo(appId, key, allowDownload);
        mATMediationRequestInfo.setAdSourceId(placementId);
    }

    public static ATMediationRequestInfo getATMediationRequestInfo() {
        return mATMediationRequestInfo;
    }

    public static void show(Activity activity, String unitId, FrameLayout mSplashContainer, FAdsSplashListener adListener) {
        show(activity, unitId, mSplashContainer, adListener, TIME_OUT);
    }

    public static void show(Activity activity, String unitId, FrameLayout mSplashContainer, FAdsSplashListener adListener, long timeout_ms) {
        show(activity, unitId, mSplashContainer, adListener, timeout_ms, "");
    }

    /**
     * Checks network and the global ads switch, then loads and shows the splash ad.
     */
    public static void show(Activity activity, String unitId, FrameLayout mSplashContainer, FAdsSplashListener adListener, long timeout_ms, final String scene) {
        // The request event is recorded before any check, so every call to show counts as a
        // request even when it fails right after.
        FAdsEventRequest.track(getName(), scene, unitId, activity.getClass().getName(), false, "", getNetworkFirmId());
        // Without a network connection, the listener gets a fixed failure message, the same text
        // is tracked as a failure, and nothing is loaded.
        if (!FAdsNetwork.isNetConnected(activity)) {
            if (adListener != null) {
                adListener.onSplashAdFailed("\u7f51\u7edc\u672a\u94fe\u63a5");
            }
            FAdsEventFail.track(getName(), scene, unitId, activity, getNetworkFirmId(), "\u7f51\u7edc\u672a\u94fe\u63a5", "");
            return;
        }
        // When the SP_ADS_SWITCH preference reads false, the call fails the same way with a
        // different fixed message.
        if (!FAdsPreference.getBoolean("SP_ADS_SWITCH")) {
            if (adListener != null) {
                adListener.onSplashAdFailed("\u5e7f\u544a\u5168\u5c40\u5173\u95ed");
            }
            FAdsEventFail.track(getName(), scene, unitId, activity, getNetworkFirmId(), "\u5e7f\u544a\u5168\u5c40\u5173\u95ed", "");
            return;
        }
        setAdListener(activity, unitId, mSplashContainer, adListener, timeout_ms, scene);
    }

    private static void setAdListener(Activity activity, String unitId, FrameLayout mSplashContainer, FAdsSplashListener adListener, long timeout_ms, final String scene) {
        // Each call builds a fresh listener that captures this call's activity, unit id,
        // container, listener and scene for all tracking.
        FAdsSplashATListener mSplashListener = new FAdsSplashATListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Inventory is tracked as soon as a load succeeds, before the ad is shown.
                FAdsEventInventory.track(FAdsSplash.getName(), scene, unitId, activity.getClass().getName(), FAdsSplash.getNetworkFirmId());
                if (adListener != null) {
                    // The extra load, click and show callbacks only reach listeners that are
                    // FAdsSplashListenerImpl; a plain FAdsSplashListener only hears about failure
                    // and close.
                    if (adListener instanceof FAdsSplashListenerImpl) {
                        ((FAdsSplashListenerImpl) adListener).onSplashAdLoad();
                    }
                }
                // Reads the static field rather than a captured ad; if the field is null or the ad
                // is not ready, a "not ready" failure is reported instead of showing.
                if (FAdsSplash.mATSplashAd != null && FAdsSplash.mATSplashAd.isAdReady()) {
                    FAdsSplash.mATSplashAd.show(activity, mSplashContainer);
                } else {
                    if (adListener != null) {
                        adListener.onSplashAdFailed("not ready");
                    }
                    FAdsEventFail.track(FAdsSplash.getName(), scene, unitId, activity, FAdsSplash.getNetworkFirmId(), "not ready", "");
                }
            }

            @Override
            public void onNoAdError(AdError adError) {
                super.onNoAdError(adError);
                // The failure is tracked with the full error info and code before the listener is
                // told.
                FAdsEventFail.track(FAdsSplash.getName(), scene, unitId, activity, FAdsSplash.getNetworkFirmId(), adError.getFullErrorInfo(), adError.getCode());
                if (adListener != null) {
                    adListener.onSplashAdFailed(adError.getFullErrorInfo());
                }
            }

            @Override
            public void onAdClick(ATAdInfo entity) {
                super.onAdClick(entity);
                FAdsEventClick.track(FAdsSplash.getName(), scene, unitId, activity.getClass().getName(), FAdsSplash.getNetworkFirmId());
                if (adListener != null) {
                    if (adListener instanceof FAdsSplashListenerImpl) {
                        ((FAdsSplashListenerImpl) adListener).onSplashAdClicked();
                    }
                }
            }

            @Override
            public void onAdShow(ATAdInfo entity) {
                super.onAdShow(entity);
                // Revenue is read from the top ad at show time and sent with the impression event;
                // two more info events record the shown ad's details.
                FAdsEventImpression.track(FAdsSplash.getPublisherRevenue(), FAdsSplash.getName(), scene, unitId, activity.getClass().getName(), FAdsSplash.getNetworkFirmId());
                FAdsEventInfo.track(activity, entity);
                FAdsEventInfo1.track(activity, entity);
                if (adListener != null) {
                    if (adListener instanceof FAdsSplashListenerImpl) {
                        ((FAdsSplashListenerImpl) adListener).onSplashAdShowed();
                    }
                }
            }

            @Override
            public void onAdDismiss(ATAdInfo entity) {
                super.onAdDismiss(entity);
                if (adListener != null) {
                    // Close is reported to any listener, not only FAdsSplashListenerImpl.
                    adListener.onSplashAdClosed();
                }
            }
        };
        // Sizing must happen before the layout params are read for the local extras below.
        setOrientation(activity, mSplashContainer);
        // Replaces the static ad with a new one; the timeout is narrowed to int, so the default
        // 6000 ms passes through unchanged.
        mATSplashAd = new ATSplashAd(activity, unitId, getATMediationRequestInfo(), mSplashListener, (int) timeout_ms);
        ViewGroup.LayoutParams layoutParams = mSplashContainer.getLayoutParams();
        Map<String, Object> localMap = new HashMap<String, Object>();
        // The screen width and height set by setOrientation are handed to the SDK under key_width
        // and key_height.
        localMap.put("key_width", layoutParams.width);
        localMap.put("key_height", layoutParams.height);
        mATSplashAd.setLocalExtra(localMap);
        // An ad that is already ready is shown immediately without calling loadAd.
        if (mATSplashAd.isAdReady()) {
            mATSplashAd.show(activity, mSplashContainer);
        } else {
            if (mATSplashAd.checkAdStatus() != null) {
                // If a load is already running, this call fails with a fixed message instead of
                // starting a second load.
                if (mATSplashAd.checkAdStatus().isLoading()) {
                    if (adListener != null) {
                        adListener.onSplashAdFailed("\u5f53\u524d\u5e7f\u544a\u6b63\u5728\u52a0\u8f7d\u4e2d");
                    }
                    FAdsEventFail.track(getName(), scene, unitId, activity, getNetworkFirmId(), "\u5f53\u524d\u5e7f\u544a\u6b63\u5728\u52a0\u8f7d\u4e2d", "");
                    return;
                }
            }
            // The result arrives asynchronously through the listener's onAdLoaded or onNoAdError.
            mATSplashAd.loadAd();
        }
    }

    /**
     * Drops the mediation info, then destroys and drops the ad. The next show starts from scratch
     * and uses no mediation info unless a setter is called again.
     */
    public static void onDestroy() {
        if (mATMediationRequestInfo != null) {
            mATMediationRequestInfo = null;
        }
        if (mATSplashAd != null) {
            mATSplashAd.onDestory();
            mATSplashAd = null;
        }
    }

    /**
     * Tag that labels every tracking event from this class.
     */
    private static String getName() {
        return "splash";
    }

}
