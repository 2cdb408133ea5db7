package app.chat.handlers

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.sidesheet.SideSheetBehavior
import android.view.View
import app.ui.list.ItemSelectAdapter
import k0.b_2

/**
 * The meaning of position depends on kind: a page, an item index or a side sheet state.
 */
class DeferredAction(private val position: Int, private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            // Moves one page past position, animated.
            0 -> { val pager = target as ViewPager2; pager.setCurrentItem(position + 1, true) }
            1 -> { val adapter = target as b_2; adapter.i(position) }
            // Nothing happens if the sheet's view reference has been cleared.
            2 -> { val behavior = target as SideSheetBehavior<View>; val ref = behavior.p.get() as View?; ref?.let { behavior.y(it, position, false) } }
            else -> { val adapter = target as ItemSelectAdapter; adapter.onItemSelected.invoke(position) }
        }
    }
}
