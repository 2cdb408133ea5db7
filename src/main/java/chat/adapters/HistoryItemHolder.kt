/*
 * Holds a history row's binding and click listener, and on creation caps the body's constrained
 * width at the screen width divided by 1.7.
 */
package chat.adapters

import androidx.recyclerview.widget.RecyclerView
import androidx.constraintlayout.widget.ConstraintLayout
import app.chat.fragments.HistoryClickListener
import app.ui.binding.ItemHistoryBinding

internal class HistoryItemHolder(val binding: ItemHistoryBinding, val historyClickListener: HistoryClickListener) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        // Limit the card body to a fraction of the screen width.
        val width = (binding.root.resources.displayMetrics.widthPixels / 1.7f).toInt()
        val layoutParams = binding.body.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.matchConstraintMaxWidth = width
        // Reassigning the params applies the change; a 1080 px wide screen gives 635 px.
        binding.body.layoutParams = layoutParams
    }
}
