/*
 * Takes a connected flag and an optional WiFiDetail through intent extras. It picks the title from
 * the flag and hands the detail to the layout's data binding. The close icon finishes the
 * activity.
 */
package com.ixnofen.wifi.ui.wifi

import android.content.Context
import android.content.Intent
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import com.ixnofen.client.app.BaseActivity
import com.ixnofen.client.app.BaseViewModel
import com.ixnofen.wifi.R
import com.ixnofen.wifi.databinding.ActivityWifiInfoBinding

/**
 * Shows the Wi-Fi detail it was started with.
 */
class WifiInfoActivity : BaseActivity<BaseViewModel>() {
    private lateinit var binding: ActivityWifiInfoBinding

    companion object {
        /**
         * No new-task flag is added here, unlike RubbishActivity.start, so the context passed
         * should be an Activity.
         */
        fun start(context: Context, connected: Boolean, wiFiDetail: WiFiDetail?) {
            context.startActivity(
                Intent(context, WifiInfoActivity::class.java)
                    .putExtra("connected", connected)
                    .putExtra("wifi_detail", wiFiDetail)
            )
        }
    }

    override fun providerViewModel() = BaseViewModel::class.java

    override fun bindContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wifi_info)
    }

    override fun bindToolbar(): Toolbar? = null

    override fun initialise() {
        binding.myToolbar.setTitle(if (intent.getBooleanExtra("connected", false)) "已连接WiFi" else "WiFi详情")
        // When the extra is absent, getSerializableExtra gives null and the nullable cast passes
        // it on, so the binding receives null instead of an error.
        binding.viewDetail = intent.getSerializableExtra("wifi_detail") as WiFiDetail?
    }

    override fun bindListeners() {
        binding.myToolbar.setOnClickCloseListener { finish() }
    }
}
