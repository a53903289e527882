/*
 * Shows the about screen with the installed app version, a toolbar styled black, and two rows that
 * open bundled HTML pages in WebViewActivity. The binding is a lateinit field that only
 * bindContentView assigns, so that call must come before initialise, bindListeners and
 * bindToolbar, which all read it. The activity is the one click listener for both rows and the
 * back arrow, and onClick tells them apart by view id.
 */
package com.ixnofen.wifi.ui.setting

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.ixnofen.client.app.BaseActivity
import com.ixnofen.wifi.R
import com.ixnofen.wifi.databinding.ActivityAboutBinding

class AboutActivity : BaseActivity<AboutViewModel>(), View.OnClickListener {
    private lateinit var binding: ActivityAboutBinding

    companion object{
        /**
         * Launches with a plain explicit Intent, with no extras and no flags, unlike
         * WebViewActivity.start.
         */
        fun start(hostContext: Context) {
            hostContext.startActivity(
                Intent(hostContext, AboutActivity::class.java)
            )
        }
    }

    override fun providerViewModel(): Class<AboutViewModel> {
        return AboutViewModel::class.java
    }

    override fun bindContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about)
    }

    override fun initialise() {
        // The installed package's version name, such as "v1.0.0".
        binding.tvAppVersion.text = String.format("v%s", packageManager.getPackageInfo(packageName, 0).versionName)

        binding.toolbarLayout.toolbarTitle.text = getString(R.string.about_text)

        // setColorFilter tints the arrow image, so the title text and the arrow both show in the
        // same black.
        binding.toolbarLayout.toolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.black))
        binding.toolbarLayout.toolbarArrowBack.setColorFilter(ContextCompat.getColor(this, R.color.black))
    }

    override fun bindListeners() {
        // Both rows and the back arrow share this activity as their listener, so any new clickable
        // view also needs a branch in onClick.
        binding.svPrivacy.setOnClickListener(this)
        binding.svUserAgreement.setOnClickListener(this)

        binding.toolbarLayout.toolbarArrowBack.setOnClickListener(this)
    }

    override fun bindToolbar(): Toolbar {
        return binding.toolbarLayout.toolbar
    }

    /**
     * A null view or an unmatched id falls through the when and does nothing. Each row opens its
     * asset page with a localized title, and the arrow finishes the screen.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.sv_user_agreement -> {
                WebViewActivity.start(this,"file:///android_asset/user.html",getString(R.string.term_of_service))
            }
            R.id.sv_privacy -> {
                WebViewActivity.start(this,"file:///android_asset/privacy.html",getString(R.string.privacy_link))
            }
            R.id.toolbarArrowBack -> {
                finish()
            }
        }
    }
}
