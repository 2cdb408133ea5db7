/*
 * Holds a history detail row's binding and its click listener, rooted at rootView.
 */
package chat.adapters

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HistoryDetailItemBinding

internal class HistoryDetailHolder(val binding: HistoryDetailItemBinding, val historyClickListener: HistoryDetailClickListener) : RecyclerView.ViewHolder(binding.rootView)
