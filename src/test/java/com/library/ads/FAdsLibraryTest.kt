/*
 * Exercises the ad library's splash and content-page entry points inside a plain FragmentActivity,
 * recording every listener callback as a string in events so tests compare call sequences. Each
 * test gets a fresh activity and list from its own test-class instance. Splash failures that need
 * no load come back synchronously, while a real load reports only after the main looper is idled.
 * The content page reports page enter and leave by position.
 */
package com.library.ads

import android.app.Activity
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.ixnofen.common.util.SharePreferenceUtil
import com.kwad.sdk.api.KsAdSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FAdsLibraryTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    private val events = mutableListOf<String>()

    /**
     * show receives a listener that appends the failure message, or closed, to events.
     */
    private fun showSplash(): FrameLayout {
        val container = FrameLayout(activity.get())
        activity.get().setContentView(container)
        FAdsSplash.show(activity.get(), "unit", container, object : FAdsSplashListener {
            override fun onSplashAdFailed(message: String) { events += message }
            override fun onSplashAdClosed() { events += "closed" }
        })
        return container
    }

    private val ksListener = object : FAdsKsVideoListener {
        override fun onPageEnter(position: Int) { events += "enter $position" }
        override fun onPageLeave(position: Int) { events += "leave $position" }
        override fun onError(msg: String) { events += "error" }
    }

    @Test
    fun splashFailsAtOnceWithoutNetworkOrWhileAdsAreSwitchedOff() {
        // The original network is kept so the second call runs with it restored and fails only for
        // the ads switch being off.
        val connectivity = activity.get().getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        showSplash()
        shadowOf(connectivity).setActiveNetworkInfo(network)
        showSplash()
        assertEquals(listOf("\u7f51\u7edc\u672a\u94fe\u63a5", "\u5e7f\u544a\u5168\u5c40\u5173\u95ed"), events)
    }

    @Test
    fun splashLoadsFullScreenAndReportsNoFillLater() {
        // Turning SP_ADS_SWITCH on lets the splash get past its early checks and start a load.
        SharePreferenceUtil.put(activity.get(), "SP_ADS_SWITCH", true)
        val container = showSplash()
        // show stretches the container to the screen width and reports nothing until the looper
        // runs.
        assertEquals(activity.get().resources.displayMetrics.widthPixels, container.layoutParams.width)
        assertEquals(emptyList<String>(), events)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, events.size)
        assertTrue(events[0], "No fill" in events[0])
    }

    @Test
    fun contentPageReportsPageEnterAndLeaveAsPositions() {
        val page = FAdsKsVideo.show(activity.get(), "1", ksListener)
        activity.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // Pausing the hosting activity ends the page, so leave 0 follows enter 0.
        activity.pause()
        assertEquals(listOf("enter 0", "leave 0"), events)
    }

    @Test
    fun entryElementFailsBeforeInitKsAndOpensTheContentPageAfter() {
        // static SDK state outlives a test: start from "never initialised"
        KsAdSDK::class.java.getDeclaredField("sConfig").apply { isAccessible = true }.set(null, null)
        val layout = RelativeLayout(activity.get())
        // Before initKs the element fails through onError and adds nothing to the layout.
        FAdsKsVideo.show(activity.get(), "42", layout, ksListener)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("error"), events)
        assertEquals(0, layout.childCount)

        FAdsKsVideo.initKs(activity.get(), "app")
        FAdsKsVideo.show(activity.get(), "42", layout, ksListener)
        shadowOf(Looper.getMainLooper()).idle()
        // After initKs the element's child opens FAdsKsVideoItemActivity with the slot id, and
        // that activity hosts a fragment in android.R.id.content.
        layout.getChildAt(0).performClick()
        val intent = shadowOf(activity.get()).nextStartedActivity
        assertEquals(FAdsKsVideoItemActivity::class.java.name, intent.component!!.className)
        assertEquals("42", intent.getStringExtra("SLOT_ID"))
        val item = Robolectric.buildActivity(FAdsKsVideoItemActivity::class.java, intent).setup().get()
        assertNotNull(item.supportFragmentManager.findFragmentById(android.R.id.content))
    }
}
