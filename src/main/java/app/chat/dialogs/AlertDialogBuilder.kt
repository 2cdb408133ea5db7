package app.chat.dialogs

import android.content.Context
import androidx.annotation.StyleRes
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The app's dialog builder: margins are the dialog background's insets, in pixels.
 */
class AlertDialogBuilder(context: Context, @StyleRes theme: Int) : MaterialAlertDialogBuilder(context, theme) {

    fun setHorizontalMargins(px: Int) {
        setBackgroundInsetStart(px)
        setBackgroundInsetEnd(px)
    }

    fun setVerticalMargins(px: Int) {
        setBackgroundInsetTop(px)
        setBackgroundInsetBottom(px)
    }

    /**
     * The 4 dp margins the app's dialogs use.
     */
    fun prepare() {
        val px = (4 * context.resources.displayMetrics.density).toInt()
        setHorizontalMargins(px)
        setVerticalMargins(px)
    }
}
