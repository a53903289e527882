/*
 * Stand-in for the GeTui SDK's GTServiceManager (push SDK, no registry serves it): the activity
 * that the SDK started to wake the app is done once it is handed over, so it is finished.
 */
package com.igexin.sdk;

import android.app.Activity;

public class GTServiceManager {
    private static final GTServiceManager INSTANCE = new GTServiceManager();

    public static GTServiceManager getInstance() {
        return INSTANCE;
    }

    public void onActivityCreate(Activity activity) {
        activity.finish();
    }
}
