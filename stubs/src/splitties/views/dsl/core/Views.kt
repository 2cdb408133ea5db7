// Stand-in for Splitties' views DSL (splitties-views-dsl), which the registry does not serve: just the
// builders the loading dialog uses.
package splitties.views.dsl.core

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

inline val View.wrapContent: Int
    get() = ViewGroup.LayoutParams.WRAP_CONTENT

/**
 * Unlike Splitties, these builders take no view id or theme argument, and the block is their only
 * parameter.
 */
inline fun Context.frameLayout(init: FrameLayout.() -> Unit): FrameLayout = FrameLayout(this).apply(init)

inline fun View.verticalLayout(init: LinearLayout.() -> Unit): LinearLayout =
    LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        init()
    }

inline fun View.textView(init: TextView.() -> Unit): TextView = TextView(context).apply(init)

fun <V : View> ViewGroup.add(view: V, lp: ViewGroup.LayoutParams): V {
    addView(view, lp)
    return view
}

inline fun FrameLayout.lParams(width: Int, height: Int, gravity: Int = -1, init: FrameLayout.LayoutParams.() -> Unit = {}) =
    FrameLayout.LayoutParams(width, height, gravity).apply(init)

inline fun LinearLayout.lParams(
    width: Int,
    height: Int,
    gravity: Int = -1,
    weight: Float = 0f,
    init: LinearLayout.LayoutParams.() -> Unit = {},
) = LinearLayout.LayoutParams(width, height, weight).apply {
    this.gravity = gravity
    init()
}
