/*
 * Builds the result screen from three extras that start sets: type picks the title,
 * clean_memory_size adds the cleaned amount, and from is posted to the bus. The screen has no
 * action bar, uses the plain BaseViewModel, and closes when the toolbar's close control is tapped.
 */
package com.ixnofen.wifi.ui.complete

import android.content.Context
import android.content.Intent
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import com.ixnofen.client.app.BaseActivity
import com.ixnofen.client.app.BaseViewModel
import com.ixnofen.client.app.LiveDataBus
import com.ixnofen.wifi.R
import com.ixnofen.wifi.databinding.ActivityCompletePageBinding

/**
 * Result page after a course animation. Opening it posts on its own LiveDataBus channel, which the
 * main screen answers with an interstitial.
 */
class CompletePageActivity : BaseActivity<BaseViewModel>() {
    private lateinit var binding: ActivityCompletePageBinding

    companion object {
        /** Clean types pass the cleaned size, which may be null. */
        fun start(context: Context, type: Int, cleanMemorySize: String?, from: String?) {
            context.startActivity(
                Intent(context, CompletePageActivity::class.java)
                    .putExtra("type", type)
                    .putExtra("clean_memory_size", cleanMemorySize)
                    .putExtra("from", from)
            )
        }

        /**
         * Types without a cleaned size go through here, which leaves clean_memory_size null.
         */
        fun start(context: Context, type: Int, from: String?) {
            start(context, type, null, from)
        }
    }

    override fun providerViewModel() = BaseViewModel::class.java

    override fun bindContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_complete_page)
    }

    override fun bindToolbar(): Toolbar? = null

    override fun initialise() {
        // Types without a title of their own (0, 6, 7, 8) are the plain clean.
        val title = when (intent.getIntExtra("type", 0)) {
            1 -> R.string.boost_text
            2 -> R.string.cooler_text
            3 -> R.string.battery_saver_text
            4 -> R.string.deep_clean_text
            5 -> R.string.deep_boost_text
            11 -> R.string.wifi_boost_title
            12 -> R.string.wifi_connect
            14 -> R.string.fangcengwang_text
            15 -> R.string.mobile_boost_text
            16 -> R.string.safe_test_text
            else -> 0
        }.let { if (it == 0) "清理" else getString(it) }
        binding.myToolbar.setTitle(title)
        // For type 4 with size 120MB, the text is the deep_clean_text string, then 完成, then
        // ，已清理120MB; without a size, only the title and 完成 remain.
        binding.tvResult.text = title + "完成" + (intent.getStringExtra("clean_memory_size")?.let { "，已清理$it" } ?: "")
        // The channel is keyed by the class's simple name. LiveData keeps this last value for
        // observers that subscribe later, and a missing from posts null.
        LiveDataBus.get().with(CompletePageActivity::class.java.simpleName, String::class.java).value =
            intent.getStringExtra("from")
    }

    override fun bindListeners() {
        binding.myToolbar.setOnClickCloseListener { finish() }
    }
}
