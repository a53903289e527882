/*
 * Logs ad_request with the placement properties, then flag and extra; firmId is the last parameter
 * but lands among the placement keys, ahead of flag.
 */
package com.library.bi.track;

/**
 * An ad request. FAdsSplash passes false and "" for the two values after the activity.
 */
public class FAdsEventRequest {
    public static void track(String name, String scene, String unitId, String activityClassName, boolean flag,
                             String extra, String firmId) {
        Events.trackAd("ad_request", name, scene, unitId, activityClassName, firmId, "flag", flag, "extra", extra);
    }
}
