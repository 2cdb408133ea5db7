package app.chat.dialogs

import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemAdapter
import app.ui.binding.LangItemBinding

/**
 * A language row of the speech language picker; a tap picks its locale.
 */
class LanguageViewHolder(adapter: ItemAdapter, val binding: LangItemBinding) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.setOnClickListener(ClickHandler(adapter.listener, adapter, this, 0))
    }
}
