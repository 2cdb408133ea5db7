/*
 * Holds a suggestion title row's binding and its title click listener, rooted at rootView.
 */
package chat.adapters

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SugTitleItemBinding

internal class SuggestionTitleHolder(val binding: SugTitleItemBinding, val suggestionTitleClickListener: TitleClickListener) :
    RecyclerView.ViewHolder(binding.rootView)
