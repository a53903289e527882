/*
 * Plays one full-screen Lottie progress animation chosen by an integer type taken from the
 * launching Intent, then hands off to CompletePageActivity and closes itself. initialise reads the
 * extras, picks the animation file, toolbar title and hint text for the type, and attaches two
 * listeners: an update listener that changes the hint text or the network item panel as progress
 * advances, and an end listener that triggers navigation. Playback is tied to the lifecycle,
 * paused in onPause and resumed in onResume. The binding must be created in bindContentView before
 * any other method touches it. showWifiAnim can swap in a one-shot success or failure animation,
 * which still ends through the same end listener.
 */
package com.ixnofen.wifi.ui.anim

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import com.library.ads.FAdsInterstitial
import com.ixnofen.client.app.BaseActivity
import com.ixnofen.common.util.CheckNullUtils
import com.ixnofen.uicomponents.extension.AnimUtils
import com.ixnofen.wifi.R
import com.ixnofen.wifi.bi.track.page.PageClickType
import com.ixnofen.wifi.bi.track.page.PageTrackUtils
import com.ixnofen.wifi.databinding.ActivityCourseAnimBinding
import com.ixnofen.wifi.ui.complete.CompletePageActivity
import com.ixnofen.wifi.ui.entity.NetworkItem
import com.ixnofen.wifi.ui.wifi.wificonnect.WifiConnectivityCallbackResult

/**
 * The shown code handles animation types 0 to 8, 11, 12 and 14 to 16; any other value sets no
 * animation, title or hint.
 */
class CourseAnimActivity : BaseActivity<CourseAnimViewModel>(), WifiConnectivityCallbackResult {

    private lateinit var binding: ActivityCourseAnimBinding

    var courseAnimType = 0              //1:boost  2:cool  3:batterySaver  4:deepClean  5:deepBoost
    var from: String? = null
    var isToOther = false

    /**
     * Forwarded to the complete page only for the clean-style types 0, 4, 6, 7 and 8; it stays
     * null when the extra is absent.
     */
    var cleanMemorySize: String? = null

    var animationStarted = false
    // 标记动画是否已完成
    var animationFinished = false
    // 标记是否阻止返回键
    var backPressBlocked = false
    var resultShown = false

    companion object {
        //普通清理、一键加速、手机降温、省电等
        fun start(
            context: Context?,
            animType: Int,
            from: String?,
        ) {
            // A null context makes the call do nothing.
            context?.let {
                val intent = Intent(context, CourseAnimActivity::class.java)
                // A Context that is not an Activity, such as an Application or Service, cannot
                // start an activity in its own task, so the Intent gets FLAG_ACTIVITY_NEW_TASK.
                if (!Activity::class.java.isAssignableFrom(context.javaClass)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.putExtra("course_anim_type", animType)
                intent.putExtra("from", from)
                context.startActivity(intent)
            }
        }

        /**
         * Same as the overload above, but also puts the is_to_other flag into the Intent.
         */
        fun start(
            context: Context?,
            animType: Int,
            toOther: Boolean,
            from: String?,
        ) {
            context?.let {
                val intent = Intent(context, CourseAnimActivity::class.java)
                if (!Activity::class.java.isAssignableFrom(context.javaClass)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.putExtra("course_anim_type", animType)
                intent.putExtra("is_to_other", toOther)
                intent.putExtra("from", from)
                context.startActivity(intent)
            }
        }
    }

    override fun providerViewModel(): Class<CourseAnimViewModel> {
        return CourseAnimViewModel::class.java
    }

    override fun bindContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_course_anim)
    }

    override fun bindToolbar(): Toolbar? {
        return null
    }

    override fun initialise() {
        intent?.let {
            from = it.getStringExtra("from")
            // A missing extra gives 0, which the when below treats as a plain clean animation.
            courseAnimType = it.getIntExtra("course_anim_type", 0)
            cleanMemorySize = it.getStringExtra("clean_memory_size")
            isToOther = it.getBooleanExtra("is_to_other", false)
        }
        FAdsInterstitial.load(this, "YOUR_INTERSTITIAL_PLACEMENT_ID")
        binding.lottieScan.clearAnimation()
        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.eventName, "")
        when (courseAnimType) {
            // Types 0, 6, 7 and 8 all reuse the clean animation and leave the toolbar title
            // unchanged.
            0, 6, 7, 8 -> {
                binding.lottieScan.setAnimation("anim/clean/clean.json")
                binding.lottieScan.imageAssetsFolder = "anim/clean/images"
            }

            1 -> {
                binding.myToolbar.setTitle(getString(R.string.boost_text))
                binding.lottieScan.setAnimation("anim/boost/boost.json")
                binding.lottieScan.imageAssetsFolder = "anim/boost/images"

                //WiFi加速动画页面
                PageTrackUtils.trackPage(this, "WiFi加速动画页面")
            }

            2 -> {
                binding.myToolbar.setTitle(getString(R.string.cooler_text))
                binding.tvAnimHint.text = getString(R.string.cool_down_animation_1)
                binding.lottieScan.setAnimation("anim/cool/cool.json")
                binding.lottieScan.imageAssetsFolder = "anim/cool/images"
                prepareAnim()
                //手机降温动画页面
                PageTrackUtils.trackPage(this, "手机降温动画页面")
            }

            3 -> {
                binding.tvAnimHint.text = getString(R.string.save_battery_animation_1)
                binding.lottieScan.setAnimation("anim/battery/battery.json")
                binding.lottieScan.imageAssetsFolder = "anim/battery/images"
                binding.myToolbar.setTitle(getString(R.string.battery_saver_text))
                //超强省电动画页面
                PageTrackUtils.trackPage(this, "超强省电动画页面")
            }

            4 -> {
                binding.myToolbar.setTitle(getString(R.string.deep_clean_text))
                binding.lottieScan.setAnimation("anim/clean/clean.json")
                binding.lottieScan.imageAssetsFolder = "anim/clean/images"
                prepareAnim()

            }

            5 -> {
                binding.myToolbar.setTitle(getString(R.string.deep_boost_text))
                binding.lottieScan.setAnimation("anim/deepboost/deep_boost.json")
            }

            11 -> {
                binding.myToolbar.setTitle(getString(R.string.wifi_boost_title))
                binding.lottieScan.setAnimation("anim/wifi_boost/data.json")
                binding.lottieScan.imageAssetsFolder = "anim/wifi_boost/images"
                prepareAnim()
            }
            12 -> {
                binding.myToolbar.setTitle(getString(R.string.wifi_connect))
                binding.lottieScan.setAnimation("anim/wifi_connect/data.json")
                //网络连接动画页面
                PageTrackUtils.trackPage(this, "网络连接动画页面")
            }

            14 -> {
                binding.myToolbar.setTitle(getString(R.string.fangcengwang_text))
                binding.lottieScan.setAnimation("anim/fcw/data.json")
                binding.lottieScan.imageAssetsFolder = "anim/fcw/images"
                //防蹭网扫描动画页面
                PageTrackUtils.trackPage(this, "防蹭网动画")
            }
            15 -> {
                binding.myToolbar.setTitle(getString(R.string.mobile_boost_text))
                binding.lottieScan.setAnimation("anim/mobile/data.json")
                binding.lottieScan.imageAssetsFolder = "anim/mobile/images"
            }
            16 -> {
                binding.myToolbar.setTitle(getString(R.string.safe_test_text))
                binding.lottieScan.setAnimation("anim/safe_test/data.json")
                binding.lottieScan.imageAssetsFolder = "anim/safe_test/images"
            }
        }
        // Only the end event matters: it marks the animation as finished and moves on, so
        // whichever animation is loaded last decides when the screen leaves.
        binding.lottieScan.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {}
            override fun onAnimationEnd(animation: Animator?) {
                // 标记动画已完成
                animationFinished = true
                onAnimEnd()
            }
            override fun onAnimationCancel(animation: Animator?) {}
            override fun onAnimationRepeat(animation: Animator?) {}
        })
        binding.lottieScan.addAnimatorUpdateListener { animator ->
            animator?.let {
                // The thresholds below read this value as progress from 0 to 1; if the cast fails,
                // 0 is used, which falls below every band and leaves the current text unchanged.
                val value = try {
                    it.animatedValue as Float
                } catch (e: Exception) {
                    0F
                }
                when (courseAnimType) {
                    // Battery saver moves through four hints in quarters: below 0.25 the hint set
                    // in initialise stays, and at 0.6, for example, the hint becomes
                    // save_battery_animation_3. Values exactly on a boundary such as 0.5 match no
                    // band and keep the previous text.
                    3 -> {
                        if (value > 0.25 && value < 0.5) {
                            binding.tvAnimHint.text = getString(R.string.save_battery_animation_2)
                        } else if (value > 0.5 && value < 0.75) {
                            binding.tvAnimHint.text = getString(R.string.save_battery_animation_3)
                        } else if (value > 0.75) {
                            binding.tvAnimHint.text = getString(R.string.save_battery_animation_4)
                        }
                    }

                    // Cool down moves through six hints in roughly sixth-sized bands; for example,
                    // 0.4 falls in 0.34 to 0.5 and shows cool_down_animation_3.
                    2 -> {
                        if (value > 0.17 && value < 0.34) {
                            binding.tvAnimHint.text = getString(R.string.cool_down_animation_2)
                        } else if (value > 0.34 && value < 0.5) {
                            binding.tvAnimHint.text = getString(R.string.cool_down_animation_3)
                        } else if (value > 0.5 && value < 0.67) {
                            binding.tvAnimHint.text = getString(R.string.cool_down_animation_4)
                        } else if (value > 0.67 && value < 0.84) {
                            binding.tvAnimHint.text = getString(R.string.cool_down_animation_5)
                        } else if (value > 0.84) {
                            binding.tvAnimHint.text = getString(R.string.cool_down_animation_6)
                        }
                    }
                    // For the network types, the item panel is shown again between 0.4 and 0.5 and
                    // hidden after 0.9, so it is gone during the last tenth of the animation.
                    12,
                    11, 14,15,16->{
                        if (value > 0.4 && value < 0.5) {
                            binding.networkBoostLayout.visibility = View.VISIBLE
                        } else if (value > 0.9) {
                            binding.networkBoostLayout.visibility = View.GONE
                        }
                    }
                }
            }
        }
        // Types 11, 12 and 14 fill the panel with two rows each and no network name; types 15 and
        // 16 pass a fixed network name instead.
        if (courseAnimType == 11) {
            showBoostItems(
                "正在加速...", arrayOf("WiFi信号增强", "优化网络节点"), arrayOf("防止信号频段干扰", "选择最优路径")
            )
        }
        if (courseAnimType == 14) {
            showBoostItems(
                "正在扫描...", arrayOf("是否存在其他设备连接", "优化网络节点"), arrayOf("防止他人蹭网", "选择最优路径")
            )
        }
        if (courseAnimType == 12) {
            showBoostItems(
                "正在连接...", arrayOf(
                    "验证密码", "建立连接"
                ), arrayOf("验证密码正确性", "分配接入")
            )
        }
        if (courseAnimType == 15) {
            showBoostItemsWithSsid(
                "正在扫描...", arrayOf("移动信号增强", "优化网络节点"), arrayOf("防止信号频段干扰", "选择最优路径"), "移动网络"
            )
        }
        if (courseAnimType == 16) {
            showBoostItemsWithSsid(
                "正在扫描...", arrayOf("检测当前网络安全情况"), arrayOf("防止盗取信息"), "移动网络"
            )
        }

    }

    fun onAnimEnd() {
        navigateToCompletePage()
    }

    /**
     * Delegates with a null ssid, so no network name is set on the panel.
     */
    fun showBoostItems(
        title: String,
        titles: Array<String>?,
        subTitles: Array<String>?,
    ) {
        showBoostItemsWithSsid(title, titles, subTitles, null)
    }

    fun showBoostItemsWithSsid(
        title: String,
        titles: Array<String>?,
        subTitles: Array<String>?,
        ssid: String?,
    ) {
        // The panel is left untouched if the title is reported empty by CheckNullUtils or if
        // either array is null or empty.
        if (CheckNullUtils.checkNullString(title)) {
            return
        }
        if (titles == null || titles.isEmpty()) {
            return
        }
        if (subTitles == null || subTitles.isEmpty()) {
            return
        }
        binding.networkBoostLayout.visibility = View.VISIBLE
        binding.networkBoostLayout.setTitle(title)
        // The !! relies on this check having rejected a null ssid.
        if (!CheckNullUtils.checkNullString(ssid)) {
            binding.networkBoostLayout.setWifiName(ssid!!)
        }
        // Rows follow titles, so subTitles must be at least as long as titles; any extra subtitles
        // are ignored.
        for (i in titles.indices) {
            binding.networkBoostLayout.addItem(NetworkItem(R.drawable.ic_wifi_boosting, titles[i], subTitles[i]))
        }
    }

    /**
     * Stopping the animation here means every exit path, including navigation and the back key
     * fallback, halts the Lottie view.
     */
    override fun finish() {
        super.finish()
        stopAnim()
    }

    fun stopAnim() {
        AnimUtils.stopLottieAnim(binding.lottieScan)
    }

    /**
     * Clean-style types also pass cleanMemorySize; every other type starts the complete page
     * without it.
     */
    fun navigateToCompletePage() {
        // 清理类动画需要带上清理的内存大小
        when (courseAnimType) {
            0, 4, 6, 7, 8 -> {
                CompletePageActivity.start(this, courseAnimType, cleanMemorySize, from)
            }

            else -> {
                CompletePageActivity.start(this, courseAnimType, from)
            }
        }
        // The finished animation screen is closed after the complete page is launched, so back
        // navigation from the complete page does not return here.
        finish()
    }

    /**
     * The close button goes through onBackPressed, so the backPressBlocked check applies to it as
     * well.
     */
    override fun bindListeners() {
        binding.myToolbar.setOnClickCloseListener { onBackPressed() }
    }

    override fun wifiConnectionStatusChangedResult() {

    }

    override fun onPause() {
        super.onPause()
        // Pausing rather than stopping keeps the current progress, so the resume in onResume
        // continues from that point.
        binding.lottieScan.pauseAnimation()
    }

    override fun onResume() {
        super.onResume()
        // Playback starts here rather than in initialise, so it begins on the first resume and
        // goes on from where onPause left it after each return to the foreground.
        binding.lottieScan.resumeAnimation()
    }

    override fun onBackPressed() {
        // 检查是否阻止返回键
        if (backPressBlocked) {
            return
        }

        // If the default back handling throws, the stack trace is printed and the activity is
        // closed directly.
        try {
            super.onBackPressed()
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }
    }

    /**
     * Swaps the current animation for a success or failure one and plays it once; the end listener
     * attached in initialise is still registered, so its end also leads to navigateToCompletePage.
     */
    fun showWifiAnim(showSuccess: Boolean) {
        binding.lottieScan.clearAnimation()
        // A repeat count of 0 makes the animation play a single time, so it actually reaches its
        // end.
        binding.lottieScan.repeatCount = 0
        // With showSuccess true the path is anim/wifi_connect_success/permission1.json, otherwise
        // anim/wifi_connect_fail/permission1.json; only the failure variant gets an image folder
        // set.
        binding.lottieScan.setAnimation("anim/wifi_connect_${if (showSuccess) "success" else "fail"}/permission1.json")
        if (!showSuccess) {
            binding.lottieScan.imageAssetsFolder = "anim/wifi_connect_fail/images"
        }
        binding.lottieScan.playAnimation()
    }

    fun prepareAnim() {

    }
}
