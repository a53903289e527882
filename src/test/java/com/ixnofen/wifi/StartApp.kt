/*
 * Walks the app's screens one at a time. Each activity is built from the intent the previous one
 * started, the main looper is drained, the activity's visible texts are printed, and next picks
 * the following intent. The screen variable keeps the last activity built, so its decor view can
 * be drawn to a file once the chain ends. Wallpaper chooser results are fed back inside next
 * before the following intent is taken.
 */
package com.ixnofen.wifi

import android.Manifest
import android.app.Activity
import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (README): does what Android does for a user who has granted the app's runtime
 * permissions — the Application first, then the manifest's MAIN/LAUNCHER activity — and follows each
 * activity the app starts, answering the live-wallpaper chooser as the system would. Prints each
 * screen and saves the last one to target/start.png. Asserts nothing; not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        // The permissions are granted before the first activity is built, so its permission checks
        // pass.
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // Takes the first manifest activity in this package that matches MAIN and LAUNCHER;
        // first() fails the run if there is none.
        val info = app.packageManager.queryIntentActivities(launcher, 0).first().activityInfo
        // setClassName makes the launcher intent explicit, and the loop reads the class to build
        // from that component.
        var intent: Intent? = launcher.setClassName(app, info.name)
        var screen: Activity? = null
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            // The intent is passed in so each activity sees the extras its caller set; setup takes
            // it through resume and makes it visible.
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            // Draining the looper runs work posted during startup, which may be what starts the
            // next activity.
            shadowOf(Looper.getMainLooper()).idle()
            screen = activity
            println("== ${type.name}: ${texts(activity.window.decorView)}")
            intent = next(activity)
        }
        screen?.let { save(it.window.decorView) }
    }

    /** The next activity of the app that this one started; the wallpaper chooser is answered. */
    private fun next(activity: Activity): Intent? {
        while (true) {
            // Started intents are taken off the queue one by one in order, and an empty queue ends
            // the walk.
            val started = shadowOf(activity).nextStartedActivity ?: return null
            if (started.action == WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER) {
                println("== system: live-wallpaper chooser, answered")
                // Delivering RESULT_OK lets the activity's result handling go on as if a wallpaper
                // were picked. Idling then runs what it posts, and the loop looks for whatever it
                // started.
                shadowOf(activity).receiveResult(started, Activity.RESULT_OK, null)
                shadowOf(Looper.getMainLooper()).idle()
                continue
            }
            // Only activities of this package are followed; intents for other packages, or intents
            // with no component, are printed and skipped.
            if (started.component?.packageName == activity.packageName) return started
            println("== system: $started")
        }
    }

    private fun texts(view: View): List<String> = when {
        // isShown is false when this view or any ancestor is hidden, so whole hidden subtrees are
        // skipped.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        // Children are visited depth first in child index order.
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun save(view: View) {
        // A width of zero means no layout pass ran, so the view is measured and laid out at
        // exactly 1080 by 1920 pixels before drawing.
        if (view.width == 0) {
            view.measure(
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
            )
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/start.png")
        // The quality argument has no effect on PNG, which is lossless.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screen saved to ${file.absolutePath}")
    }
}
