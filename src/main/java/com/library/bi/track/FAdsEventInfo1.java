/*
 * Has the same properties as FAdsEventInfo, read the same way from ATAdInfo, but logs them under
 * the event name ad_info1.
 */
package com.library.bi.track;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;

/**
 * The shown ad's network and revenue.
 */
public class FAdsEventInfo1 {
    public static void track(Activity activity, ATAdInfo info) {
        Events.track("ad_info1", "activity", activity.getClass().getName(), "firm_id", info.getNetworkFirmId(),
                "revenue", info.getPublisherRevenue());
    }
}
