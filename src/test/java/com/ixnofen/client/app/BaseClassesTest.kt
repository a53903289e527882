/*
 * Robolectric checks of shared base behaviour: an activity's view model, toolbar and back arrow; a
 * keyed LiveData bus tied to the observer's lifecycle; and the first-run flag that sends
 * MainActivity to the course animation. Each test builds its own activity through setup, which
 * runs it to the resumed state.
 */
package com.ixnofen.client.app

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.ixnofen.common.util.Utils
import com.ixnofen.wifi.R
import com.ixnofen.wifi.ui.main.MainActivity
import com.ixnofen.wifi.ui.setting.AboutActivity
import com.ixnofen.wifi.ui.setting.AboutViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseClassesTest {

    @Test
    fun baseActivityBuildsBindingViewModelToolbarAndListeners() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertTrue(activity.viewModel is AboutViewModel)
        // the theme has no action bar: this one is the layout's toolbar, handed over by bindToolbar
        assertNotNull(activity.supportActionBar)
        // The back arrow in the layout's toolbar must finish the activity.
        activity.findViewById<android.view.View>(R.id.toolbarArrowBack).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun liveDataBusReachesActiveObserversOnly() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val seen = ArrayList<String>()
        val channel = LiveDataBus.get().with("BaseClassesTest", String::class.java)
        // The owner is resumed, so the observer is active and receives values at once.
        channel.observe(controller.get(), Observer { seen.add(it) })
        // A second lookup with the same key returns the same channel, since the value set here
        // reaches the observer added through the first lookup.
        LiveDataBus.get().with("BaseClassesTest", String::class.java).value = "first"
        // Destroying the owner removes the observer, so the second value is never seen and no
        // observers remain.
        controller.pause().stop().destroy()
        channel.value = "second"
        assertEquals(listOf("first"), seen)
        assertFalse(channel.hasObservers())
    }

    @Test
    fun firstRunOpensTheCourseAnimationAndClearsTheFlag() {
        val context = RuntimeEnvironment.getApplication()
        assertTrue(Utils.checkFirst(context))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The first started activity must carry course_anim_type 11; a missing extra would read 0.
        assertEquals(11, shadowOf(main).nextStartedActivity.getIntExtra("course_anim_type", 0))
        assertFalse(Utils.checkFirst(context))
    }
}
