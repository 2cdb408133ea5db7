/*
 * Resumes a continuation with the bitmap scaled to a shorter side of at most 1000 pixels, as the
 * fallback when a Glide load fails.
 */
package app.chat.media

import android.graphics.Bitmap
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.math.min
import kotlin.math.roundToInt

fun Continuation<Bitmap?>.resumeWithShrunk(bitmap: Bitmap) {
    val defaultWidth = 1000f

    val areValidDimensions: Boolean = bitmap.width != 0 &&
            bitmap.height != 0

    var newBitmap: Bitmap = bitmap
    val widthShrinkRatio: Float = defaultWidth / min(
        bitmap.width,
        bitmap.height
    )

    // Example: 2000 by 1500 gives 1000 / 1500 = 0.667 and a filtered 1333 by 1000 copy; a zero
    // side resumes with the original.
    if (areValidDimensions && widthShrinkRatio < 1) {
        newBitmap = Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width * widthShrinkRatio).roundToInt(),
            (bitmap.height * widthShrinkRatio).roundToInt(),
            true
        )
    }
    resume(newBitmap)
}
