/*
 * Logs ad_impression with the placement properties, then revenue as a boxed number at the end.
 */
package com.library.bi.track;

public class FAdsEventImpression {
    public static void track(double revenue, String name, String scene, String unitId, String activityClassName,
                             String firmId) {
        Events.trackAd("ad_impression", name, scene, unitId, activityClassName, firmId, "revenue", revenue);
    }
}
