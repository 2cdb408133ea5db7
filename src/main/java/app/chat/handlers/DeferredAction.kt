/*
 * A posted runnable. For kind 0 it smoothly moves a ViewPager2 to one page after the stored
 * position; other kinds do nothing.
 */
package app.chat.handlers

import androidx.viewpager2.widget.ViewPager2

class DeferredAction(private val position: Int, private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> { val pager = target as ViewPager2; pager.setCurrentItem(position + 1, true) }
        }
    }
}
