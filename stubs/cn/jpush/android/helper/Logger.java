/*
 * Stand-in for the JPush SDK's Logger (push SDK, no registry serves it): writes to the Android log.
 */
package cn.jpush.android.helper;

import android.util.Log;

public class Logger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
