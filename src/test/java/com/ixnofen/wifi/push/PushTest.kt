/*
 * Drives the push entry points the way the SDKs reach them, through broadcasts, activity launches
 * and a service start. Their effects are checked through ShadowLog lines and the scheduled alarm.
 * Broadcasts and posted work run only when the main looper is idled, so checks idle before reading
 * logs. The two wake tests share assertWoken, which checks the exact Bi lines in order and then
 * the alarm.
 */
package com.ixnofen.wifi.push

import android.app.AlarmManager
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import cn.jpush.android.service.WakedResultReceiver
import com.igexin.sdk.GTIntentService
import com.ixnofen.wifi.push.getui.GeTuiIntentService
import com.ixnofen.wifi.push.getui.GeTuiProtectActivity
import com.ixnofen.wifi.push.jpush.CustomJPush2Activity
import com.ixnofen.wifi.push.jpush.CustomJPush3Activity
import com.ixnofen.wifi.push.jpush.CustomJPushActivity
import com.ixnofen.wifi.push.jpush.CustomPushMessageReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Jobs 14 to 17: the push entry points as the push SDKs start them. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Keeps only the message text of each entry for the tag, in logging order.
     */
    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The three wakeup_app steps were tracked in order and the wake-up alarm is due in 1000 ms. */
    private fun assertWoken(channel: String) {
        idle()
        // The comparison is exact, so any other Bi line logged during the wake fails the test; the
        // expected JSON also puts wakeup_channel before wakeup_step.
        assertEquals(listOf("触发", "Context不为空", "控制器请求成功").map {
            """{"event_name":"wakeup_app","properties":{"wakeup_channel":"$channel","wakeup_step":"$it"}}"""
        }, logs("Bi"))
        // This is the earliest scheduled alarm, and the !! fails the test if none was set.
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
        assertEquals("android.intent.action.WEEK_UP_CALLBACK", shadowOf(alarm.operation).savedIntent.action)
        // Idling does not move the test clock, so an alarm set during the wake for now plus 1000
        // ms still equals this sum.
        assertEquals(SystemClock.elapsedRealtime() + 1000, alarm.triggerAtMs)
    }

    @Test
    fun geTuiWakeTracksStepsSetsAlarmAndHandsOver() {
        val activity = Robolectric.buildActivity(GeTuiProtectActivity::class.java).setup().get()
        assertWoken("个推")
        // Bi.init(true) switches logging to DEBUG, so the first Bi line's level shows that debug
        // init ran before any tracking.
        assertEquals(Log.DEBUG, ShadowLog.getLogsForTag("Bi")[0].type) // initBi(true)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun jPushWakeTracksStepsAndSetsAlarm() {
        // setPackage keeps the broadcast inside this app, and the wake code extra is 1.
        app.sendBroadcast(
            Intent("cn.jpush.android.intent.WakedReceiver").setPackage(app.packageName)
                .putExtra(WakedResultReceiver.EXTRA_WAKE_CODE, 1)
        )
        assertWoken("极光")
    }

    @Test
    fun jPushRelayActivitiesReportAndFinish() {
        listOf(CustomJPushActivity::class.java, CustomJPush2Activity::class.java, CustomJPush3Activity::class.java)
            .forEachIndexed { i, type ->
                val controller = Robolectric.buildActivity(type, Intent().putExtra("msg_id", "1")).setup()
                assertTrue(controller.get().isFinishing)
                // Each activity adds two JPushInterface lines in all, so its first line sits at
                // index 2i; the Bundle text shows that the launch extras passed through.
                assertEquals("reportWakedData 8 Bundle[{msg_id=1}]", logs("JPushInterface")[2 * i])
                // After a second, empty intent, this activity's lines must total exactly two.
                controller.newIntent(Intent())
                assertEquals(2 * i + 2, logs("JPushInterface").size)
            }
    }

    @Test
    fun pushCallbacksLogAndPassTheSdkDefaultsThrough() {
        // EXTRA_CALLBACK names the receiver callback the SDK dispatches to, and only onRegister
        // must log.
        app.sendBroadcast(
            Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").setPackage(app.packageName)
                .putExtra(JPushMessageReceiver.EXTRA_CALLBACK, "onRegister")
        )
        idle()
        assertEquals(listOf("onRegister"), logs("CustomPushMessageReceiver"))
        val receiver = CustomPushMessageReceiver()
        val message = NotificationMessage()
        // Called directly, the receiver returns the SDK defaults: no custom notification, and true
        // for every show check.
        assertNull(receiver.getNotification(app, message))
        assertTrue(receiver.isNeedShowNotification(app, message, "jpush"))
        assertTrue(receiver.isNeedShowInAppMessage(app, message, "jpush"))
        assertTrue(receiver.onSspNotificationWillShow(app, message, "jpush"))

        // The start intent names the callback and its value, here a client id.
        val start = Intent().putExtra(GTIntentService.EXTRA_CALLBACK, "onReceiveClientId")
            .putExtra(GTIntentService.EXTRA_VALUE, "cid")
        // startCommand with flags 0 and start id 1 runs one command on the created service.
        val service = Robolectric.buildService(GeTuiIntentService::class.java, start).create().startCommand(0, 1).get()
        assertEquals(listOf("onReceiveClientId -> clientid = cid"), logs("GeTuiIntentService"))
        // The service must stop itself after handling the command.
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
