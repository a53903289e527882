/*
 * Passes the extras of the starting intent to JPush as waked data and closes right away, repeating
 * this for every new intent delivered to the running instance. Its two siblings differ only in
 * class name.
 */
package com.ixnofen.wifi.push.jpush;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.helper.Logger;

public class CustomJPushActivity extends Activity {
    private static final String TAG = CustomJPushActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleStart();
    }

    /**
     * Without its own try block, an exception from reportWakedData would skip finish and leave the
     * activity open.
     */
    private void handleStart() {

        // handle received data
        try {
            if (getIntent() != null) {
                JPushInterface.reportWakedData(this, getIntent().getExtras(), 8);
            }
        } catch (Throwable e) {
            Logger.d(TAG, "handle start error#" + e);
        }

        // finish
        try {
            finish();
        } catch (Throwable e) {
            Logger.d(TAG, "finish error#" + e);
        }
    }

    /**
     * Relaunching this instance reports the new intent's extras and finishes again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed because getIntent otherwise keeps returning the intent from
        // creation, so handleStart would report the old extras.
        setIntent(intent);
        handleStart();
    }
}
