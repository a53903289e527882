/*
 * Stand-in for the JPush SDK's JPushInterface (push SDK, no registry serves it): there is no push
 * server, so reportWakedData logs what it would report.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class JPushInterface {
    public static void reportWakedData(Context context, Bundle extras, int type) {
        Log.i("JPushInterface", "reportWakedData " + type + " " + extras);
    }
}
