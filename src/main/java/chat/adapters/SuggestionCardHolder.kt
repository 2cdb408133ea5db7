package chat.adapters

import androidx.recyclerview.widget.RecyclerView
import app.history.HistoryFragment
import app.ui.binding.ItemHistoryBinding

internal class SuggestionCardHolder(val binding: ItemHistoryBinding, val historyClickListener: HistoryFragment) :
    RecyclerView.ViewHolder(binding.rootView) {
    init {
        // Limit the card body to a fraction of the screen width.
        val width = (binding.rootView.resources.displayMetrics.widthPixels / 1.7f).toInt()
        // Width is screen width divided by 1.7, e.g. 1080 px gives 635 px. This runs once per
        // holder, not on each bind.
        val layoutParams = binding.body.layoutParams as d0.h_2
        layoutParams.L = width
        binding.body.layoutParams = layoutParams
    }
}
