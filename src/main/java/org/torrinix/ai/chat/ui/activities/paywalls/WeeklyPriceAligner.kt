/*
 * Measures each week holder's side price over successive pre-draw passes, raises labels that are
 * too wide for their container, then moves every period text and side price to the smallest start
 * x and makes them opaque. Each await helper resumes only on the view's next pre-draw, so the
 * stages run in order and need the views to draw. A missing label view ends the method early.
 */
package org.torrinix.ai.chat.ui.activities.paywalls

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import uz.yordamchi.azizbek.R

internal class WeeklyPriceAligner(private val activity: PaywallActivity2) {

    suspend fun align() {
        val holders = activity.weekHolders()
        var maxPriceWidth = 0f
        for (weekHolder in holders) {
            val sidePrice = weekHolder.root.findViewById<TextView>(R.id.sidePrice) ?: return
            // The widest label wins, and each measurement waits for its own pre-draw pass.
            maxPriceWidth = maxOf(maxPriceWidth, sidePrice.awaitWidth())
        }
        // 12dp in pixels, for example 24px at density 2.
        val widthBuffer = 12f * activity.resources.displayMetrics.density
        for (weekHolder in holders) {
            // For example, a widest price of 200px plus a 24px buffer is 224px, so a 220px
            // container fails this check and this holder's label is drawn above its siblings
            // through z.
            if (maxPriceWidth + widthBuffer > weekHolder.priceContainer.awaitWidth()) {
                val sidePrice = weekHolder.root.findViewById<TextView>(R.id.sidePrice) ?: return

                val layoutParams = sidePrice.layoutParams as ConstraintLayout.LayoutParams

                sidePrice.z = 1f
                sidePrice.layoutParams = layoutParams
            }
        }
        // first() throws on an empty holder list, so this step needs at least one holder.
        val firstSidePrice = holders.first().root.findViewById<TextView>(R.id.sidePrice) ?: return
        var minStartX = firstSidePrice.awaitStartX()
        for (weekHolder in holders.drop(1)) {
            val sidePrice = weekHolder.root.findViewById<TextView>(R.id.sidePrice) ?: return
            minStartX = minOf(minStartX, sidePrice.awaitStartX())
        }
        // Waits one more pre-draw per label before the positions are written.
        for (weekHolder in holders) {
            (weekHolder.root.findViewById<TextView>(R.id.sidePrice) ?: return).awaitLayout()
        }
        for (weekHolder in holders) {
            val periodTxt = weekHolder.root.findViewById<TextView>(R.id.periodWeekTxt) ?: return
            val sidePrice = weekHolder.root.findViewById<TextView>(R.id.sidePrice) ?: return
            periodTxt.x = minStartX
            periodTxt.alpha = 1f
            sidePrice.x = minStartX
            sidePrice.alpha = 1f
        }
    }
}

/** Forces a redraw and suspends until the next pre-draw pass, returning the view's width. */
private suspend fun View.awaitWidth(): Float = suspendCoroutine { continuation ->
    invalidate()
    doOnPreDraw { continuation.resume(it.width.toFloat()) }
}

/** Forces a redraw and suspends until the next pre-draw pass, returning the view's x position. */
private suspend fun View.awaitStartX(): Float = suspendCoroutine { continuation ->
    invalidate()
    doOnPreDraw { continuation.resume(it.x) }
}

/** Suspends until the next pre-draw pass of the view. */
private suspend fun View.awaitLayout(): Unit = suspendCoroutine { continuation ->
    doOnPreDraw { continuation.resume(Unit) }
}
