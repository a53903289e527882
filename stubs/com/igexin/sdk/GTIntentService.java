/*
 * Stand-in for the GeTui SDK's GTIntentService (push SDK, no registry serves it; there is no push
 * server). A start names the callback in EXTRA_CALLBACK, its second argument comes from EXTRA_VALUE;
 * then the service stops itself.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * Runs one abstract callback for each start, picked by the EXTRA_CALLBACK string, and hands it
 * message objects that carry no data. It then stops that start. A missing or unknown name runs no
 * callback.
 */
public abstract class GTIntentService extends Service {
    public static final String EXTRA_CALLBACK = "callback";
    public static final String EXTRA_VALUE = "value";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        switch (String.valueOf(intent.getStringExtra(EXTRA_CALLBACK))) {
            case "onReceiveMessageData": onReceiveMessageData(this, new GTTransmitMessage()); break;
            case "onReceiveClientId": onReceiveClientId(this, intent.getStringExtra(EXTRA_VALUE)); break;
            case "onReceiveOnlineState": onReceiveOnlineState(this, intent.getBooleanExtra(EXTRA_VALUE, false)); break;
            case "onReceiveCommandResult": onReceiveCommandResult(this, new GTCmdMessage()); break;
            case "onNotificationMessageArrived": onNotificationMessageArrived(this, new GTNotificationMessage()); break;
            case "onNotificationMessageClicked": onNotificationMessageClicked(this, new GTNotificationMessage()); break;
            case "onReceiveServicePid": onReceiveServicePid(this, intent.getIntExtra(EXTRA_VALUE, 0)); break;
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);

    public abstract void onReceiveServicePid(Context context, int pid);
}
