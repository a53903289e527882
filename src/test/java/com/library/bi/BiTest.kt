/*
 * Fires two page-tracking events and one ad-failure event, then reads the lines logged under the
 * Bi tag and expects each as JSON, in firing order.
 */
package com.library.bi

import android.app.Activity
import com.ixnofen.wifi.bi.track.page.PageClickType
import com.ixnofen.wifi.bi.track.page.PageTrackUtils
import com.library.bi.track.FAdsEventFail
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** Job 20: each event is logged by Bi as its name and snake_case properties, serialised by Gson. */
@RunWith(RobolectricTestRunner::class)
class BiTest {

    @Test
    fun pageAndAdEventsAreSerialised() {
        val context = RuntimeEnvironment.getApplication()
        PageTrackUtils.trackPage(context, "安全中心页面")
        PageTrackUtils.trackElement(context, PageClickType.APP_CLICK.eventName, "安全中心开启无障碍权限按钮")
        // Only created, not set up, since just its class name goes into the event.
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        FAdsEventFail.track("splash", "", "unit", activity, "", "no fill", "4001")
        // The positional arguments of FAdsEventFail.track map in order to ad_name, scene, unit_id,
        // activity, firm_id, msg and code; empty strings stay in the output as empty values.
        assertEquals(
            listOf(
                """{"event_name":"page_view","properties":{"page_name":"安全中心页面"}}""",
                """{"event_name":"app_click","properties":{"page_element":"安全中心开启无障碍权限按钮"}}""",
                """{"event_name":"ad_fail","properties":{"ad_name":"splash","scene":"","unit_id":"unit",""" +
                    """"activity":"android.app.Activity","firm_id":"","msg":"no fill","code":"4001"}}"""
            ),
            ShadowLog.getLogsForTag("Bi").map { it.msg })
    }
}
