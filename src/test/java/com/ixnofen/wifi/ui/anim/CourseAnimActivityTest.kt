/*
 * Opens CourseAnimActivity through its own start helper, builds it from the captured intent and
 * waits for the Lottie composition. The tests then drive the animation's progress by hand and read
 * texts, visibility and the next started activity. Unlike StartApp's helper, texts here does not
 * skip hidden views.
 */
package com.ixnofen.wifi.ui.anim

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.ixnofen.wifi.R
import com.ixnofen.wifi.ui.complete.CompletePageActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CourseAnimActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun open(type: Int, size: String? = null): CourseAnimActivity {
        // start only queues the intent on the application, and nextStartedActivity takes it back
        // so extras can be added.
        CourseAnimActivity.start(app, type, "main")
        // A null size still adds the key, and getStringExtra then reads null.
        val intent = shadowOf(app).nextStartedActivity.putExtra("clean_memory_size", size)
        val activity = Robolectric.buildActivity(CourseAnimActivity::class.java, intent).setup().get()
        // Lottie parses on a worker thread and hands over behind the first layout pass.
        for (i in 0 until 500) {
            if (lottie(activity).composition != null) break
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
        // The test fails here if parsing did not finish in time.
        assertNotNull(lottie(activity).composition)
        return activity
    }

    private fun lottie(a: CourseAnimActivity) = a.findViewById<LottieAnimationView>(R.id.lottieScan)

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun typeShowsItsTitleHintsByProgressAndBoostItems() {
        ShadowChoreographer.setPaused(true) // frames only when the clock moves
        val cool = open(2)
        val hint = cool.findViewById<TextView>(R.id.tvAnimHint)
        assertEquals(listOf("手机降温"), texts(cool.findViewById(R.id.myToolbar)))
        // Each pair maps a progress to a hint string index: 0 shows 1, 0.2 shows 2, 0.4 and 0.5
        // both show 3, and 0.9 shows 6.
        for ((progress, n) in listOf(0f to 1, 0.2f to 2, 0.4f to 3, 0.5f to 3, 0.9f to 6)) {
            lottie(cool).progress = progress
            // The hint must equal the string resource named cool_down_animation_n; a missing name
            // gives id 0, and getString then throws.
            val id = app.resources.getIdentifier("cool_down_animation_$n", "string", app.packageName)
            assertEquals(app.getString(id), hint.text.toString())
        }

        // Type 11 shows a three-line boost list under its own title.
        val boost = open(11)
        val list = boost.findViewById<View>(R.id.networkBoostLayout)
        assertEquals(listOf("WiFi加速"), texts(boost.findViewById(R.id.myToolbar)))
        assertEquals(listOf("正在加速...", "WiFi信号增强\n防止信号频段干扰", "优化网络节点\n选择最优路径"), texts(list))
        // At 0.95, near the end, the list must be hidden.
        lottie(boost).progress = 0.95f
        assertEquals(View.GONE, list.visibility)
    }

    @Test
    fun naturalEndOpensTheCompletionPageWithTheCleanedSizeAndFinishes() {
        for ((type, size) in listOf(4 to "8 MB", 3 to null)) { // only clean types pass the size
            // Both types are opened with a size, so the activity alone decides whether to forward
            // it.
            val activity = open(type, "8 MB")
            // Two seconds of looper time let the animation reach its natural end without any
            // progress being set by hand.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            val next = shadowOf(activity).nextStartedActivity
            assertEquals(CompletePageActivity::class.java.name, next.component!!.className)
            // The -1 default makes a missing type extra fail the check.
            assertEquals(type, next.getIntExtra("type", -1))
            assertEquals(size, next.getStringExtra("clean_memory_size"))
            assertTrue(activity.isFinishing)
        }
    }
}
