/*
 * Log-based event sink: init sets the shared priority that every later track uses, and track
 * serializes the model with one shared Gson.
 */
package com.library.bi;

import android.util.Log;

import com.google.gson.Gson;

/**
 * Analytics without a server: each tracked event is written by Gson as one line to the log under
 * TAG. track works before init too (at info level).
 */
public class Bi {
    private static final String TAG = "Bi";
    private static final Gson GSON = new Gson();
    private static int sPriority = Log.INFO;

    /**
     * debug logs events at debug level instead of info.
     */
    public static void init(boolean debug) {
        sPriority = debug ? Log.DEBUG : Log.INFO;
    }

    public static void track(BiEventModel<?> model) {
        // Gson's default skips null fields, so a model with no properties prints only event_name.
        Log.println(sPriority, TAG, GSON.toJson(model));
    }
}
