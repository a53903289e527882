/*
 * Hosts each ad tab's fragment in a bare FragmentActivity and checks what fills it: the news tab's
 * Baidu feed view, and the video tab's spinner, failure view and stay tracking. JUnit creates a
 * new test instance per test, so each test gets its own resumed activity.
 */
package com.ixnofen.wifi.ui.main.fragment

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.anythink.core.api.ATSDK
import com.ixnofen.wifi.R
import com.library.view.baidu.FAdsBaiduView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AdTabsTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()

    private fun host(fragment: Fragment): View {
        // commitNow runs the transaction at once, so the fragment's view exists when this returns.
        activity.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.requireView()
    }

    @Test
    fun newsTabIsFilledByTheFeedView() {
        val newsLayout = host(NewsFragment.newInstance()).findViewById<ViewGroup>(R.id.newsLayout)
        // The feed view must be the layout's first child and fill it in both directions.
        val feed = newsLayout.getChildAt(0)
        assertTrue(feed is FAdsBaiduView)
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, feed.layoutParams.width)
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, feed.layoutParams.height)
    }

    @Test
    fun videoTabSpinsThenShowsNoWifiWhenTheAdFailsAndTracksTheStay() {
        ATSDK.setNetworkLogDebug(true) // logs each ad answer
        val fragment = VideoFragment.newInstance()
        val view = host(fragment)
        val spinner = view.findViewById<View>(R.id.fmAvi)
        val noWifi = view.findViewById<View>(R.id.noWifi)
        // Before the looper runs the load is still pending, so the spinner shows and the failure
        // view is hidden.
        assertEquals(View.VISIBLE, spinner.visibility)
        assertEquals(View.GONE, noWifi.visibility)

        shadowOf(Looper.getMainLooper()).idle()
        // one request: the first resume does not load again while the first load is under way
        assertEquals(1, ShadowLog.getLogsForTag("anythink").count { "YOUR_NATIVE_DRAW_POS_ID" in it.msg })
        // After the failed answer the spinner hides and the failure view shows.
        assertEquals(View.GONE, spinner.visibility)
        assertEquals(View.VISIBLE, noWifi.visibility)

        // Backdating startTime by 5000 ms makes the stop event report 5.0 seconds.
        fragment.startTime = System.currentTimeMillis() - 5_000
        // Pausing the activity pauses the fragment, which logs the stop event; the start event
        // came from the first resume, with 0.0 seconds.
        activity.pause()
        // Only ui_event lines are counted, so ad events in the Bi log are ignored.
        val events = ShadowLog.getLogsForTag("Bi").map { it.msg }.filter { "ui_event" in it }
        assertEquals(2, events.size)
        assertTrue(events[0], "\"seconds\":0.0" in events[0] && "\"action\":\"start\"" in events[0])
        assertTrue(events[1], "\"seconds\":5.0" in events[1] && "\"action\":\"stop\"" in events[1])
    }
}
