/*
 * Logs ad_inventory with only the five placement properties and no extras.
 */
package com.library.bi.track;

public class FAdsEventInventory {
    public static void track(String name, String scene, String unitId, String activityClassName, String firmId) {
        Events.trackAd("ad_inventory", name, scene, unitId, activityClassName, firmId);
    }
}
