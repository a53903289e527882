package com.anythink.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.Consumer;

/**
 * Stand-in for the AnyThink ad SDK entry. There is no ad server here: every request of the
 * stand-in ad classes answers "no fill", posted on the main thread as the SDK delivers callbacks.
 */
public class ATSDK {
    private static boolean sDebug;

    /**
     * init only logs the app id and ignores the context and key, while the SDK's init sets itself
     * up with them.
     */
    public static void init(Context context, String appId, String appKey) {
        Log.i("anythink", "init " + appId);
    }

    public static void setNetworkLogDebug(boolean debug) {
        sDebug = debug;
    }

    public static void noFill(String placementId, Consumer<AdError> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdError error = new AdError("4001", "No fill, placement " + placementId);
            if (sDebug) {
                Log.d("anythink", error.getFullErrorInfo());
            }
            callback.accept(error);
        });
    }
}
