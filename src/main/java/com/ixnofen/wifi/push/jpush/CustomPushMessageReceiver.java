/*
 * Receives JPush callbacks for messages, notifications, in-app messages, tag, alias and
 * mobile-number operations, and connection state. Each callback writes its own name to the error
 * log and leaves the real handling to the base JPushMessageReceiver. No override changes its
 * arguments or results, so behaviour matches the base receiver apart from the log lines. Overrides
 * differ in whether they log before or after calling super. This matters only when super throws: a
 * log placed after super is then skipped.
 */
package com.ixnofen.wifi.push.jpush;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

public class CustomPushMessageReceiver extends JPushMessageReceiver {

    private static final String TAG = CustomPushMessageReceiver.class.getSimpleName();

    @Override
    public Notification getNotification(Context context, NotificationMessage message) {
        // Logging comes first, so the line appears even if building the notification fails. The
        // returned Notification is the base receiver's, unchanged.
        Log.e(TAG, "getNotification");
        return super.getNotification(context, message);
    }

    @Override
    public void onMessage(Context context, CustomMessage message) {
        // super runs before the log here, so the line shows only after the base handling of the
        // custom message returned normally.
        super.onMessage(context, message);
        Log.e(TAG, "onMessage");
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        super.onNotifyMessageOpened(context, message);
        Log.e(TAG, "onNotifyMessageOpened");
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        super.onNotifyMessageArrived(context, message);
        Log.e(TAG, "onNotifyMessageArrived");
    }

    @Override
    public void onNotifyMessageUnShow(Context context, NotificationMessage message) {
        super.onNotifyMessageUnShow(context, message);
        Log.e(TAG, "onNotifyMessageUnShow");
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        super.onNotifyMessageDismiss(context, message);
        Log.e(TAG, "onNotifyMessageDismiss");
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        // The registration id is passed on to super but is neither logged nor kept here.
        super.onRegister(context, registrationId);
        Log.e(TAG, "onRegister");
    }

    @Override
    public void onConnected(Context context, boolean connected) {
        // Only the callback name is logged; the connected flag itself is not recorded.
        Log.e(TAG, "onConnected");
        super.onConnected(context, connected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage message) {
        Log.e(TAG, "onCommandResult");
        super.onCommandResult(context, message);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e(TAG, "onMultiActionClicked");
        super.onMultiActionClicked(context, intent);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage message) {
        super.onTagOperatorResult(context, message);
        // Log placed after super, as in the other notification and tag callbacks that delegate
        // first.
        Log.e(TAG, "onTagOperatorResult");
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
        Log.e(TAG, "onCheckTagOperatorResult");
        super.onCheckTagOperatorResult(context, message);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage message) {
        // This callback logs under a literal tag instead of TAG, so filtering the log by the class
        // name will not show it.
        Log.e("hzh", "onAliasOperatorResult");
        super.onAliasOperatorResult(context, message);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
        Log.e(TAG, "onMobileNumberOperatorResult");
        super.onMobileNumberOperatorResult(context, message);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        // isOn and source reach super unchanged and do not appear in the log.
        Log.e(TAG, "onNotificationSettingsCheck");
        super.onNotificationSettingsCheck(context, isOn, source);
    }

    @Override
    public boolean isNeedShowNotification(Context context, NotificationMessage message, String source) {
        Log.e(TAG, "isNeedShowNotification");
        // The decision to show the notification belongs entirely to the base receiver; its boolean
        // is returned as is.
        return super.isNeedShowNotification(context, message, source);
    }

    @Override
    public void onInAppMessageArrived(Context context, NotificationMessage message) {
        Log.e(TAG, "onInAppMessageArrived");
        super.onInAppMessageArrived(context, message);
    }

    @Override
    public void onInAppMessageClick(Context context, NotificationMessage message) {
        Log.e(TAG, "onInAppMessageClick");
        super.onInAppMessageClick(context, message);
    }

    @Override
    public void onInAppMessageDismiss(Context context, NotificationMessage message) {
        Log.e(TAG, "onInAppMessageDismiss");
        super.onInAppMessageDismiss(context, message);
    }

    @Override
    public void onInAppMessageUnShow(Context context, NotificationMessage message) {
        Log.e(TAG, "onInAppMessageUnShow");
        super.onInAppMessageUnShow(context, message);
    }

    @Override
    public boolean isNeedShowInAppMessage(Context context, NotificationMessage message, String source) {
        Log.e(TAG, "isNeedShowInAppMessage");
        // As with notifications, whether the in-app message is shown is decided by super and
        // passed through unchanged.
        return super.isNeedShowInAppMessage(context, message, source);
    }

    @Override
    public boolean onSspNotificationWillShow(Context context, NotificationMessage message, String source) {
        Log.e(TAG, "onSspNotificationWillShow");
        // Returns the base receiver's answer unchanged, so this override adds only the log line.
        return super.onSspNotificationWillShow(context, message, source);
    }

    @Override
    public void onPullInAppResult(Context context, JPushMessage message) {
        Log.e(TAG, "onPullInAppResult");
        // Like the others, this logs the name only; the message content is not inspected.
        super.onPullInAppResult(context, message);
    }



}
