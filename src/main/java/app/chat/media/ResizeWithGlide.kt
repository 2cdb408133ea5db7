/*
 * Downscales a bitmap so its shorter side is at most 1000 pixels, keeping its aspect ratio. The
 * target size is computed first. Glide then loads the bitmap into a CustomTarget of that size on
 * the main dispatcher, and its callbacks resume the suspended coroutine. On failure,
 * resumeWithShrunk does the scaling instead.
 */
package app.chat.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun resizeWithGlide(context: Context, bitmap: Bitmap): Bitmap? = coroutineScope {

    val defaultWidth = 1000f
    var newBitmapSize: Pair<Int, Int> = Pair(bitmap.width, bitmap.height)

    if (
        newBitmapSize.first != 0 &&
        newBitmapSize.second != 0
    ) {
        // Despite its name, the ratio is taken against the shorter side: 4000 by 3000 gives 1000 /
        // 3000 = 0.333 and a 1333 by 1000 target.
        val widthShrinkRatio: Float = defaultWidth / min(
            newBitmapSize.first,
            newBitmapSize.second
        )

        // A ratio of 1 or more keeps the original size, so nothing is enlarged.
        if(widthShrinkRatio < 1){
            newBitmapSize = Pair(
                (newBitmapSize.first * widthShrinkRatio).roundToInt(),
                (newBitmapSize.second * widthShrinkRatio).roundToInt()
            )
        }
    }

    // Glide starts a load into a target only on the main thread.
    withContext(Dispatchers.Main) { suspendCoroutine<Bitmap?> { continuation ->
        Glide.with(context)
            .asBitmap()
            .load(bitmap)
            .fitCenter()
            .into(object: CustomTarget<Bitmap>(
                newBitmapSize.first, newBitmapSize.second
            ) {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    continuation.resume(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // Glide could not load it, so scale the bitmap directly
                    continuation.resumeWithShrunk(bitmap)
                }
            })
    } }
}
