package app.chat.fragments

import android.content.Context
import androidx.fragment.app.FragmentActivity

/**
 * The fragment that lists recent chats; its rows open a chat or their menu from it.
 */
interface HistoryClickListener {
    fun requireActivity(): FragmentActivity

    fun requireContext(): Context
}
