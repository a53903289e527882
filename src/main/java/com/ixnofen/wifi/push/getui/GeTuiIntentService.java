/*
 * Receives Getui SDK callbacks for the app. Only the client id callback does any work: it writes
 * the id to the error log. All the other overrides are empty, so those events are dropped here.
 */
package com.ixnofen.wifi.push.getui;

import android.content.Context;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public class GeTuiIntentService extends GTIntentService {

    private static final String TAG = GeTuiIntentService.class.getSimpleName();

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {

    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // The client id is only logged, not stored or sent anywhere, so any other use of it has to
        // be added in this method.
        Log.e(TAG, "onReceiveClientId -> " + "clientid = " + clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {

    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }
}
