/*
 * Keeps one process-wide context, set by init, and reads boolean flags from the default
 * SharedPreferences.
 */
package com.library.utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads the app's default preferences; init must run first (MainApplication.onCreate).
 */
public class FAdsPreference {
    private static Context sContext;

    public static void init(Context context) {
        // The application context is kept instead of the caller's, so the static field never holds
        // an activity.
        sContext = context.getApplicationContext();
    }

    /** Unset keys read false. */
    public static boolean getBoolean(String key) {
        return PreferenceManager.getDefaultSharedPreferences(sContext).getBoolean(key, false);
    }
}
