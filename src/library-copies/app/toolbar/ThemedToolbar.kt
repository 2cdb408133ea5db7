/*
 * Re-applies AppCompat toolbar styling whenever the configuration changes. The short constructor
 * builds the view with no attributes, and onConfigurationChanged resets the title and subtitle
 * appearances, resolves actionBarSize from the theme into pixels, then writes that value as the
 * minimum height and into Toolbar's field "o" through reflection.
 */
package app.toolbar

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.R
import androidx.appcompat.widget.Toolbar
import app.util.checks.ValueChecks
import app.util.resources.TypedValueHolder
import app.util.thread.MainThreadHolder
import java.lang.reflect.Field

class ThemedToolbar : Toolbar {
    /**
     * Delegates with toolbarStyle as the default style attribute, so styling comes from the theme
     * alone.
     */
    constructor(context: Context) : this(
        context,
        R.attr.toolbarStyle
    )
    constructor(context: Context, defStyle: Int): super(context, null as AttributeSet?, defStyle)

    // Toolbar's private 'max button height' field, accessed reflectively
    private val maxBtHeightField: Field by lazy(mode = LazyThreadSafetyMode.NONE) { Toolbar::class.java.getDeclaredField("o").apply { isAccessible = true } }

    override fun onConfigurationChanged(config: Configuration?) {
        super.onConfigurationChanged(config)

        // Runs after super, so these AppCompat defaults are the last text appearances set on title
        // and subtitle.
        setTitleTextAppearance(getContext(), R.style.TextAppearance_Widget_AppCompat_Toolbar_Title)
        setSubtitleTextAppearance(getContext(), R.style.TextAppearance_Widget_AppCompat_Toolbar_Subtitle)

        // Resetting min height and 'max button' attribute.
        val attr = R.attr.actionBarSize
        // Picks the TypedValue to fill by thread: the main thread uses its own holder without
        // locking, while any other thread locks the shared holder so concurrent resolutions can't
        // overwrite it mid-read.
        val minHeight = if (MainThreadHolder.mainThread == Thread.currentThread()) {
            val tv = TypedValueHolder.mainThreadValue
            if(context.theme.resolveAttribute(attr, tv, true).not()) {
                throw Resources.NotFoundException(
                    "Couldn't resolve attribute resource #0x" + Integer.toHexString(
                        attr
                    ) + " from the theme of this Context."
                )
            }
            ValueChecks.checkTypedValue(tv)
            // Rounds the dimension to whole pixels, e.g. 56dp at density 2.0 gives 112 px.
            val tve = TypedValue.complexToDimensionPixelSize(tv.data, context.resources.displayMetrics)
            tve
        } else {
            val tv = TypedValueHolder.sharedValue
            synchronized(tv) {
                if(context.theme.resolveAttribute(attr, tv, true).not()) {
                    throw Resources.NotFoundException(
                        "Couldn't resolve attribute resource #0x" + Integer.toHexString(
                            attr
                        ) + " from the theme of this Context."
                    )
                }
                ValueChecks.checkTypedValue(tv)
                val tve = TypedValue.complexToDimensionPixelSize(tv.data, context.resources.displayMetrics)
                tve
            }
        }

        setMinimumHeight(minHeight);
        // The reflective field lookup, and any NoSuchFieldException from it, happens on this first
        // access.
        maxBtHeightField.set(this, minHeight)
    }
}
