/*
 * Runs one download speed test when the screen opens. The measurement runs on a plain background
 * thread, because network access on the main thread is not allowed. Only the final text crosses
 * back, through runOnUiThread, and any exception turns into the failure text.
 */
package com.ixnofen.wifi.ui.wifi.measurespeed

import android.content.Context
import android.content.Intent
import android.text.format.Formatter
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import com.ixnofen.client.app.BaseActivity
import com.ixnofen.client.app.BaseViewModel
import com.ixnofen.wifi.R
import com.ixnofen.wifi.databinding.ActivitySpeedTestBinding
import java.net.URL

/**
 * On opening, downloads from the address in system property wifi.speedtest.url and shows the speed
 * (bytes over the time taken), or a failure text.
 */
class SpeedTestActivity : BaseActivity<BaseViewModel>() {
    private lateinit var binding: ActivitySpeedTestBinding

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SpeedTestActivity::class.java))
        }
    }

    override fun providerViewModel() = BaseViewModel::class.java

    override fun bindContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_speed_test)
    }

    override fun bindToolbar(): Toolbar? = null

    override fun initialise() {
        binding.myToolbar.setTitle("网络测速")
        val url = System.getProperty("wifi.speedtest.url", "https://speed.cloudflare.com/__down?bytes=5000000")
        Thread {
            val text = try {
                val start = System.nanoTime()
                // The timeouts bound a stalled test to about 5 s for connecting and 10 s per
                // blocked read before the failure text appears.
                val connection = URL(url).openConnection().apply { connectTimeout = 5000; readTimeout = 10000 }
                // The whole body is read into memory, and only its length is used.
                val bytes = connection.getInputStream().use { it.readBytes().size }
                // The elapsed time in milliseconds includes connecting and is floored at 1, so the
                // division never hits zero. For example, 5,000,000 bytes in 2,000 ms gives
                // 2,500,000 bytes per second before formatting.
                val millis = maxOf((System.nanoTime() - start) / 1000000, 1)
                "下载速度 " + Formatter.formatFileSize(this, bytes * 1000L / millis) + "/s"
            } catch (e: Exception) {
                "测速失败，请检查网络"
            }
            // Views may only be touched on the UI thread.
            runOnUiThread { binding.tvSpeed.text = text }
        }.start()
    }

    override fun bindListeners() {
        binding.myToolbar.setOnClickCloseListener { finish() }
    }
}
