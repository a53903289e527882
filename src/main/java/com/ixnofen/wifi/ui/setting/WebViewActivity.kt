/*
 * Displays a URL in the layout's WebView under a toolbar title. Both values come from Intent
 * extras that start writes under URL_KEY and TITLE_KEY. start sets FLAG_ACTIVITY_NEW_TASK, so a
 * Context that is not an activity can also launch it. The toolbar arrow, system back and the home
 * menu item all close the screen with the same enter/exit animation pair.
 */
package com.ixnofen.wifi.ui.setting

import android.content.Context
import android.content.Intent
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.ixnofen.client.app.BaseActivity
import com.ixnofen.wifi.R
import com.ixnofen.wifi.databinding.ActivityWebBinding

class WebViewActivity : BaseActivity<WebViewModel>() {
    private lateinit var binding: ActivityWebBinding

    companion object{
        /**
         * Extra key for the page address; start accepts a null url and still stores it.
         */
        const val URL_KEY = "URL KEY"
        /** Carried in the Intent, so a recreated screen keeps its title. */
        const val TITLE_KEY = "TITLE KEY"
        fun start(hostContext: Context,url:String?,title:String) {
            hostContext.startActivity(
                Intent(hostContext, WebViewActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtra(URL_KEY,url)
                    putExtra(TITLE_KEY,title)
                }
            )
        }
    }

    override fun providerViewModel(): Class<WebViewModel> {
        return WebViewModel::class.java
    }

    override fun bindContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web)
    }

    override fun initialise() {
        // With a missing or null url the WebView loads nothing. A missing title leaves the toolbar
        // title empty.
        intent.getStringExtra(URL_KEY)?.let {
            binding.webView.loadUrl(it)
        }
        binding.toolbarLayout.toolbarTitle.text = intent.getStringExtra(TITLE_KEY)

        binding.toolbarLayout.toolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.black))
        binding.toolbarLayout.toolbarArrowBack.setColorFilter(ContextCompat.getColor(this, R.color.black))
    }

    override fun bindListeners() {
        binding.toolbarLayout.toolbarArrowBack.setOnClickListener {
            // Routes the arrow through onBackPressed so it gets the same closing animation as
            // system back.
            onBackPressed()
        }
    }

    override fun bindToolbar(): Toolbar {
        return binding.toolbarLayout.toolbar
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super.onBackPressed so the animation applies to the transition that the
        // finish starts.
        overridePendingTransition(R.anim.enter, R.anim.exit)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Calls super.onBackPressed directly rather than this class's override, so the
            // animation is set once, by the next line.
            super.onBackPressed()
            overridePendingTransition(R.anim.enter, R.anim.exit)
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
