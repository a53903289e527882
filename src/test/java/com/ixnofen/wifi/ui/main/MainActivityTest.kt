/*
 * Drives MainActivity with its module switches set per case, then checks the tab pager, the tab
 * strip and the side drawer. ModuleManager is set before each start, and the pages are then read
 * from the built activity. Every module is switched back on after each test.
 */
package com.ixnofen.wifi.ui.main

import android.os.Looper
import android.view.*
import androidx.core.view.GravityCompat.START
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager
import com.ixnofen.common.util.SharePreferenceUtil
import com.ixnofen.wifi.R
import com.ixnofen.wifi.databinding.FragmentWifiBinding
import com.ixnofen.wifi.ui.adapter.MainAdapter
import com.ixnofen.wifi.ui.main.fragment.*
import com.ixnofen.wifi.ui.setting.*
import com.mcd.component.ad.`in`.manager.*
import com.mcd.component.ad.`in`.manager.ModuleId.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Marks the first run as done, so MainActivity does not start the course animation the way it
     * does in BaseClassesTest.
     */
    @Before
    fun notFirstRun() = SharePreferenceUtil.put(RuntimeEnvironment.getApplication(), "FIRST", false)

    @After
    fun reset() = ModuleId.values().forEach { ModuleManager.setModuleEnable(it, true) }

    /**
     * Builds the activity to resumed, then lets one second of looper time pass for posted setup
     * work.
     */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private val MainActivity.pager get() = requireViewById<ViewPager>(R.id.viewPager)

    /**
     * Tab i is the i-th child of the tab strip: a ViewGroup holding its icon and, on every tab
     * except Wi-Fi, one more child.
     */
    private fun MainActivity.tab(i: Int) = requireViewById<ViewGroup>(R.id.tabLayout).getChildAt(i) as ViewGroup

    @Test
    fun tabsFollowTheModulesAndTapsAndSwipesSwitchThem() {
        val news = listOf(NEWS, NEWS_LOVE_WIFI, NEWS_WIFI_ASSISTANT)
        val (n, w, v) = listOf(NewsFragment::class.java, WiFiFragment::class.java, VideoFragment::class.java)
        // Keys are the modules switched off and values are the expected pages; the three news
        // modules are switched together, and Wi-Fi is present in every case.
        val cases = mapOf(news + VIDEO to listOf(w), listOf(VIDEO) to listOf(n, w), news to listOf(w, v), listOf<ModuleId>() to listOf(n, w, v))
        for ((off, pages) in cases) {
            // Every module is set in each round, so one case's switches never carry into the next.
            ModuleId.values().forEach { ModuleManager.setModuleEnable(it, it !in off) }
            val main = start()
            val adapter = main.pager.adapter as MainAdapter
            assertEquals(pages, (0 until adapter.count).map { adapter.getItem(it).javaClass })
            // The pager opens on the Wi-Fi page wherever it sits, which is index 0 or 1 in these
            // cases.
            assertEquals(pages.indexOf(w), main.pager.currentItem)
            for (i in pages.indices) {
                assertEquals(pages[i] == w, main.tab(i).isSelected)
                assertEquals(if (pages[i] == w) 1 else 2, main.tab(i).childCount) // Wi-Fi: icon only
            }
            val last = pages.lastIndex
            // A tap on the last tab must move the pager; with a single page, last is 0 and the tap
            // keeps it there.
            main.tab(last).performClick()
            assertTrue(main.pager.currentItem == last && main.tab(last).isSelected)
            // Setting the pager directly, as a swipe would, must move the selection back to tab 0.
            main.pager.currentItem = 0
            assertTrue(main.tab(0).isSelected)
        }
    }

    // Robolectric draws no frames: the drawer's slide is settled by hand
    private fun MainActivity.drawer() = requireViewById<DrawerLayout>(R.id.drawableLayout).also { idle(); it.computeScroll(); idle() }

    @Test
    fun drawerOpensFromTheMenuClosesOnBackAndOpensItsPages() {
        val main = start()
        // Expects all modules on, as reset leaves them, so the pages are news, Wi-Fi and video,
        // and index 1 is Wi-Fi.
        val wifi = (main.pager.adapter as MainAdapter).getItem(1).requireView()
        DataBindingUtil.getBinding<FragmentWifiBinding>(wifi)!!.ivMenu.performClick()
        assertTrue(main.drawer().isDrawerOpen(START))
        // Back first closes the open drawer instead of finishing the activity.
        main.onBackPressed()
        assertFalse(main.drawer().isDrawerOpen(START) || main.isFinishing)
        // Terms and privacy open WebViewActivity on asset pages named user and privacy, while
        // contact opens AboutActivity with no URL.
        val entries = mapOf(R.id.tv_term_of_service to "user", R.id.tv_privacy to "privacy", R.id.tv_contact_us to null)
        for ((id, page) in entries) {
            main.findViewById<View>(id).performClick()
            // Each click starts one activity, and the queue hands them back in turn.
            val started = shadowOf(main).nextStartedActivity
            val target = if (page == null) AboutActivity::class.java else WebViewActivity::class.java
            assertEquals(target.name, started.component?.className)
            assertEquals(page?.let { "file:///android_asset/$it.html" }, started.getStringExtra(WebViewActivity.URL_KEY))
        }
    }
}
