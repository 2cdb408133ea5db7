/*
 * Walks through the app's screens rather than asserting anything. start finds the launch intent
 * and brings its activity up through bringToFront. It then polls the Robolectric application for
 * newly started activities and brings each up the same way. save draws the front activity's decor
 * view at display size into a PNG, numbered by the shown counter so that files sort in the order
 * they were made. The loop runs start.seconds seconds, 20 by default, or ends at once if the
 * launch intent resolves to no activity.
 */
package host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/**
 * Starts the app as a launcher would, on Robolectric: the manifest's launcher activity, then each
 * activity the app starts. The main looper runs in real time; each activity that comes to the front
 * is printed and a PNG of its screen saved to target/screens/. Run by scripts/start.sh.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        // Screens that animate without end run their frames as the clock moves, as on a device.
        ShadowChoreographer.setPaused(true)
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Without a launch intent from the package manager, a MAIN/LAUNCHER intent limited to this
        // package is used instead.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        // Run length comes from the start.seconds system property, 20 if unset; for example, 5
        // gives a 5000 ms loop.
        val seconds = System.getProperty("start.seconds", "20").toLong()
        screens.mkdirs()
        var front: Activity? = bringToFront(launch)
        val end = System.currentTimeMillis() + seconds * 1000
        var lastShot = 0L
        while (System.currentTimeMillis() < end && front != null) {
            // Advances the looper clock 50 ms and sleeps 50 ms, keeping it roughly in step with
            // wall time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
            val next = shadowOf(context).nextStartedActivity
            if (next != null) {
                // If the new intent resolves to no activity, the current front stays.
                front = bringToFront(next) ?: front
                // bringToFront has just saved a screen, so the periodic shot waits another 3 s.
                lastShot = System.currentTimeMillis()
            }
            // A screen that stays in front is saved again about every 3 s.
            if (System.currentTimeMillis() - lastShot > 3000) {
                save(front!!)
                lastShot = System.currentTimeMillis()
            }
        }
    }

    private fun bringToFront(intent: Intent): Activity? {
        // Uses the intent's explicit component, else the first activity that resolves it; with
        // neither, returns null and starts nothing.
        val name = intent.component?.className
            ?: ApplicationProvider.getApplicationContext<android.app.Application>().packageManager
                .queryIntentActivities(intent, 0).firstOrNull()?.activityInfo?.name
            ?: return null
        println("front: $name")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(name) as Class<out Activity>
        // setup takes the activity through create, start, resume and visible before it is drawn.
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        save(activity)
        return activity
    }

    private val screens = File("target/screens")
    /**
     * Counts saved screens; %02d pads it, so the fourth file is named 03- followed by the class
     * name.
     */
    private var shown = 0

    private fun save(activity: Activity) {
        val file = File(screens, "%02d-%s.png".format(shown++, activity.javaClass.simpleName))
        val view: View = activity.window.decorView
        val width = activity.resources.displayMetrics.widthPixels
        val height = activity.resources.displayMetrics.heightPixels
        // Measures exactly at display size and lays out at the origin, so the view has a size
        // whether or not a frame has run.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // PNG is lossless, so the quality argument of 100 has no effect on it.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${file.path}")
    }
}
