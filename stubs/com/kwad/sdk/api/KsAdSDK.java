package com.kwad.sdk.api;

import android.content.Context;

/**
 * Stand-in for the Kuaishou content SDK entry. No content server here: the load manager serves an
 * empty content page and, once init ran, a plain entry element (see KsLoadManager).
 */
public class KsAdSDK {
    static SdkConfig sConfig;

    public static void init(Context context, SdkConfig config) {
        sConfig = config;
    }

    public static KsLoadManager getLoadManager() {
        return new KsLoadManager();
    }
}
