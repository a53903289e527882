/*
 * Logs ad_click with only the five placement properties and no extras.
 */
package com.library.bi.track;

public class FAdsEventClick {
    public static void track(String name, String scene, String unitId, String activityClassName, String firmId) {
        Events.trackAd("ad_click", name, scene, unitId, activityClassName, firmId);
    }
}
