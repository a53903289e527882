/*
 * Sends a ui_event whose properties keep the order fragment, activity, seconds, action; AdTabsTest
 * sees seconds 0.0 on start and 5.0 on stop.
 */
package com.library.bi.track;

/**
 * A screen's UI event: "start" when it shows, "stop" with the seconds it stayed.
 */
public class BiUIEventModel {
    public static void track(String fragmentClass, String activityClass, Float seconds, String action) {
        Events.track("ui_event", "fragment", fragmentClass, "activity", activityClass, "seconds", seconds,
                "action", action);
    }
}
