/*
 * Supplies main screen objects by kind. Kind 0 inflates the main binding, and any other kind
 * builds a pager adapter on the activity's fragment manager and lifecycle.
 */
package app.chat.handlers

import app.adapter.MainPagerAdapter
import app.ui.binding.MainBinding
import org.torrinix.ai.chat.ui.activities.MainActivity

class MainActivityProvider(private val activity: MainActivity, val kind: Int) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> MainBinding.inflate(activity.layoutInflater)
        else -> MainPagerAdapter(activity.supportFragmentManager, activity.lifecycle)
    }
}
