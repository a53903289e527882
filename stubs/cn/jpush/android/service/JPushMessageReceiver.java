/*
 * Stand-in for the JPush SDK's JPushMessageReceiver (push SDK, no registry serves it; there is no
 * push server). A broadcast names the callback in EXTRA_CALLBACK; its second argument comes from
 * EXTRA_VALUE and its third from EXTRA_SOURCE. The callbacks return the SDK's plain defaults.
 */
package cn.jpush.android.service;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String EXTRA_CALLBACK = "callback";
    public static final String EXTRA_VALUE = "value";
    public static final String EXTRA_SOURCE = "source";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Each callback gets a new, empty message object, not one filled from a received push as
        // the SDK's own receiver passes, so nothing can be read from these messages.
        NotificationMessage n = new NotificationMessage();
        JPushMessage m = new JPushMessage();
        boolean on = intent.getBooleanExtra(EXTRA_VALUE, false);
        String source = intent.getStringExtra(EXTRA_SOURCE);
        // String.valueOf turns a missing callback extra into the text "null", which matches no
        // case, so such a broadcast, like one naming an unknown callback, calls nothing.
        switch (String.valueOf(intent.getStringExtra(EXTRA_CALLBACK))) {
            case "getNotification": getNotification(context, n); break;
            case "onMessage": onMessage(context, new CustomMessage()); break;
            case "onNotifyMessageOpened": onNotifyMessageOpened(context, n); break;
            case "onNotifyMessageArrived": onNotifyMessageArrived(context, n); break;
            case "onNotifyMessageUnShow": onNotifyMessageUnShow(context, n); break;
            case "onNotifyMessageDismiss": onNotifyMessageDismiss(context, n); break;
            // EXTRA_VALUE is read as a string here but as a boolean for onConnected and
            // onNotificationSettingsCheck; a value of the other type gives null or false, since
            // Intent extras fall back to the default on a type mismatch.
            case "onRegister": onRegister(context, intent.getStringExtra(EXTRA_VALUE)); break;
            case "onConnected": onConnected(context, on); break;
            case "onCommandResult": onCommandResult(context, new CmdMessage()); break;
            case "onMultiActionClicked": onMultiActionClicked(context, intent); break;
            case "onTagOperatorResult": onTagOperatorResult(context, m); break;
            case "onCheckTagOperatorResult": onCheckTagOperatorResult(context, m); break;
            case "onAliasOperatorResult": onAliasOperatorResult(context, m); break;
            case "onMobileNumberOperatorResult": onMobileNumberOperatorResult(context, m); break;
            case "onNotificationSettingsCheck":
                // EXTRA_SOURCE is read as an int here but as a string for the three callbacks that
                // take a source, so one broadcast carries it in only one of these forms.
                onNotificationSettingsCheck(context, on, intent.getIntExtra(EXTRA_SOURCE, 0)); break;
            case "isNeedShowNotification": isNeedShowNotification(context, n, source); break;
            case "onInAppMessageArrived": onInAppMessageArrived(context, n); break;
            case "onInAppMessageClick": onInAppMessageClick(context, n); break;
            case "onInAppMessageDismiss": onInAppMessageDismiss(context, n); break;
            case "onInAppMessageUnShow": onInAppMessageUnShow(context, n); break;
            case "isNeedShowInAppMessage": isNeedShowInAppMessage(context, n, source); break;
            case "onSspNotificationWillShow": onSspNotificationWillShow(context, n, source); break;
            case "onPullInAppResult": onPullInAppResult(context, m); break;
        }
    }

    /** null: the SDK builds its own notification. */
    public Notification getNotification(Context context, NotificationMessage message) {
        return null;
    }

    public void onMessage(Context context, CustomMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageUnShow(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean connected) {
    }

    public void onCommandResult(Context context, CmdMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }

    public boolean isNeedShowNotification(Context context, NotificationMessage message, String source) {
        return true;
    }

    public void onInAppMessageArrived(Context context, NotificationMessage message) {
    }

    public void onInAppMessageClick(Context context, NotificationMessage message) {
    }

    public void onInAppMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onInAppMessageUnShow(Context context, NotificationMessage message) {
    }

    public boolean isNeedShowInAppMessage(Context context, NotificationMessage message, String source) {
        return true;
    }

    public boolean onSspNotificationWillShow(Context context, NotificationMessage message, String source) {
        return true;
    }

    public void onPullInAppResult(Context context, JPushMessage message) {
    }
}
