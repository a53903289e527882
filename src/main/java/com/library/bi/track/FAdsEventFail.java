/*
 * Logs ad_fail with the placement properties, then msg and code; the activity is reduced to its
 * class name, so it must be non-null.
 */
package com.library.bi.track;

import android.app.Activity;

public class FAdsEventFail {
    public static void track(String name, String scene, String unitId, Activity activity, String firmId, String msg,
                             String code) {
        Events.trackAd("ad_fail", name, scene, unitId, activity.getClass().getName(), firmId, "msg", msg,
                "code", code);
    }
}
