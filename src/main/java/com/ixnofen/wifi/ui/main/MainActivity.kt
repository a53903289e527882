/*
 * Builds the main screen by picking which of the news, WiFi and video fragments to show from
 * module switches. It feeds those fragments to a ViewPager and keeps a custom tab bar in step with
 * the pager in both directions: the pager reports through onPageSelected and the tab bar through
 * onTabItemSelectListener. A start-side drawer links to the terms, privacy and contact screens,
 * and a back press closes it first. An interstitial ad is shown each time a string is posted on
 * LiveDataBus under CompletePageActivity's simple name, and a native ad is loaded in initialise
 * and released in onDestroy.
 */
package com.ixnofen.wifi.ui.main

import android.content.Intent
import android.content.res.Configuration
import android.util.Log
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.library.ads.FAdsInterstitial
import com.library.ads.FAdsInterstitialListener
import com.library.ads.FAdsNative3
import com.mcd.component.ad.`in`.manager.ModuleId
import com.mcd.component.ad.`in`.manager.ModuleManager
import com.ixnofen.client.app.BaseActivity
import com.ixnofen.client.app.LiveDataBus
import com.ixnofen.common.util.SharePreferenceUtil
import com.ixnofen.common.util.Utils
import com.ixnofen.wifi.R
import com.ixnofen.wifi.bi.track.page.PageTrackUtils
import com.ixnofen.wifi.databinding.ActivityMainBinding
import com.ixnofen.wifi.push.jpush.CustomJPushActivity
import com.ixnofen.wifi.ui.adapter.MainAdapter
import com.ixnofen.wifi.ui.anim.CourseAnimActivity
import com.ixnofen.wifi.ui.complete.CompletePageActivity
import com.ixnofen.wifi.ui.entity.TabEntity
import com.ixnofen.wifi.ui.main.fragment.NewsFragment
import com.ixnofen.wifi.ui.main.fragment.VideoFragment
import com.ixnofen.wifi.ui.main.fragment.WiFiFragment
import com.ixnofen.wifi.ui.setting.AboutActivity
import com.ixnofen.wifi.ui.setting.WebViewActivity
import com.ixnofen.wifi.ui.widget.MainTabView
import com.ixnofen.wifi.ui.wifi.MainContext
import java.util.ArrayList

class MainActivity : BaseActivity<MainViewModel>(), ViewPager.OnPageChangeListener,
  MainTabView.OnTabItemSelectListener, View.OnClickListener {
  companion object {
    private val TAG = MainActivity::class.java.simpleName
  }

  private lateinit var binding: ActivityMainBinding
  private lateinit var adapter: MainAdapter
  /**
   * Fragments for the pager in tab order, filled once in initialise and handed to the adapter, so
   * each index must match the same index in data.
   */
  private val list: MutableList<Fragment> = ArrayList()
  private lateinit var fAdsNative3: FAdsNative3

  /**
   * Tab icons and labels, one per fragment in list at the same index; the WiFi tab has a null name
   * in every layout.
   */
  private lateinit var data: Array<TabEntity>

  override fun providerViewModel(): Class<MainViewModel> {
    return MainViewModel::class.java
  }

  override fun bindContentView() {
    binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
  }

  /**
   * Builds the pages from the module switches, then wires up the pager, the tabs, the ad bus and
   * the first-run tour. defaultTab always ends at the WiFi page's index: with news and video both
   * on, the order is News, WiFi, Video, and defaultTab stays 1.
   */
  override fun initialise() {
    Log.e("Main","uri"+Intent(this, CustomJPushActivity::class.java).toURI())
    var defaultTab = 1
    MainContext.initialize(this, getLargeScreen())

    // 判断模块开启
    val newsEnable = newsEnable()
    val videoEnable = ModuleManager.isModuleEnable(ModuleId.VIDEO)
    // 情况1：全部关闭，只有android wifi
    if (!newsEnable && !videoEnable) {
      list.add(WiFiFragment.newInstance())
      data = arrayOf(TabEntity(R.drawable.tab_wifi, null))
      defaultTab = 0
    }
    // 情况2：某一个开启
    else if (newsEnable && !videoEnable || !newsEnable && videoEnable) {
      if (newsEnable) {
        // case1: news + android wifi
        // NewsFragment + android wifi
        list.add(NewsFragment.newInstance())
        list.add(WiFiFragment.newInstance())
        data = arrayOf(
          TabEntity(R.drawable.tab_news, R.string.tab_news),
          TabEntity(R.drawable.tab_wifi, null)
        )
      } else {
        // case2: android wifi + video
        list.add(WiFiFragment.newInstance())
        list.add(VideoFragment.newInstance())
        data = arrayOf(
          TabEntity(R.drawable.tab_wifi, null),
          TabEntity(R.drawable.tab_video, R.string.tab_video),
        )
        // WiFi comes first in this layout, so the default page moves from 1 to 0.
        defaultTab = 0
      }
    }
    // 情况3：都打开了，有三个tab
    else {
      // NewsFragment + android wifi + video
      list.add(NewsFragment.newInstance())
      list.add(WiFiFragment.newInstance())
      list.add(VideoFragment.newInstance())
      data = arrayOf(
        TabEntity(R.drawable.tab_news, R.string.tab_news),
        TabEntity(R.drawable.tab_wifi, null),
        TabEntity(R.drawable.tab_video, R.string.tab_video),
      )
    }
    val tabLayout = binding.tabLayout
    tabLayout.init(data)
    adapter = viewModel.getMainAdapter(supportFragmentManager, list)
    binding.viewPager.adapter = adapter
    // Setting the offscreen limit to the page count keeps every page's fragment alive while
    // swiping.
    binding.viewPager.offscreenPageLimit = adapter.count
    binding.viewPager.currentItem = defaultTab
    // 必须手动调用切tab
    onPageSelected(defaultTab)
    // The listener is added only after the manual call, so setting currentItem above reported
    // nothing to this activity; from here on, every page change updates the tab bar.
    binding.viewPager.addOnPageChangeListener(this)
    Log.e(TAG, "onCreate")
    // The posted value is ignored; each post delivered while this activity is started shows one
    // interstitial.
    LiveDataBus.get().with(CompletePageActivity::class.java.simpleName, String::class.java).observe(this, object: Observer<String?>{
      override fun onChanged(t: String?) {
        loadAds()
      }
    })

    // On a first run, this shows the tour screen and then stores FIRST as false in shared
    // preferences.
    if (Utils.checkFirst(this)) {
      CourseAnimActivity.start(this,11,"main")
      SharePreferenceUtil.put(this, "FIRST", false)
    }

    // onDestroy reads this lateinit field, so initialise must have run before onDestroy.
    fAdsNative3 = FAdsNative3().apply {
      load(this@MainActivity, "YOUR_NATIVE_AD_PLACEMENT_ID")
    }
  }

  private fun loadAds() {
    // Both callbacks are empty, so a failed or closed ad leads to no further action.
    FAdsInterstitial.show(this, "YOUR_INTERSTITIAL_AD_PLACEMENT_ID", object: FAdsInterstitialListener {
      override fun onInterstitialAdShowFailed(msg: String) {}

      override fun onInterstitialAdClosed() {}

    })
  }

  /**
   * Returns true when any of the three news modules is on; only VIDEO decides the video tab.
   */
  private fun newsEnable(): Boolean {
    val enableNews = ModuleManager.isModuleEnable(ModuleId.NEWS)
    val enableNewsLoveWifi = ModuleManager.isModuleEnable(ModuleId.NEWS_LOVE_WIFI)
    val enableNewsWifiAssistant = ModuleManager.isModuleEnable(ModuleId.NEWS_WIFI_ASSISTANT)
    // News: NEWS + NEWS_LOVE_WIFI + NEWS_WIFI_ASSISTANT
    // Video: VIDEO
    return enableNews || enableNewsLoveWifi || enableNewsWifiAssistant
  }

  /**
   * Opens the start-side drawer and records a page view for the settings page through
   * PageTrackUtils.
   */
  fun openDrawer() {
    binding.drawableLayout.openDrawer(GravityCompat.START)
    PageTrackUtils.trackPage(binding.root.context, "设置页面")
  }

  /**
   * An open drawer takes the back press and closes; back reaches the default handling only when
   * the drawer is closed.
   */
  override fun onBackPressed() {
    if (binding.drawableLayout.isDrawerOpen(GravityCompat.START)) {
      binding.drawableLayout.closeDrawer(GravityCompat.START)
      return
    }
    super.onBackPressed()
  }

  override fun bindListeners() {
    binding.drawerLeft.tvTermOfService.setOnClickListener(this)
    binding.drawerLeft.tvPrivacy.setOnClickListener(this)
    binding.drawerLeft.tvContactUs.setOnClickListener(this)
    binding.drawableLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
      override fun onDrawerStateChanged(newState: Int) {}

      override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

      // Making the opened drawer clickable lets it consume taps on its empty areas, so those taps
      // do not reach the views behind it.
      override fun onDrawerOpened(drawerView: View) {
        drawerView.isClickable = true
      }

      override fun onDrawerClosed(drawerView: View) {}
    })
  }

  override fun bindToolbar(): Toolbar? {
    return null
  }

  override fun onPageScrolled(
    position: Int,
    positionOffset: Float,
    positionOffsetPixels: Int,
  ) {
  }

  /**
   * Keeps the tab bar's highlighted tab equal to the pager's page; initialise also calls this by
   * hand.
   */
  override fun onPageSelected(position: Int) {
    binding.tabLayout.setSelect(position)
  }

  override fun onPageScrollStateChanged(state: Int) {}

  /**
   * Taps on the current tab are ignored. Other taps jump to the page without animation, and the
   * pager then calls onPageSelected, which highlights the tab.
   */
  override fun onTabItemSelectListener(id: Int, position: Int) {
    if (binding.viewPager.currentItem == position) {
      return
    }
    binding.viewPager.setCurrentItem(position, false)
  }

  override fun onClick(v: View?) {
    // A null view, or any other id, matches no branch and does nothing.
    when (v?.id) {
      R.id.tv_term_of_service -> {
        WebViewActivity.start(this, "file:///android_asset/user.html", getString(R.string.term_of_service))
      }
      R.id.tv_privacy -> {
        WebViewActivity.start(this, "file:///android_asset/privacy.html", getString(R.string.privacy_link))
      }
      R.id.tv_contact_us -> {
        AboutActivity.start(this)
      }
    }
  }

  /**
   * Masks the size bits out of screenLayout: LARGE or XLARGE gives true, and any other size gives
   * false. The result is passed to MainContext.initialize.
   */
  private fun getLargeScreen(): Boolean {
    val screenLayout = resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
    return (screenLayout == Configuration.SCREENLAYOUT_SIZE_LARGE
            || screenLayout == Configuration.SCREENLAYOUT_SIZE_XLARGE
            )
  }

  override fun onDestroy() {
    super.onDestroy()
    fAdsNative3.onDestroy()
  }

}
