/*
 * Drives SplashActivity through its consent dialog, the system permission request and the daily
 * live-wallpaper chooser, each path ending in a MainActivity start and finish. start grants the
 * given permissions on the shared application before building the activity, and those grants stay
 * for later starts within the same test. The wallpaper module switch and
 * WallpaperManagerShadow.current are static, so reset restores both after every test.
 */
package com.ixnofen.wifi.ui.splash

import android.Manifest.permission.*
import android.app.*
import android.content.*
import android.content.pm.PackageManager
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.ixnofen.wifi.ui.main.MainActivity
import com.ixnofen.wifi.ui.wallpaper.*
import com.mcd.component.ad.`in`.manager.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val wallpaper = ComponentName(app, LiveWallpaperService::class.java)
    private val all = arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, READ_PHONE_STATE)

    @After
    fun reset() {
        ModuleManager.setModuleEnable(ModuleId.WALLPAPER, true)
        WallpaperManagerShadow.current = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun start(vararg granted: String): SplashActivity {
        shadowOf(app).grantPermissions(*granted)
        return Robolectric.buildActivity(SplashActivity::class.java).setup().get().also { idle() }
    }

    private fun assertOpensMain(splash: Activity) {
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun allPermissionsHeldOpensMainActivity() {
        // With the wallpaper module off the chooser is skipped, so MainActivity follows at once.
        ModuleManager.setModuleEnable(ModuleId.WALLPAPER, false)
        assertOpensMain(start(*all))
    }

    @Test
    fun missingPermissionAsksConsentAndRefusalFinishes() {
        // Drops ACCESS_FINE_LOCATION; one missing permission is enough for the dialog tagged
        // Dynamic to appear.
        val splash = start(*all.copyOfRange(1, all.size))
        val dialog = (splash.supportFragmentManager.findFragmentByTag("Dynamic") as DialogFragment).dialog
        val refuse = (dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE)
        assertEquals("拒绝", refuse.text)
        refuse.performClick()
        idle()
        assertTrue(splash.isFinishing)
    }

    @Test
    fun partialGrantGoesOnOnce() {
        ModuleManager.setModuleEnable(ModuleId.WALLPAPER, false)
        val splash = start()
        val dialog = (splash.supportFragmentManager.findFragmentByTag("Dynamic") as DialogFragment).dialog
        (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val asked = shadowOf(splash).lastRequestedPermission
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        // Reports fine location granted (0) and every other permission denied (-1); MainActivity
        // still follows.
        val results = asked.requestedPermissions.map { if (it == ACCESS_FINE_LOCATION) 0 else -1 }.toIntArray()
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results)
        idle()
        assertOpensMain(splash)
        // Started activities come newest first: before MainActivity only the permission request itself.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).nextStartedActivity.action)
    }

    @Test
    fun wallpaperChooserOnceADayThenMainActivity() {
        val splash = start(*all)
        // All permissions held, the module on and no wallpaper set: the chooser is started for
        // result with request code 9898 and names the app's LiveWallpaperService.
        val chooser = shadowOf(splash).nextStartedActivityForResult
        assertEquals(9898, chooser.requestCode)
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.intent.action)
        assertEquals(wallpaper, chooser.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))
        shadowOf(splash).receiveResult(chooser.intent, Activity.RESULT_OK, null)
        assertOpensMain(splash)
        // start() grants nothing new here, but the grants made for the first splash remain on the
        // application.
        assertOpensMain(start()) // the same day: no chooser
    }

    @Test
    fun appWallpaperAlreadySetOpensMainActivity() {
        // With the app's own wallpaper reported as current, the chooser is skipped.
        WallpaperManagerShadow.current = wallpaper
        assertOpensMain(start(*all))
    }
}
