/*
 * Holds a suggestion row's binding and click listener, rooted at the binding's rootView.
 */
package chat.adapters

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SuggestionItemBinding

internal class SuggestionHolder(val binding: SuggestionItemBinding, val clickListener: SuggestionClickListener) : RecyclerView.ViewHolder(binding.rootView)
