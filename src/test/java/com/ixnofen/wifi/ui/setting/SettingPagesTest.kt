/*
 * Checks the about page and the in-app web page. AboutActivity must show its title and version and
 * pass the user agreement's asset URL on through WebViewActivity.URL_KEY. WebViewActivity, started
 * through its own start method, must show the given title, load the given URL and finish on the
 * back arrow.
 */
package com.ixnofen.wifi.ui.setting

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.ixnofen.wifi.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingPagesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aboutShowsTitleAndVersionAndOpensTheAgreement() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals("关于我们", about.findViewById<TextView>(R.id.toolbarTitle).text.toString())
        assertEquals("v1.0.0", about.findViewById<TextView>(R.id.tvAppVersion).text.toString())
        about.findViewById<View>(R.id.sv_user_agreement).performClick()
        val url = shadowOf(about).nextStartedActivity.getStringExtra(WebViewActivity.URL_KEY)
        assertEquals("file:///android_asset/user.html", url)
    }

    @Test
    fun webPageLoadsTheBundledPageUnderItsTitle() {
        WebViewActivity.start(app, "file:///android_asset/privacy.html", "隐私权政策")
        val web = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals("隐私权政策", web.findViewById<TextView>(R.id.toolbarTitle).text.toString())
        assertEquals("file:///android_asset/privacy.html", shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        // lastLoadedUrl only records the requested URL, so the bundled page is also checked to
        // exist with a matching title.
        assertTrue(app.assets.open("privacy.html").reader().readText().contains("<title>隐私权政策</title>"))
        web.findViewById<View>(R.id.toolbarArrowBack).performClick()
        assertTrue(web.isFinishing)
    }
}
