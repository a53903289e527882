/*
 * Runs the launch chain: core SDK init, then an optional splash ad, then a permission check with a
 * consent dialog and request, then an optional wallpaper setup, and finally it opens MainActivity
 * and finishes. Each step starts from the callbacks of the one before, and it goes on after
 * failure as well as success, so a failed SDK init or splash ad does not stop the launch. Only a
 * refused consent dialog ends the chain early. The fromHome flag, read from the launch Intent,
 * keeps the permission callbacks from going further.
 */
package com.ixnofen.wifi.ui.splash

import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.custom.dynamic.uicomponents.DialogBuilder
import com.custom.dynamic.uicomponents.DialogMessageBuilder
import com.custom.dynamic.uicomponents.model.DialogUiModel
import com.custom.dynamic.uicomponents.model.rule.LinkRule
import com.custom.dynamic.uicomponents.model.rule.Rule
import com.custom.dynamic.uicomponents.option.CheckBoxColorOption
import com.custom.dynamic.uicomponents.option.DismissOption
import com.custom.dynamic.uicomponents.option.PositiveButtonStyleOption
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.library.ads.FAdsInterstitial
import com.library.ads.FAdsSplash
import com.library.ads.FAdsSplashListener
import com.mcd.component.ad.core.SdkInitListener
import com.mcd.component.ad.core.error.Error
import com.mcd.component.ad.`in`.manager.ModuleId
import com.mcd.component.ad.`in`.manager.ModuleManager
import com.ixnofen.wifi.MainApplication
import com.ixnofen.wifi.R
import com.ixnofen.wifi.bi.track.page.PageClickType
import com.ixnofen.wifi.bi.track.page.PageTrackUtils
import com.ixnofen.wifi.databinding.ActivitySplashBinding
import com.ixnofen.wifi.ui.main.MainActivity
import com.ixnofen.wifi.ui.setting.WebViewActivity
import com.ixnofen.wifi.ui.wallpaper.CalendarUtils
import com.ixnofen.wifi.ui.wallpaper.IWallpaperMgr
import com.ixnofen.wifi.ui.wallpaper.WallpaperFactory
import com.ixnofen.wifi.ui.wallpaper.SplashFactory
import com.ixnofen.wifi.ui.wallpaper.WallpaperMgrImpl
import com.yanzhenjie.permission.AndPermission

import javax.inject.Inject

class SplashActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySplashBinding

    /**
     * When true, neither permission callback goes on to checkWallpaperService, so after a request
     * the splash stays open. The path where all permissions are already held ignores this flag.
     */
    var fromHome = false

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()

        SplashFactory.getInstance().addClass(this)
    }

    private fun init(){
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        // Defaults to false when the launching Intent has no FROM_HOME extra.
        fromHome = intent.getBooleanExtra("FROM_HOME", false)

        initCore()

        //预先加载插页广告
        FAdsInterstitial.load(this, "YOUR_INTERSTITIAL_PLACEMENT_ID")
    }

    private fun initCore() {
        // The !! throws if getInstance returns null, before any ad or permission step runs.
        val application = MainApplication.getInstance()!!
        // Both outcomes call initAds, so the chain goes forward even when core init fails.
        application.initCore(object : SdkInitListener {
            override fun onFail(error: Error) {
                initAds()
            }

            override fun onSuccess() {
                initAds()
            }
        })
    }

    private fun initAds() {
        // When the splash module is disabled, no ad is shown and the chain goes straight to
        // checkChannel.
        if (ModuleManager.isModuleEnable(ModuleId.SPLASH)) {
            val adContainer = findViewById<FrameLayout>(R.id.fl_ad)
            //注入穿山甲SDK相关信息
            FAdsSplash.setTTATRequestInfo(
                "YOUR_TT_APP_ID",
                "YOUR_TT_SLOT_ID",
                false,
                "YOUR_TT_NETWORK_ID"
            )
            // Both a failed ad and a closed ad lead to checkChannel, so either outcome leads on to
            // the permission step.
            FAdsSplash.show(this, "YOUR_SPLASH_PLACEMENT_ID", adContainer, object : FAdsSplashListener {
                override fun onSplashAdFailed(message: String) {
                    checkChannel()
                }

                override fun onSplashAdClosed() {
                    checkChannel()
                }
            }, 12000)
        } else {
            checkChannel()
        }
    }

    private fun checkChannel() {
        // When all five permissions are already granted, the consent dialog and request are
        // skipped and the wallpaper check runs at once, whatever fromHome is.
        if (AndPermission.hasPermissions(
                this,
                Permission.ACCESS_FINE_LOCATION,
                Permission.ACCESS_COARSE_LOCATION,
                Permission.READ_EXTERNAL_STORAGE,
                Permission.WRITE_EXTERNAL_STORAGE,
                Permission.READ_PHONE_STATE
            ))
        {
            checkWallpaperService()
        }else{
            //非华为渠道先展示权限说明弹窗
            if ("vivo" != "huawei"
            ) {

                // Builds the consent dialog titled with the app name. Each LinkRule pairs a span
                // of the permission text with the bundled page it opens in WebViewActivity, and
                // the Rule spans mark the highlighted parts of the two lines that follow.
                DialogBuilder.create(getString(R.string.app_name))
                    .message(
                        DialogMessageBuilder.create().addMessage(getString(R.string.splash_permission_title))
                            .addMessageWithLink(
                                getString(R.string.splash_permission_text),
                                LinkRule(11, 18) {
                                    WebViewActivity.start(
                                        this@SplashActivity,
                                        "file:///android_asset/user.html",
                                        "用户协议"
                                    )
                                },
                                LinkRule(19, 25) {
                                    WebViewActivity.start(
                                        this@SplashActivity,
                                        "file:///android_asset/privacy.html",
                                        "隐私权政策"
                                    )
                                }
                            )
                            .addMessageWithHighlight(
                                "设备信息：获取设备识别码;",
                                Rule(0, 5)
                            )
                            .addMessageWithHighlight(
                                "位置信息：获取地理位置信息;",
                                Rule(0, 5)
                            )
                            .addMessageWithCheckbox(
                                "我已阅读并同意用户服务协议和隐私政策",
                                CheckBoxColorOption.BLUE
                            )
                    )
                    .showCloseImage(false)
                    .positiveButtonStyleOption(PositiveButtonStyleOption.FRAMEWORK_DIALOG_POSITIVE_BLUE)
                    .positiveButtonText("同意")
                    .negativeButtonText("拒绝")
                    .dismissAction { option: DismissOption ->
                        when (option){
                            // Agreeing starts the system permission request, and refusing finishes
                            // the splash without ever opening MainActivity.
                            DismissOption.POSITIVE -> {
                                requestPermission()
                            }
                            DismissOption.NEGATIVE ->{
                                finish()
                            }
                            // Neutral dismissal does nothing, which leaves the splash open with no
                            // further step.
                            DismissOption.NEUTRAL -> {

                            }
                        }
                    }
                    .build<DialogUiModel>()
                    .show(supportFragmentManager, "Dynamic")

            }else{
                requestPermission()
            }
        }
    }

    private fun requestPermission() {
        // Asks for storage through Permission.Group.STORAGE, while checkChannel tests the separate
        // read and write permissions.
        XXPermissions.with(this)
            .permission(Permission.ACCESS_FINE_LOCATION)
            .permission(Permission.ACCESS_COARSE_LOCATION)
            .permission(Permission.READ_PHONE_STATE)
            .permission(Permission.Group.STORAGE)
            .request(object : OnPermissionCallback {
                // A partial grant goes on once, through onDenied, which follows it.
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all && !fromHome) {
                        checkWallpaperService()
                    }
                }

                // Goes on whether or not the refusal is permanent, so denying still reaches
                // MainActivity unless fromHome is set.
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    if (!fromHome) {
                        checkWallpaperService()
                    }
                }

            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passes the destroy event on to the splash ad library together with the activity.
        FAdsSplash.onDestroy()
    }

    private fun checkWallpaperService() {
        // The wallpaper flow needs both the wallpaper module to be enabled and
        // CalendarUtils.checkCalendar to pass. If either is false, MainActivity opens straight
        // away.
        if (ModuleManager.isModuleEnable(ModuleId.WALLPAPER) && CalendarUtils.checkCalendar(this)) {
            val wallpaperManager =
                WallpaperFactory.getInstance().getImplClass(IWallpaperMgr::class.java) as IWallpaperMgr
            // When the app's wallpaper is already set, MainActivity opens at once.
            if (!wallpaperManager.checkWallpaperPackageName()) {
                // getRealSize gives the full display including system bars, for example 1080 x
                // 2400, and those two numbers go to setWindowParams.
                val size = Point()
                windowManager.defaultDisplay.getRealSize(size)
                wallpaperManager.setWindowParams(size.x, size.y)
                wallpaperManager.setBitmapRes(R.drawable.bg_wall_preview_long)
                wallpaperManager.setIntentActivity(MainActivity::class.java, null)
                // This path does not start MainActivity itself; onActivityResult with the wallpaper
                // request code does.
                wallpaperManager.setWallpaperService(this)
            } else {
                // Finishing here keeps back navigation in MainActivity from returning to the
                // splash.
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        } else {
            startActivity(Intent(this, MainActivity::class.java))
            // This is the same handoff as the branch above, for when the wallpaper step is skipped
            // entirely.
            finish()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the wallpaper request code moves on. It is logged as a click on the wallpaper page
        // back button, then MainActivity opens and the splash finishes.
        if (requestCode == WallpaperMgrImpl.REQUEST_CODE) {
            PageTrackUtils.trackElement(
                this,
                PageClickType.APP_CLICK.eventName,
                "壁纸页面返回按钮"
            )
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }
}
