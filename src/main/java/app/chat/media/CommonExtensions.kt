/*
 * Gathers Android helpers for the chat screens: stacking chat rows into one bitmap, measuring
 * system bars and screen positions, resolving file URIs and MIME types, running code at lifecycle
 * events, opening the paywall screen chosen by remote config, highlighting search text and sending
 * analytics to both Firebase and AppMetrica. Most functions are independent extensions. Top-level
 * mutable state is limited to the counters and the navigation bar height cache, and only
 * getNavigationBarHeight touches that cache. captureItemsToBitmap relies on waitForImagePreview,
 * and the vararg logEvent builds a Bundle and hands it to the Bundle overload.
 */
package app.chat.media

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import app.chat.model.FileData
import app.config.RemoteConfigLoader

import chat.adapters.MessageHolder

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

import io.appmetrica.analytics.AppMetrica

import java.io.File
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import org.torrinix.ai.chat.ui.activities.paywalls.PaywallActivity
import org.torrinix.ai.chat.ui.activities.paywalls.PaywallActivity10
import org.torrinix.ai.chat.ui.activities.paywalls.PaywallActivity2
import org.torrinix.ai.chat.ui.activities.paywalls.PaywallActivity3
import org.torrinix.ai.chat.ui.activities.paywalls.PaywallActivity4
import org.torrinix.ai.chat.ui.activities.paywalls.PaywallActivity5

import uz.yordamchi.azizbek.R

/**
 * Largest navigation bar inset seen so far on API 30 and above; -1 means not yet measured, and
 * getNavigationBarHeight only ever raises it.
 */
private var navBarHeightCache = -1
var pendingHeight = 0

/**
 * How many times this process has shown the cross-offer.
 */
var crossOfferShowCount = 0


/**
 * Renders every adapter position through a fresh view holder rather than the on-screen ones, so
 * rows scrolled out of view are captured too. Only MessageHolder rows produce a bitmap; other view
 * types are skipped. Binding runs on the main dispatcher, then the function waits for the image
 * preview and draws the row into an RGB_565 bitmap, which has no alpha channel. Returns null when
 * there is no adapter or no row was captured.
 */
suspend fun captureItemsToBitmap(recyclerView: RecyclerView, items: List<*>): Bitmap? {
    val adapter = recyclerView.adapter ?: return null
    val bitmaps = mutableListOf<Bitmap>()

    for (i in 0 until adapter.itemCount) {
        val viewHolder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i))

        if (viewHolder is MessageHolder) {
            val itemView = viewHolder.itemView
            withContext(Dispatchers.Main) {
                viewHolder.setAutoScrollEnabled(false)
                viewHolder.bindCapture(items, i, itemView, recyclerView)
            }

            // Gives an image row up to about a second to show its preview before it is drawn.
            waitForImagePreview(viewHolder)

            itemView.apply {
                if (!isLaidOut) {
                    throw IllegalStateException("View needs to be laid out before calling drawToBitmap()")
                }
                val bitmapOfView = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)

                val canvas = Canvas(bitmapOfView)
                // Shifting by the scroll offset puts the view's visible content at the bitmap
                // origin.
                canvas.translate(-scrollX.toFloat(), -scrollY.toFloat())
                draw(canvas)
                bitmaps.add(bitmapOfView)
            }
        }

    }

    val paint = Paint().apply {
        color = Color.WHITE
    }
    // With no captured row there is nothing to draw. Rows are stacked top to bottom: heights 200
    // and 350 give a 550 px image with the second row at y=200.
    if (bitmaps.isEmpty()) return null
    val cumulativeHeight = bitmaps.fold(0) { totalHeight, bitmap -> totalHeight + bitmap.height }
    val maxWidth = bitmaps.maxOf { it.width }
    return Bitmap.createBitmap(maxWidth, cumulativeHeight, Bitmap.Config.RGB_565).also { bitmap ->
        var top = 0f
        val canvas = Canvas(bitmap)
        for (bm in bitmaps) {
            canvas.drawBitmap(bm, 0f, top, paint)
            top += bm.height
            // Each row bitmap is recycled right after it is copied, so the list must not be used
            // afterwards.
            bm.recycle()
        }
    }
}


/**
 * Polls only when the holder has an image preview that starts INVISIBLE; a missing view or any
 * other visibility returns at once. It checks every 100 ms and stops once the total passes 1000,
 * so after 11 delays, about 1.1 s, it returns even if the preview never appears.
 */
suspend fun waitForImagePreview(viewHolder: RecyclerView.ViewHolder) {
    val imagePreview = viewHolder.itemView.findViewById<ImageView>(R.id.imagePreview)
    if (imagePreview?.visibility == View.INVISIBLE) {
        var totalWaitTime = 0
        while (imagePreview?.visibility != View.VISIBLE) {
            if (totalWaitTime > 1000) break
            delay(100)
            totalWaitTime += 100
        }
    }


}



fun Intent.markAsHistory() {
    putExtra("is_history", true)
}


/**
 * Screen y of the top edge plus the height: a view at y=300 that is 120 px tall gives 420.0.
 */
fun View.getViewBottomOnScreen(): Float {
    val location = intArrayOf(0, 0)
    this.getLocationOnScreen(location)
    val bottomPosition = location[1] + this.height

    return bottomPosition.toFloat()
}

/**
 * Splits on single spaces only, so repeated spaces yield empty words that pass through unchanged:
 * "hello  world" becomes "Hello  World". Only the first letter of each word changes.
 */
fun String.joinWords(): String {
    return split(" ").joinToString(" ", transform = String::capitalize)
}

/**
 * Runs loadFileData on the IO dispatcher and returns its result to the caller's context.
 */
suspend fun Context.readUriInBackground(uri: Uri): FileData? {
    return withContext(Dispatchers.IO) {
        loadFileData(this@readUriInBackground, uri)
    }
}

/**
 * On API 30 and above, returns the largest bottom navigation-bar inset seen in this process, so a
 * smaller later inset never lowers the value. Older versions compare usable and real display
 * sizes, checking width first for a side bar, and fall back to 56 dp when both match.
 */
fun Context.getNavigationBarHeight(): Int {
    val d = resources.displayMetrics.density
    val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val insets =
            windowManager.currentWindowMetrics.windowInsets.getInsets(WindowInsets.Type.navigationBars())

        if (navBarHeightCache < insets.bottom)
            navBarHeightCache = insets.bottom

        return navBarHeightCache
    } else {
        val display = windowManager.defaultDisplay

        // Compare the usable and the real display size to get the navigation bar height
        val realDisplayMetrics = Point()
        val displayMetrics = Point()
        display?.getSize(displayMetrics)
        display?.getRealSize(realDisplayMetrics)

        // check navigation bar present
        if (displayMetrics.x < realDisplayMetrics.x) {
            // A side bar shrinks the usable width: real 2340 and usable 2214 give 126.
            return realDisplayMetrics.x - displayMetrics.x
        }

        if (displayMetrics.y < realDisplayMetrics.y) {
            return realDisplayMetrics.y - displayMetrics.y
        }
        // At density 2.75 this fallback is 154 px.
        return (d * 56).toInt()
    }


}

/**
 * The authority is the package name plus ".provider", which must match a FileProvider the app
 * declares; FileProvider throws for files outside its configured paths.
 */
fun Context.getFileUri(file: File): Uri {
    return FileProvider.getUriForFile(this, this.packageName + ".provider", file)
}

/**
 * Reads the platform status_bar_height dimension. If it is not found, uses the top of the visible
 * window frame, and if anything throws, uses 36 dp (99 px at density 2.75).
 */
fun Activity.getStatusBarHeight(): Int {
    try {
        val resourceId = this.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            this.resources.getDimensionPixelSize(resourceId)
        } else {
            val rect = Rect()
            this.window.decorView.getWindowVisibleDisplayFrame(rect)
            rect.top
        }
    } catch (e: Exception) {
        e.printStackTrace()
        val d = resources.displayMetrics.density
        return (d * 36).toInt()
    }
}

/**
 * Lets the window draw under the status and navigation bars and, on API 28 and above, into display
 * cutouts. On API 30 and above it hides the system bars through the root view's inset controller,
 * showing them briefly on swipe; older versions set the matching immersive fullscreen flags on the
 * root view.
 */
fun AppCompatActivity.setImmersiveMode(rootView: View) {
    window.setFlags(
        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
    )
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        window.attributes.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // With a null controller this block is skipped and the bars stay visible.
        rootView.windowInsetsController?.apply {
            setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE)

            hide(WindowInsets.Type.systemBars())
        }
    } else rootView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
}

/**
 * Runs action immediately when the lifecycle is already destroyed, since no ON_DESTROY event will
 * follow; otherwise registers a one-shot observer for it.
 */
fun Lifecycle.runOnDestroy(action: () -> Any?) {
    if (currentState == Lifecycle.State.DESTROYED) {
        action()
    } else {
        addObserver(
            EventAction(
                Lifecycle.Event.ON_DESTROY,
                action
            )
        )
    }
}

/**
 * Runs action once, at the next event of its kind, then stops observing.
 */
private class EventAction(private val event: Lifecycle.Event, private val action: () -> Any?) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == this.event) {
            // Removing the observer before running action keeps it from firing again when the
            // event recurs, as ON_RESUME can.
            source.lifecycle.removeObserver(this)
            action()
        }
    }
}

/**
 * Runs action now only when already RESUMED; from any other state it waits for the next ON_RESUME
 * and runs once then.
 */
fun Lifecycle.runOnResume(action: () -> Any?) {

    if (currentState == Lifecycle.State.RESUMED) {
        action()
    } else {
        addObserver(
            EventAction(Lifecycle.Event.ON_RESUME, action)
        )
    }

}

/**
 * Reads the open_from_onboarding extra, false when absent.
 */
fun Activity.isOpenedFromOnboarding(): Boolean {
    return intent.getBooleanExtra("open_from_onboarding", false)
}

/**
 * Maps the remote config kind "v2", "v3", "v4", "v5" or "v10" to its paywall activity; any other
 * value opens PaywallActivity. buildIntent runs on the new intent before it is started, so callers
 * add extras there.
 */
fun launchPaywall(context: Context, buildIntent: Intent.() -> Any?) {
    val paywallConfig = RemoteConfigLoader.loadAppConfig().paywallConfig
    val paywallType = paywallConfig.kind
    val paywallClass = when (paywallType) {
        "v2" -> PaywallActivity2::class.java
        "v3" -> PaywallActivity3::class.java
        "v4" -> PaywallActivity4::class.java
        "v5" -> PaywallActivity5::class.java
        "v10" -> PaywallActivity10::class.java
        else -> PaywallActivity::class.java
    }
    Intent(context, paywallClass).apply { buildIntent() }.let(context::startActivity)
}

fun Context.getMimeType(uri: Uri): String {
    var mime: String? = null

    if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
        val cr = contentResolver
        mime = cr.getType(uri)
    } else {
        val fileExtension: String = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
        mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
            fileExtension.lowercase(Locale.getDefault())
        )
    }

    if (mime != null) return mime
    try {
        contentResolver.query(
            uri,
            arrayOf("mime_type"),
            null,
            null,
            null
        )?.use { cursor ->
            val columnIndex = cursor.getColumnIndexOrThrow("mime_type")
            if (!cursor.moveToFirst()) return@use

            return try {
                (if (!cursor.isNull(columnIndex)) cursor.getString(columnIndex) else null)!!

            } catch (e: Exception) {
                e.printStackTrace()
                return@use
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return "*/*"
}

/**
 * Returns a new filtered bitmap rotated by degree; a 90-degree turn of a 400x300 bitmap gives
 * 300x400. The source bitmap is not recycled.
 */
fun Bitmap.rotateBitmap(degree: Float): Bitmap {
    val matrix = Matrix().apply {
        postRotate(degree)
    }

    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}

/**
 * Stores contentSource under the open_paywall_from extra.
 */
fun Intent.setPaywallSource(contentSource: String) {
    putExtra("open_paywall_from", contentSource)
}

/**
 * Uppercases only the first character; an empty string stays empty.
 */
fun String.capitalize(): String {
    return replaceFirstChar { it.uppercase() }
}

/**
 * Calls save on a RecyclerBitmapSaver on the Default dispatcher and suspends until it returns.
 */
suspend fun exportItemsToFile(recyclerView: RecyclerView, file: File, items: List<*>) {
    withContext(Dispatchers.Default) {
        RecyclerBitmapSaver(recyclerView, items, file).save()
    }

}

/**
 * Styles the first case-insensitive match of query with color and the given style, else the view's
 * typeface style, else normal. If query is absent, indexOf gives -1, setSpan throws and the catch
 * puts the original text back, leaving the view unchanged.
 */
fun TextView.highlightText(query: String, color: Int, style: Int?) {
    val originalText = text
    try {
        val spannable = SpannableStringBuilder(originalText)

        val startIndex = originalText.indexOf(query, ignoreCase = true)
        val endIndex = startIndex + query.length
        val finalStyle = style ?: this.typeface?.style ?: 0
        val textSize = this.textSize.toInt()
        val span = TextAppearanceSpan(
            "sans-serif",
            finalStyle,
            textSize,
            ColorStateList.valueOf(color),
            null
        )

        spannable.setSpan(
            span,
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        text = spannable
    } catch (e: Throwable) {
        text = originalText
    }

}

/**
 * Sends the event to Firebase Analytics with the bundle as is, then to AppMetrica as a map in the
 * bundle's key order, leaving out keys whose value is null.
 */
fun logEvent(params: Bundle?, message: String) {
    Firebase.analytics.logEvent(message, params)
    val attributes: Map<String, Any>? = if (params != null) {
        val map = LinkedHashMap<String, Any>()
        params.keySet()?.forEach { key ->
            val value = params.get(key) ?: return@forEach
            map[key] = value
        }
        map
    } else {
        null
    }
    AppMetrica.reportEvent(message, attributes)
}

/**
 * Logs an event by name with optional parameters.
 */
fun logEvent(type: String, vararg params: Pair<String, Any?>) {
    // This overload takes the name first while the Bundle overload takes it last; with no pairs it
    // passes a null bundle rather than an empty one.
    logEvent(if (params.isEmpty()) null else bundleOf(*params), type)
}
