/*
 * Checks both sides of the completion page. Its result line must show the size passed to start.
 * Once MainActivity is back in front, an interstitial request must appear in the anythink log.
 */
package com.ixnofen.wifi.ui.complete

import android.os.Looper
import android.widget.TextView
import com.ixnofen.wifi.MainApplication
import com.ixnofen.wifi.R
import com.ixnofen.wifi.ui.main.MainActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class CompletePageActivityTest {

    @Test
    fun pageShowsTheResultAndItsPostMakesTheMainScreenShowAnInterstitial() {
        (RuntimeEnvironment.getApplication() as MainApplication).initAds(true) // ad stand-in logs requests
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // Clearing what MainActivity started during setup makes the completion page the next
        // started activity, and clearing the log leaves only later requests.
        shadowOf(main.get()).clearNextStartedActivities()
        ShadowLog.clear()

        CompletePageActivity.start(main.get(), 4, "8 MB", "rubbish")
        val page = Robolectric.buildActivity(CompletePageActivity::class.java, shadowOf(main.get()).nextStartedActivity)
        // MainActivity is paused and stopped, as it would be under the new page.
        main.pause().stop()
        assertEquals("深度清理完成，已清理8 MB", page.setup().get().findViewById<TextView>(R.id.tvResult).text.toString())

        // Resuming MainActivity is the step that must trigger the request.
        main.restart().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowLog.getLogsForTag("anythink").any { "YOUR_INTERSTITIAL_AD_PLACEMENT_ID" in it.msg })
    }
}
