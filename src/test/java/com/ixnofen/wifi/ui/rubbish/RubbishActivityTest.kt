/*
 * Follows one path from the WiFiCleanHolder shortcuts row into RubbishActivity and through its
 * clean button. It plants a 2048-byte file in the app cache and checks the boost and cool
 * shortcuts' animation types. It then opens the deep-clean page from the intent the third shortcut
 * recorded. Finally it expects the cache row to show that size, the file to be gone after
 * cleaning, and a CourseAnimActivity start carrying the same size the button displayed.
 */
package com.ixnofen.wifi.ui.rubbish

import android.Manifest.permission.*
import android.os.Looper
import android.text.format.Formatter
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.ixnofen.wifi.R
import com.ixnofen.wifi.ui.adapter.holder.WiFiCleanHolder
import com.ixnofen.wifi.ui.anim.CourseAnimActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RubbishActivityTest {

    @Test
    fun shortcutsOpenDeepCleanWhichListsAndCleansTheAppsJunk() {
        val app = RuntimeEnvironment.getApplication()
        // The first list row must read back exactly this size as formatted by
        // Formatter.formatFileSize.
        val junk = File(app.cacheDir, "old/a.tmp").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(2048)) }
        shadowOf(app).grantPermissions(
            ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, READ_PHONE_STATE, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE
        )
        val row = WiFiCleanHolder.create(FrameLayout(app)).itemView
        // Each shortcut starts its activity from the application context; the type extra is 3 for
        // boost and 2 for cool.
        for ((id, type) in listOf(R.id.item_tv_boost to 3, R.id.item_tv_cool to 2)) {
            row.findViewById<TextView>(id).performClick()
            assertEquals(type, shadowOf(app).nextStartedActivity.getIntExtra("course_anim_type", -1))
        }
        row.findViewById<TextView>(R.id.item_tv_deep_clean).performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(RubbishActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(RubbishActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val first = activity.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0) as ViewGroup
        assertEquals(listOf("应用缓存", Formatter.formatFileSize(app, 2048)), first.children.map { (it as TextView).text.toString() }.toList())

        val clean = activity.findViewById<TextView>(R.id.btClean)
        // The button text is read before the click because cleaning ends with finish; the size
        // extra must equal this text without its fixed prefix.
        val shown = clean.text.toString()
        clean.performClick()
        assertFalse(junk.exists())
        val anim = shadowOf(activity).nextStartedActivity
        assertEquals(CourseAnimActivity::class.java.name, anim.component!!.className)
        assertEquals(4, anim.getIntExtra("course_anim_type", -1))
        assertEquals("rubbish", anim.getStringExtra("from"))
        assertEquals(shown, "立即清理 " + anim.getStringExtra("clean_memory_size"))
        assertTrue(activity.isFinishing)
    }
}
