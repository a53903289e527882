/*
 * Runs MainActivity's WiFi page against shadowed WifiManager and ConnectivityManager state,
 * checking the status card's text, its button targets and the page's permission gate. startOnWifi
 * sets the SSID and an active WiFi network before the activity is built, and network later swaps
 * the active network and announces it as the system would. Work off the main thread (probing,
 * refreshing, speed testing) is waited for with await. Probe and speed-test targets come from
 * system properties pointed at local servers.
 */
package com.ixnofen.wifi.ui.wifi

import android.Manifest.permission.*
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.ConnectivityManager.*
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Looper
import android.preference.PreferenceManager
import android.telephony.TelephonyManager
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.ixnofen.common.util.SharePreferenceUtil
import com.ixnofen.wifi.R
import com.ixnofen.wifi.databinding.FragmentWifiBinding
import com.ixnofen.wifi.ui.adapter.holder.WifiConnectionView
import com.ixnofen.wifi.ui.main.MainActivity
import com.ixnofen.wifi.ui.main.fragment.WiFiFragment
import com.ixnofen.wifi.ui.permission.FixPermissionActivity
import com.ixnofen.wifi.ui.wifi.measurespeed.SpeedTestActivity
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.time.Duration

/** Jobs 4 and 5: the WiFi page inside MainActivity, its status card and the card's actions. */
@RunWith(RobolectricTestRunner::class)
class WiFiHomeTest {
    private val app = RuntimeEnvironment.getApplication()
    private val wifiManager = app.getSystemService(WifiManager::class.java)
    private lateinit var main: MainActivity

    /**
     * Every test starts with FIRST stored as false before MainActivity is built.
     */
    @Before
    fun notFirstRun() = SharePreferenceUtil.put(app, "FIRST", false)

    /**
     * System properties live for the whole JVM, so they are cleared after every test.
     */
    @After
    fun clear() = listOf("wifi.probe.host", "wifi.probe.port", "wifi.speedtest.url").forEach { System.clearProperty(it) }

    /**
     * Moves the main looper's clock one second ahead, so delayed posts due within that second also
     * run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Polls up to 300 times, idling the looper and sleeping 10 ms of real time, so background
     * threads get about three seconds; returns the first non-null value.
     */
    private fun <T : Any> await(get: () -> T?): T {
        repeat(300) { idle(); get()?.let { return it }; Thread.sleep(10) }
        throw AssertionError("timed out")
    }

    /** Sets the active network (null: none) and, when [broadcast], tells the app as Android does. */
    private fun network(type: Int?, broadcast: Boolean = true) {
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(type?.let {
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, it, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED)
        })
        // With broadcast false the state changes silently, so a test can see what a refresh alone
        // does.
        if (broadcast) app.sendBroadcast(Intent(CONNECTIVITY_ACTION)).also { idle() }
    }

    private fun startOnWifi(ssid: String): FragmentWifiBinding {
        shadowOf(wifiManager).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID(ssid) })
        // No broadcast yet: the activity does not exist and reads the state when it is created.
        network(TYPE_WIFI, false)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return DataBindingUtil.getBinding(main.supportFragmentManager.fragments.first { it is WiFiFragment }.requireView())!!
    }

    private fun FragmentWifiBinding.card() = (recycleView.findViewHolderForAdapterPosition(0) as WifiConnectionView).binding

    private fun grant() = shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, READ_PHONE_STATE, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)

    /**
     * Takes the newest started activity off the shadow's queue, so repeated calls differ and give
     * null once none is left.
     */
    private fun started() = shadowOf(main).nextStartedActivity

    @Test
    fun cardAndSubtitleFollowTheNetwork() {
        val page = startOnWifi("HomeNet")
        val card = page.card()
        assertEquals("HomeNet", card.itemTvWifiName.text.toString())
        assertEquals("HomeNet", PreferenceManager.getDefaultSharedPreferences(app).getString("SP_WIFI_NAME", null))

        network(null) // pauses the scanner
        network(TYPE_MOBILE)
        // After the switch to mobile data the scanner runs again and the card shows the mobile
        // wording.
        assertTrue(MainContext.getScannerService().running())
        assertEquals(app.getString(R.string.optimize_links), page.tvSubTitle.text.toString())
        assertEquals("4G 信号加速中", card.itemTvWifiName.text.toString())

        network(null, false)
        // The network was cleared without a broadcast, so only the pull-to-refresh can bring the
        // subtitle to please_select_connect.
        page.smartLayout.autoRefresh()
        await { page.tvSubTitle.text.takeIf { it == app.getString(R.string.please_select_connect) } }
        wifiManager.isWifiEnabled = false
        network(null)
        assertEquals("WiFi已关闭", card.itemTvWifiState.text.toString())
        assertEquals(View.GONE, card.itemRelBoost.visibility)
    }

    @Test
    fun recreatedPageKeepsOneNetworkObserver() {
        startOnWifi("HomeNet")
        val page = main.supportFragmentManager.fragments.first { it is WiFiFragment }
        // Detaching and attaching recreates the fragment's view; exactly one CONNECTIVITY_ACTION
        // receiver may remain afterwards.
        main.supportFragmentManager.beginTransaction().detach(page).commitNow()
        main.supportFragmentManager.beginTransaction().attach(page).commitNow()
        assertEquals(1, shadowOf(app).registeredReceivers.count { it.intentFilter.hasAction(CONNECTIVITY_ACTION) })
    }

    @Test
    fun permissionGateStopsTapsUntilGranted() {
        val page = startOnWifi("HomeNet")
        assertEquals(View.VISIBLE, page.ivPermission.visibility)
        page.ivPermission.performClick()
        page.card().tvWifiBoost.performClick()
        // the taps only ask for the start-up permissions (the system shows one request at a time)
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, started().action)
        // Two taps yield one request; null shows nothing else was started.
        assertNull(started())
        grant()
        page.ivPermission.performClick()
        assertEquals(FixPermissionActivity::class.java.name, started().component?.className)
    }

    @Test
    fun boostAndNetSafeOpenTheirAnimations() {
        grant()
        val card = startOnWifi("HomeNet").card()
        card.itemTopNetSafe.performClick()
        // Expected animation types: 14 for net safety, 11 for boost on WiFi, 15 for boost on
        // mobile data.
        assertEquals(14, started().getIntExtra("course_anim_type", 0))
        card.tvWifiBoost.performClick()
        assertEquals(11, started().getIntExtra("course_anim_type", 0))
        network(TYPE_MOBILE)
        card.tvWifiBoost.performClick()
        assertEquals(15, started().getIntExtra("course_anim_type", 0))
    }

    @Test
    fun nameTapProbesTheConfiguredAddress() {
        grant()
        val card = startOnWifi("HomeNet").card()
        // Threads alive before the probes, compared at the end to find pool threads they left
        // behind.
        val threads = Thread.getAllStackTraces().keys
        // A loopback socket on a free port serves as the probe target; the OS completes
        // connections to it though nothing calls accept.
        ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use {
            System.setProperty("wifi.probe.host", "127.0.0.1")
            System.setProperty("wifi.probe.port", "${it.localPort}")
            card.itemLinWifiName.performClick()
            // The probe runs off the main thread, so the WifiInfoActivity start is awaited before
            // it is built.
            val info = Robolectric.buildActivity(WifiInfoActivity::class.java, await { started() }).setup().get()
            idle()
            assertTrue(info.findViewById<TextView>(R.id.tvDetail).text.startsWith("名称：HomeNet"))
        }
        // With WiFi off, the level button switches it back on and starts no page.
        wifiManager.isWifiEnabled = false
        card.itemTopWifiLevel.performClick()
        await { wifiManager.isWifiEnabled.takeIf { it } }
        assertNull(started())
        // each probe's pool thread ends with its probe
        await { (Thread.getAllStackTraces().keys - threads).none { it.name.startsWith("pool-") }.takeIf { it } }
    }

    @Test
    fun speedTestMeasuresTheConfiguredDownload() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Answers every path with 100000 zero bytes of declared length.
        server.createContext("/") { it.sendResponseHeaders(200, 100000); it.responseBody.use { out -> out.write(ByteArray(100000)) } }
        server.start()
        System.setProperty("wifi.speedtest.url", "http://127.0.0.1:${server.address.port}/")
        grant()
        startOnWifi("HomeNet").card().itemTopTestSpeed.performClick()
        val intent = started()
        // Each build starts its own measurement against the configured URL.
        fun speed() = Robolectric.buildActivity(SpeedTestActivity::class.java, intent).setup().get().findViewById<TextView>(R.id.tvSpeed)
        val measured = speed()
        await { measured.text.takeIf { it.endsWith("/s") } }
        // With the server stopped, a fresh measurement must end in the failure text.
        server.stop(0)
        val failed = speed()
        await { failed.text.takeIf { it == "测速失败，请检查网络" } }
    }
}
