/*
 * Stand-in for the JPush SDK's WakedResultReceiver (push SDK, no registry serves it): a wake
 * broadcast calls onWake with the wake code from EXTRA_WAKE_CODE.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WakedResultReceiver extends BroadcastReceiver {
    public static final String EXTRA_WAKE_CODE = "wake_code";

    @Override
    public void onReceive(Context context, Intent intent) {
        onWake(intent.getIntExtra(EXTRA_WAKE_CODE, 0));
    }

    /**
     * The SDK's default: nothing further to do.
     */
    public void onWake(int wakeCode) {
    }
}
