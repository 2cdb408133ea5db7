/*
 * Supplies the two pages of the main screen's pager, building a new fragment whenever the pager
 * asks for a position.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.chat.fragments.MainChatFragment
import app.chat.fragments.MoreFragment

/**
 * The main screen's tabs: home, then More.
 */
class MainPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int = 2

    /**
     * Position 0 is the chat page; every other position gives More.
     */
    override fun createFragment(position: Int): Fragment = if (position == 0) MainChatFragment() else MoreFragment()
}
